/*
 * Binds the te_absence_layout screen: a FrameLayout root with an included empty-list layout, an
 * ExpandableListView and a ProgressBar. bind finds these three by ID in order, wrapping the
 * included one in EmptyListBinding, and throws naming the first ID it cannot find. inflate creates
 * the tree and defers to bind.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeAbsenceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding for an included layout, so its views are reached through its own
   * fields.
   */
  @NonNull
  public final EmptyListBinding emptyView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ProgressBar progressBar;

  private TeAbsenceLayoutBinding(@NonNull FrameLayout rootView, @NonNull EmptyListBinding emptyView,
      @NonNull ExpandableListView expandableListView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.expandableListView = expandableListView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeAbsenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeAbsenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params fit the parent. Attaching,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.te_absence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeAbsenceLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Any null lookup breaks to the throw below. If only progressBar is absent, the first two
    // lookups succeed and the message names progressBar.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The include is bound before the list is looked up. Anything EmptyListBinding.bind throws
      // passes straight to the caller.
      EmptyListBinding binding_emptyView = EmptyListBinding.bind(emptyView);

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the root is a FrameLayout.
      return new TeAbsenceLayoutBinding((FrameLayout) rootView, binding_emptyView,
          expandableListView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
