/*
 * Binds te_timetable_day_fragment: a FrameLayout holding an included empty-list layout and a
 * ListView. inflate builds the layout and calls bind. bind finds emptyView and wraps it in an
 * EmptyListBinding, then finds timetable_listview. The first missing id is reported in a
 * NullPointerException.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeTimetableDayFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included layout rather than a View; the caller reaches its views
   * through it.
   */
  @NonNull
  public final EmptyListBinding emptyView;

  @NonNull
  public final ListView timetableListview;

  private TeTimetableDayFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyListBinding emptyView, @NonNull ListView timetableListview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.timetableListview = timetableListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeTimetableDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeTimetableDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout as the returned view; attaching happens below.
    View root = inflater.inflate(R.layout.te_timetable_day_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeTimetableDayFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the ListView lookup, so an exception from EmptyListBinding.bind propagates
      // before timetable_listview is checked.
      EmptyListBinding binding_emptyView = EmptyListBinding.bind(emptyView);

      id = R.id.timetable_listview;
      ListView timetableListview = ViewBindings.findChildViewById(rootView, id);
      if (timetableListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new TeTimetableDayFragmentBinding((FrameLayout) rootView, binding_emptyView,
          timetableListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
