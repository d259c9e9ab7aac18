/*
 * Binds the lecture-read list item layout, a FrameLayout holding a SquareImageView and an
 * AppCompatImageView, to typed fields. The inflate overloads create the tree and call bind, which
 * finds both children by ID or throws, naming the absent one.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.SquareImageView;

public final class StLectureReadListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final AppCompatImageView playView;

  private StLectureReadListItemBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView imageView, @NonNull AppCompatImageView playView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playView = playView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StLectureReadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StLectureReadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so layout parameters come from parent but the returned view
    // stays the item root that bind expects.
    View root = inflater.inflate(R.layout.st_lecture_read_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StLectureReadListItemBinding bind(@NonNull View rootView) {
    int id;
    // imageView is checked before playView, so this order decides which ID the exception reports
    // if both are missing.
    missingId: {
      id = R.id.imageView;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playView;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, otherwise the cast throws
      // ClassCastException.
      return new StLectureReadListItemBinding((FrameLayout) rootView, imageView, playView);
    }
    // The resource name, of the form package:id/playView for a missing play view, is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
