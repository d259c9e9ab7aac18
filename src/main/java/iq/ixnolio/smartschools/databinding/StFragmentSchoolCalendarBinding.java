/*
 * Binds the school-calendar layout, a CoordinatorLayout holding an EasyRecyclerView and a
 * FloatingActionButton, to typed fields. inflate builds the view tree and passes it to bind. bind
 * looks up both children by ID and returns a binding only if both exist; otherwise it throws,
 * naming the missing ID.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;

public final class StFragmentSchoolCalendarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EasyRecyclerView list;

  @NonNull
  public final FloatingActionButton stCalendarShareAction;

  private StFragmentSchoolCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EasyRecyclerView list, @NonNull FloatingActionButton stCalendarShareAction) {
    this.rootView = rootView;
    this.list = list;
    this.stCalendarShareAction = stCalendarShareAction;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentSchoolCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentSchoolCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that inflate returns the layout root itself, which bind needs;
    // the optional attach is done separately below.
    View root = inflater.inflate(R.layout.st_fragment_school_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentSchoolCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when both children are missing only list is reported.
    missingId: {
      id = R.id.list;
      EasyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.st_calendar_share_action;
      FloatingActionButton stCalendarShareAction = ViewBindings.findChildViewById(rootView, id);
      if (stCalendarShareAction == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new StFragmentSchoolCalendarBinding((CoordinatorLayout) rootView, list,
          stCalendarShareAction);
    }
    // getResourceName turns the numeric ID back into a package:id/name string, for example
    // package:id/st_calendar_share_action when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
