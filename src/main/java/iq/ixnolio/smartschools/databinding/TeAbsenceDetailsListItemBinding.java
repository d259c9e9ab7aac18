/*
 * Binds one row of the te_absence_details_list_item layout: a CardView holding text views, two
 * linear layouts, a nested CardView and an image view. Either inflate overload creates the row and
 * passes it to bind, and bind can also take a row that already exists. bind resolves ten children
 * by ID in a fixed order and throws a NullPointerException naming the first one it cannot find, so
 * a built binding never holds a null field. The root and all ten children belong to the one tree
 * that getRoot returns.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeAbsenceDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView attendanceDate;

  @NonNull
  public final AppCompatTextView attendanceDay;

  @NonNull
  public final AppCompatTextView attendanceDetails;

  /**
   * This is a framework LinearLayout, while attendanceL2 is a LinearLayoutCompat. Because the
   * generic lookup in bind assigns to the declared type, a mismatching view in the layout throws
   * ClassCastException there.
   */
  @NonNull
  public final LinearLayout attendanceL1;

  @NonNull
  public final LinearLayoutCompat attendanceL2;

  @NonNull
  public final AppCompatTextView attendanceLessons;

  @NonNull
  public final AppCompatTextView attendanceState;

  @NonNull
  public final CardView attendanceStateParent;

  @NonNull
  public final AppCompatTextView attendanceUser;

  @NonNull
  public final AppCompatImageView waiting;

  /**
   * Takes the ten checked views in the same order that bind resolves them.
   */
  private TeAbsenceDetailsListItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView attendanceDate, @NonNull AppCompatTextView attendanceDay,
      @NonNull AppCompatTextView attendanceDetails, @NonNull LinearLayout attendanceL1,
      @NonNull LinearLayoutCompat attendanceL2, @NonNull AppCompatTextView attendanceLessons,
      @NonNull AppCompatTextView attendanceState, @NonNull CardView attendanceStateParent,
      @NonNull AppCompatTextView attendanceUser, @NonNull AppCompatImageView waiting) {
    this.rootView = rootView;
    this.attendanceDate = attendanceDate;
    this.attendanceDay = attendanceDay;
    this.attendanceDetails = attendanceDetails;
    this.attendanceL1 = attendanceL1;
    this.attendanceL2 = attendanceL2;
    this.attendanceLessons = attendanceLessons;
    this.attendanceState = attendanceState;
    this.attendanceStateParent = attendanceStateParent;
    this.attendanceUser = attendanceUser;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeAbsenceDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's own layout params are dropped. The three-argument overload keeps
    // them when it is given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeAbsenceDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Passing attachToParent as true calls addView on
    // parent, so it must then be non-null.
    View root = inflater.inflate(R.layout.te_absence_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeAbsenceDetailsListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step sets id before its lookup, so the order of the steps decides which ID a failure
    // reports. If attendance_lessons is absent, the first five lookups succeed, the sixth breaks,
    // and the views after it are never checked.
    missingId: {
      id = R.id.attendance_date;
      AppCompatTextView attendanceDate = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDate == null) {
        break missingId;
      }

      id = R.id.attendance_day;
      AppCompatTextView attendanceDay = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDay == null) {
        break missingId;
      }

      id = R.id.attendance_details;
      AppCompatTextView attendanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDetails == null) {
        break missingId;
      }

      id = R.id.attendance_l1;
      LinearLayout attendanceL1 = ViewBindings.findChildViewById(rootView, id);
      if (attendanceL1 == null) {
        break missingId;
      }

      id = R.id.attendance_l2;
      LinearLayoutCompat attendanceL2 = ViewBindings.findChildViewById(rootView, id);
      if (attendanceL2 == null) {
        break missingId;
      }

      id = R.id.attendance_lessons;
      AppCompatTextView attendanceLessons = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLessons == null) {
        break missingId;
      }

      id = R.id.attendance_state;
      AppCompatTextView attendanceState = ViewBindings.findChildViewById(rootView, id);
      if (attendanceState == null) {
        break missingId;
      }

      id = R.id.attendance_state_parent;
      CardView attendanceStateParent = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStateParent == null) {
        break missingId;
      }

      id = R.id.attendance_user;
      AppCompatTextView attendanceUser = ViewBindings.findChildViewById(rootView, id);
      if (attendanceUser == null) {
        break missingId;
      }

      id = R.id.waiting;
      AppCompatImageView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new TeAbsenceDetailsListItemBinding((CardView) rootView, attendanceDate, attendanceDay,
          attendanceDetails, attendanceL1, attendanceL2, attendanceLessons, attendanceState,
          attendanceStateParent, attendanceUser, waiting);
    }
    // This is reached only through a break. getResourceName gives the package:id/name form of the
    // failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
