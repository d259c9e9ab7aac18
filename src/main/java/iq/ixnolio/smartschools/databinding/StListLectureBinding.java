/*
 * Binds a lecture list card holding a date text, a LibraryImageView and a second text. inflate
 * builds R.layout.st_list_lecture and passes the root to bind. bind finds the three children by id
 * and returns the binding, or throws a NullPointerException naming the first missing id.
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
import iq.ixnolio.smartschools.customs.views.LibraryImageView;

public final class StListLectureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final LibraryImageView imageView;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private StListLectureBinding(@NonNull CardView rootView, @NonNull AppCompatTextView date,
      @NonNull LibraryImageView imageView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.date = date;
    this.imageView = imageView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListLectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent returns a detached card whose root layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached and then added with addView, so the root given to bind is the
    // card; parent must be non-null if attaching.
    View root = inflater.inflate(R.layout.st_list_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListLectureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is date, imageView, text; if both date and text are missing, the date id is
    // reported.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The assignment casts the found view to LibraryImageView, so a view of another class with
      // this id throws a ClassCastException rather than the missing-view error.
      LibraryImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A layout root that is not a CardView fails this cast.
      return new StListLectureBinding((CardView) rootView, date, imageView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
