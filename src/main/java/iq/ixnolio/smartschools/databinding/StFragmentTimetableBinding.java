/*
 * Binds the timetable layout, a CoordinatorLayout root with an EasyRecyclerView, a
 * FloatingActionButton and a TabLayout, to typed public fields. Creation runs through inflate into
 * bind, or through bind alone for a root inflated elsewhere. bind checks the three children in
 * declaration order. It either returns a complete binding or throws NullPointerException naming
 * the first missing ID.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;

public final class StFragmentTimetableBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot with its CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EasyRecyclerView stTimetableList;

  @NonNull
  public final FloatingActionButton stTimetableShareAction;

  @NonNull
  public final TabLayout stTimetableTablayout;

  /**
   * Private constructor: only bind creates instances, after every child was found.
   */
  private StFragmentTimetableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EasyRecyclerView stTimetableList,
      @NonNull FloatingActionButton stTimetableShareAction,
      @NonNull TabLayout stTimetableTablayout) {
    this.rootView = rootView;
    this.stTimetableList = stTimetableList;
    this.stTimetableShareAction = stTimetableShareAction;
    this.stTimetableTablayout = stTimetableTablayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root, not parent, so bind
    // casts the correct view.
    View root = inflater.inflate(R.layout.st_fragment_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentTimetableBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.st_timetable_list;
      EasyRecyclerView stTimetableList = ViewBindings.findChildViewById(rootView, id);
      if (stTimetableList == null) {
        break missingId;
      }

      id = R.id.st_timetable_share_action;
      FloatingActionButton stTimetableShareAction = ViewBindings.findChildViewById(rootView, id);
      if (stTimetableShareAction == null) {
        break missingId;
      }

      id = R.id.st_timetable_tablayout;
      TabLayout stTimetableTablayout = ViewBindings.findChildViewById(rootView, id);
      if (stTimetableTablayout == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout for this cast to succeed.
      return new StFragmentTimetableBinding((CoordinatorLayout) rootView, stTimetableList,
          stTimetableShareAction, stTimetableTablayout);
    }
    // Example: a layout with the list and the button but no tab layout reaches here with id set to
    // R.id.st_timetable_tablayout, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
