/*
 * Gives the tracking map screen typed access to a FragmentContainerView and two
 * FloatingActionButtons. inflate reads R.layout.fragment_tracking_map and hands the root to bind.
 * bind finds busLocation, map and myLocation in that order and builds the object only after all
 * three are found; otherwise it throws.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import iq.ixnolio.smartschools.R;

public final class FragmentTrackingMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton busLocation;

  /**
   * This field holds the container view only, not any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final FloatingActionButton myLocation;

  private FragmentTrackingMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton busLocation, @NonNull FragmentContainerView map,
      @NonNull FloatingActionButton myLocation) {
    this.rootView = rootView;
    this.busLocation = busLocation;
    this.map = map;
    this.myLocation = myLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attach false gets parent-based layout params but returns the
    // layout root, which bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tracking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first missing id in lookup order. If only map is absent, busLocation is found,
   * the map check throws naming map, and myLocation is never looked up.
   */
  @NonNull
  public static FragmentTrackingMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.busLocation;
      FloatingActionButton busLocation = ViewBindings.findChildViewById(rootView, R.id.busLocation);
      if (busLocation == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, R.id.map);
      if (map == null) {
        break missingId;
      }

      id = R.id.myLocation;
      FloatingActionButton myLocation = ViewBindings.findChildViewById(rootView, R.id.myLocation);
      if (myLocation == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws.
      return new FragmentTrackingMapBinding((ConstraintLayout) rootView, busLocation, map,
          myLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
