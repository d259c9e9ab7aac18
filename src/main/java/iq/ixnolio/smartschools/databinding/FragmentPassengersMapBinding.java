/*
 * Gives typed access to the views of fragment_passengers_map, whose root is a CoordinatorLayout.
 * The inflate overloads route through bind, which resolves ten required children by id, in
 * declaration order, and passes them to the private constructor. An absent id stops the lookups
 * and throws with that id's resource name. The layout contains pairs of views of the same type
 * that are bound separately. These pairs are two progress bars, two RecyclerViews, two Button
 * views and two LinearLayouts, so callers must choose the right member of each pair by name.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class FragmentPassengersMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved by the snake_case id bottom_sheet_layout. The field takes its camelCase form, as
   * rvPassengers and showPassengerBottomSheet do.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ExtendedFloatingActionButton endTrip;

  /**
   * A FragmentContainerView hosts a child fragment. This field holds only the container, and the
   * fragment inside it has to be obtained through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound by the separate id progressBar1; it is a different view from progressBar, not an alias.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView rvPassengers;

  @NonNull
  public final RecyclerView rvPassengers1;

  @NonNull
  public final LinearLayout showPassengerBottomSheet;

  /**
   * Button here is the class imported from customs.views, not android.widget.Button. The lookup
   * fails with ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final Button viewsRetry;

  @NonNull
  public final Button viewsRetry1;

  /**
   * Private; every argument has been found and type-checked by bind before this runs.
   */
  private FragmentPassengersMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull ExtendedFloatingActionButton endTrip,
      @NonNull FragmentContainerView map, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull RecyclerView rvPassengers,
      @NonNull RecyclerView rvPassengers1, @NonNull LinearLayout showPassengerBottomSheet,
      @NonNull Button viewsRetry, @NonNull Button viewsRetry1) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.endTrip = endTrip;
    this.map = map;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.rvPassengers = rvPassengers;
    this.rvPassengers1 = rvPassengers1;
    this.showPassengerBottomSheet = showPassengerBottomSheet;
    this.viewsRetry = viewsRetry;
    this.viewsRetry1 = viewsRetry1;
  }

  /**
   * Returns the root as CoordinatorLayout, so callers need no cast for coordinator-specific calls.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengersMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; because attaching is done below, bind always receives
    // the layout's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passengers_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersMapBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    // Any break leaves this block before the return, leading straight to the exception below.
    missingId: {
      // bottom_sheet_layout is checked first, so when several ids are missing the error reports it
      // ahead of the others.
      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.endTrip;
      ExtendedFloatingActionButton endTrip = ViewBindings.findChildViewById(rootView, id);
      if (endTrip == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rv_passengers;
      RecyclerView rvPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvPassengers == null) {
        break missingId;
      }

      id = R.id.rv_passengers1;
      RecyclerView rvPassengers1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPassengers1 == null) {
        break missingId;
      }

      id = R.id.show_passenger_bottom_sheet;
      LinearLayout showPassengerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (showPassengerBottomSheet == null) {
        break missingId;
      }

      id = R.id.viewsRetry;
      Button viewsRetry = ViewBindings.findChildViewById(rootView, id);
      if (viewsRetry == null) {
        break missingId;
      }

      id = R.id.viewsRetry1;
      Button viewsRetry1 = ViewBindings.findChildViewById(rootView, id);
      if (viewsRetry1 == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a CoordinatorLayout
      // therefore throws ClassCastException here, not the missing-view error.
      return new FragmentPassengersMapBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          endTrip, map, progressBar, progressBar1, rvPassengers, rvPassengers1,
          showPassengerBottomSheet, viewsRetry, viewsRetry1);
    }
    // For example, if only viewsRetry1 is absent, all earlier lookups pass and the message names
    // R.id.viewsRetry1.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException rather than a null result, so bind's @NonNull return holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
