/*
 * Binds the te_activity_image_viewer layout, whose root is a ConstraintLayout, to a typed field
 * for its single PhotoView, imageviwer. The inflate overloads create the view tree and hand its
 * root to bind. bind returns the binding, or throws a NullPointerException naming the missing id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import iq.ixnolio.smartschools.R;

public final class TeActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imageviwer;

  private TeActivityImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imageviwer) {
    this.rootView = rootView;
    this.imageviwer = imageviwer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.te_activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeActivityImageViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageviwer;
      PhotoView imageviwer = ViewBindings.findChildViewById(rootView, R.id.imageviwer);
      if (imageviwer == null) {
        break missingId;
      }

      // Reached only when the PhotoView was found; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new TeActivityImageViewerBinding((ConstraintLayout) rootView, imageviwer);
    }
    // Runs only after the single break, so id here is always R.id.imageviwer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
