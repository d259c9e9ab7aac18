/*
 * Gives typed access to the te_list_lecture_page layout, a RelativeLayout root holding a
 * SquareImageView2 and a TextView. inflate builds the tree and hands its root to bind. bind finds
 * both children by id, or throws naming the first one that is missing.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.SquareImageView2;

public final class TeListLecturePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView2 imageView;

  @NonNull
  public final TextView textView;

  private TeListLecturePageBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView2 imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListLecturePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListLecturePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. A parent,
    // when given, still provides layout params.
    View root = inflater.inflate(R.layout.te_list_lecture_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListLecturePageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run on imageView first, then textView. If both are missing, only imageView's id
    // reaches the exception message.
    missingId: {
      id = R.id.imageView;
      SquareImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new TeListLecturePageBinding((RelativeLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
