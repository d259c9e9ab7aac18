/*
 * Binds te_timetable_row, a CardView with three text views for class name, course name and order.
 * inflate builds the card and calls bind. bind finds classname_timetable, coursename_timetable and
 * order_timetable in that order. It throws a NullPointerException naming the first id not found;
 * otherwise it returns a binding whose public fields expose the three texts.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeTimetableRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView classnameTimetable;

  @NonNull
  public final AppCompatTextView coursenameTimetable;

  @NonNull
  public final AppCompatTextView orderTimetable;

  /**
   * Private; bind is its only caller, and only after all three lookups have succeeded.
   */
  private TeTimetableRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView classnameTimetable,
      @NonNull AppCompatTextView coursenameTimetable, @NonNull AppCompatTextView orderTimetable) {
    this.rootView = rootView;
    this.classnameTimetable = classnameTimetable;
    this.coursenameTimetable = coursenameTimetable;
    this.orderTimetable = orderTimetable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeTimetableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeTimetableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself so bind can search it; attaching is optional and done
    // separately.
    View root = inflater.inflate(R.layout.te_timetable_row, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeTimetableRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error; e.g. with coursename_timetable and order_timetable both
      // absent, the message names coursename_timetable.
      id = R.id.classname_timetable;
      AppCompatTextView classnameTimetable = ViewBindings.findChildViewById(rootView, id);
      if (classnameTimetable == null) {
        break missingId;
      }

      id = R.id.coursename_timetable;
      AppCompatTextView coursenameTimetable = ViewBindings.findChildViewById(rootView, id);
      if (coursenameTimetable == null) {
        break missingId;
      }

      id = R.id.order_timetable;
      AppCompatTextView orderTimetable = ViewBindings.findChildViewById(rootView, id);
      if (orderTimetable == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new TeTimetableRowBinding((CardView) rootView, classnameTimetable,
          coursenameTimetable, orderTimetable);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
