/*
 * Binds te_question_image: a FrameLayout holding a square image view and a delete icon. inflate
 * builds the layout and calls bind. bind finds deleteImage and then imageView by id, and throws a
 * NullPointerException naming the first one absent.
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

public final class TeQuestionImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind looks this up first, so when both children are missing the error names deleteImage.
   */
  @NonNull
  public final AppCompatImageView deleteImage;

  /**
   * The app's SquareImageView type from customs.views; a view of another class under this id makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SquareImageView imageView;

  private TeQuestionImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView deleteImage, @NonNull SquareImageView imageView) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeQuestionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout as the returned view; attaching is done separately.
    View root = inflater.inflate(R.layout.te_question_image, parent, false);
    // A null parent with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeQuestionImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteImage;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TeQuestionImageBinding((FrameLayout) rootView, deleteImage, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
