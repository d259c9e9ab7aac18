/*
 * Holds typed references to the views of the te_absence_add_dialog layout: a LinearLayout root
 * containing an EditText, two Spinners, two buttons, two image views, a text view and several
 * layouts. A caller gets an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or calls bind directly on a view that is already inflated. bind looks up
 * each required child by ID in a fixed order and builds the object only when all eleven are found.
 * Otherwise it throws, naming the first ID that is missing. Every field is final and points into
 * the tree that getRoot returns.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class TeAbsenceAddDialogBinding implements ViewBinding {
  /**
   * The top of the tree. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText absDetails;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView arrowPeriodSpinner;

  @NonNull
  public final Spinner atndspinner;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final LinearLayout datepicker;

  @NonNull
  public final Spinner periodSpinner;

  @NonNull
  public final AppCompatTextView reldate;

  @NonNull
  public final RelativeLayout spinnerPeriodLayout;

  @NonNull
  public final RelativeLayout spinnerlayout;

  /**
   * Only bind calls this constructor, so each argument has already been checked for null.
   */
  private TeAbsenceAddDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText absDetails,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView arrowPeriodSpinner,
      @NonNull Spinner atndspinner, @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull LinearLayout datepicker, @NonNull Spinner periodSpinner,
      @NonNull AppCompatTextView reldate, @NonNull RelativeLayout spinnerPeriodLayout,
      @NonNull RelativeLayout spinnerlayout) {
    this.rootView = rootView;
    this.absDetails = absDetails;
    this.arrow = arrow;
    this.arrowPeriodSpinner = arrowPeriodSpinner;
    this.atndspinner = atndspinner;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.datepicker = datepicker;
    this.periodSpinner = periodSpinner;
    this.reldate = reldate;
    this.spinnerPeriodLayout = spinnerPeriodLayout;
    this.spinnerlayout = spinnerlayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which matches the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeAbsenceAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied until it is added to some view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeAbsenceAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root and is not attached here. Attaching happens
    // below, only on request, and needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.te_absence_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeAbsenceAddDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Any null lookup breaks out of this block, skipping the return and landing on the throw. For
    // example, if the fifth lookup (btn_no) returns null, the lookups after it never run and the
    // message names btn_no.
    missingId: {
      id = R.id.abs_details;
      EditText absDetails = ViewBindings.findChildViewById(rootView, id);
      if (absDetails == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrowPeriodSpinner;
      AppCompatImageView arrowPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (arrowPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.atndspinner;
      Spinner atndspinner = ViewBindings.findChildViewById(rootView, id);
      if (atndspinner == null) {
        break missingId;
      }

      id = R.id.btn_no;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.datepicker;
      LinearLayout datepicker = ViewBindings.findChildViewById(rootView, id);
      if (datepicker == null) {
        break missingId;
      }

      id = R.id.periodSpinner;
      Spinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      id = R.id.reldate;
      AppCompatTextView reldate = ViewBindings.findChildViewById(rootView, id);
      if (reldate == null) {
        break missingId;
      }

      id = R.id.spinnerPeriodLayout;
      RelativeLayout spinnerPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriodLayout == null) {
        break missingId;
      }

      id = R.id.spinnerlayout;
      RelativeLayout spinnerlayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerlayout == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new TeAbsenceAddDialogBinding((LinearLayout) rootView, absDetails, arrow,
          arrowPeriodSpinner, atndspinner, btnNo, btnYes, datepicker, periodSpinner, reldate,
          spinnerPeriodLayout, spinnerlayout);
    }
    // This is reached only through a break. getResourceName turns the int ID into its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
