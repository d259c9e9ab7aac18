/*
 * Binds the absence list item layout, a CardView root with two AppCompatTextView fields, one named
 * for the date and one for the detail. bind finds both by ID, date first, and returns a binding
 * only when both exist. The inflate overloads create the views and then call bind.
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

public final class StListAbsenceItemBinding implements ViewBinding {
  /**
   * Only getRoot exposes this, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView stAbsenceItemDate;

  @NonNull
  public final AppCompatTextView stAbsenceItemDetail;

  private StListAbsenceItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView stAbsenceItemDate,
      @NonNull AppCompatTextView stAbsenceItemDetail) {
    this.rootView = rootView;
    this.stAbsenceItemDate = stAbsenceItemDate;
    this.stAbsenceItemDetail = stAbsenceItemDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListAbsenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListAbsenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the CardView itself rather than parent, and that
    // is the view bind casts.
    View root = inflater.inflate(R.layout.st_list_absence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListAbsenceItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.st_absence_item_date;
      AppCompatTextView stAbsenceItemDate = ViewBindings.findChildViewById(rootView, id);
      if (stAbsenceItemDate == null) {
        break missingId;
      }

      id = R.id.st_absence_item_detail;
      AppCompatTextView stAbsenceItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (stAbsenceItemDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new StListAbsenceItemBinding((CardView) rootView, stAbsenceItemDate,
          stAbsenceItemDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
