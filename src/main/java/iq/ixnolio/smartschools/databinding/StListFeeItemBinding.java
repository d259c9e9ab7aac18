/*
 * Binds a fee list row whose amount and date texts sit under a ConstraintLayout root. inflate
 * builds R.layout.st_list_fee_item and passes the root to bind. bind finds both texts by id and
 * returns the binding, or throws a NullPointerException naming the first id that was not found.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListFeeItemBinding implements ViewBinding {
  /**
   * Unlike the card-based items, this row's root is a ConstraintLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView stInfoFeeListAmount;

  @NonNull
  public final AppCompatTextView stInfoFeeListDate;

  private StListFeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView stInfoFeeListAmount,
      @NonNull AppCompatTextView stInfoFeeListDate) {
    this.rootView = rootView;
    this.stInfoFeeListAmount = stInfoFeeListAmount;
    this.stInfoFeeListDate = stInfoFeeListDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StListFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the row detached and without layout params from its root
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and then added with addView, so bind sees the row itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.st_list_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListFeeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Amount is looked up before date, so a row missing both reports the amount id.
    missingId: {
      id = R.id.st_info_fee_list_amount;
      AppCompatTextView stInfoFeeListAmount = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFeeListAmount == null) {
        break missingId;
      }

      id = R.id.st_info_fee_list_date;
      AppCompatTextView stInfoFeeListDate = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFeeListDate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new StListFeeItemBinding((ConstraintLayout) rootView, stInfoFeeListAmount,
          stInfoFeeListDate);
    }
    // The message carries the resource name rather than the raw int, which is easier to match
    // against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
