/*
 * Binds the te_absence_details screen, whose CoordinatorLayout root holds a list, a progress bar,
 * a floating action button and two included layouts. bind finds five children by ID in order. For
 * the two includes it wraps the found view in its own binding class, EmptyListBinding or
 * ListMoreErrorLayoutBinding, so callers reach the inner views through nested fields. The first
 * missing ID stops the lookups and is reported in a NullPointerException; otherwise every field is
 * set and getRoot returns the CoordinatorLayout.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;

public final class TeAbsenceDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is a nested binding for an included layout, not a plain view; its own fields reach
   * the views inside.
   */
  @NonNull
  public final EmptyListBinding emptyView;

  @NonNull
  public final ListMoreErrorLayoutBinding errorView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final EasyRecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  private TeAbsenceDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyListBinding emptyView, @NonNull ListMoreErrorLayoutBinding errorView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull EasyRecyclerView list,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.floatingActionButton = floatingActionButton;
    this.list = list;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeAbsenceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeAbsenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView is called on
    // parent, so it must be non-null.
    View root = inflater.inflate(R.layout.te_absence_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeAbsenceDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is bound before errorView is searched for. Anything
      // EmptyListBinding.bind throws passes straight to the caller, ahead of any missing-ID error
      // for later views.
      EmptyListBinding binding_emptyView = EmptyListBinding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // This follows the same pattern as above: the found view is wrapped before the next lookup
      // runs.
      ListMoreErrorLayoutBinding binding_errorView = ListMoreErrorLayoutBinding.bind(errorView);

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.list;
      EasyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast fails.
      return new TeAbsenceDetailsBinding((CoordinatorLayout) rootView, binding_emptyView,
          binding_errorView, floatingActionButton, list, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
