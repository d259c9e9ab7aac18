/*
 * Binds the activity_panorama_view layout, whose FrameLayout root holds one required panorama
 * surface view. inflate builds the layout and delegates to bind. bind looks up the panorama view
 * and throws a NullPointerException naming its id if it is absent.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

import pl.rjuszczyk.panorama.viewer.PanoramaGLSurfaceView;

public final class ActivityPanoramaViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PanoramaGLSurfaceView panoramaView;

  /**
   * The same object as rootView; bind fills it by casting the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityPanoramaViewBinding(@NonNull FrameLayout rootView,
      @NonNull PanoramaGLSurfaceView panoramaView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.panoramaView = panoramaView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanoramaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanoramaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_panorama_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanoramaViewBinding bind(@NonNull View rootView) {
    // With one required child there is no label block; the check and the error are inline.
    PanoramaGLSurfaceView panoramaView = ViewBindings.findChildViewById(rootView, R.id.panoramaView);
    if (panoramaView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.panoramaView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root here and again below assumes the layout's top view is a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;

    return new ActivityPanoramaViewBinding((FrameLayout) rootView, panoramaView, root);
  }
}
