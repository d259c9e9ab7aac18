/*
 * Binds the tabs layout: a ConstraintLayout root with a ViewPager and a TabLayout. bind requires
 * both children, checked in that order, and wraps them together with the root. The inflate
 * overloads only create the view tree and defer to bind.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import iq.ixnolio.smartschools.R;

public final class StFragmentTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager stFragmentViewpager;

  @NonNull
  public final TabLayout stTimetableTablayout;

  private StFragmentTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager stFragmentViewpager, @NonNull TabLayout stTimetableTablayout) {
    this.rootView = rootView;
    this.stFragmentViewpager = stFragmentViewpager;
    this.stTimetableTablayout = stTimetableTablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached, and its root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from the parent while still returning the root itself.
    View root = inflater.inflate(R.layout.st_fragment_tabs, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentTabsBinding bind(@NonNull View rootView) {
    // On failure id keeps the last ID tried, which is the missing one, because each step assigns
    // id before its lookup.
    int id;
    missingId: {
      id = R.id.st_fragment_viewpager;
      ViewPager stFragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (stFragmentViewpager == null) {
        break missingId;
      }

      id = R.id.st_timetable_tablayout;
      TabLayout stTimetableTablayout = ViewBindings.findChildViewById(rootView, id);
      if (stTimetableTablayout == null) {
        break missingId;
      }

      return new StFragmentTabsBinding((ConstraintLayout) rootView, stFragmentViewpager,
          stTimetableTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
