/*
 * Gives typed access to the views of the te_list_lecture_item layout: a CardView root holding a
 * SquareImageView2 and three text views. The inflate overloads create the tree and pass its root
 * to bind. bind resolves the four children by id and throws if any of them is absent.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.SquareImageView2;

public final class TeListLectureItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SquareImageView2 coverImage;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView state;

  @NonNull
  public final AppCompatTextView title;

  private TeListLectureItemBinding(@NonNull CardView rootView,
      @NonNull SquareImageView2 coverImage, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView state, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.date = date;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListLectureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListLectureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs. Because attaching is
    // done by hand afterward, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.te_list_lecture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListLectureItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so a break leaves it naming the missing view. For
    // example, a layout without state reports R.id.state, and title is never searched.
    missingId: {
      id = R.id.coverImage;
      SquareImageView2 coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView.
      return new TeListLectureItemBinding((CardView) rootView, coverImage, date, state, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
