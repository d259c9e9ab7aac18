/*
 * Binds the st_list_monthly_table_item layout: a LinearLayout root with two required text views,
 * looked up in bind and stored in final fields. Both inflate overloads inflate the layout and then
 * call bind. bind checks the course view first, then the date view, and throws, naming the ID, at
 * the first one that is missing.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListMonthlyTableItemBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout; bind casts rootView to this type after both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView stMonthlyTableItemCourse;

  @NonNull
  public final AppCompatTextView stMonthlyTableItemDate;

  /**
   * Reached only from bind, with both text views already checked for null.
   */
  private StListMonthlyTableItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView stMonthlyTableItemCourse,
      @NonNull AppCompatTextView stMonthlyTableItemDate) {
    this.rootView = rootView;
    this.stMonthlyTableItemCourse = stMonthlyTableItemCourse;
    this.stMonthlyTableItemDate = stMonthlyTableItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent-derived layout params; the caller must add it to a
   * container.
   */
  @NonNull
  public static StListMonthlyTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMonthlyTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from parent without attaching, so the call returns the inflated root
    // for bind.
    View root = inflater.inflate(R.layout.st_list_monthly_table_item, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout; only the descendants of rootView are
   * searched.
   */
  @NonNull
  public static StListMonthlyTableItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Order matters for the error: a root missing both views reports st_monthly_table_item_course,
    // because that lookup runs first.
    missingId: {
      id = R.id.st_monthly_table_item_course;
      AppCompatTextView stMonthlyTableItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (stMonthlyTableItemCourse == null) {
        break missingId;
      }

      // Example: if the course view exists but the date view does not, id ends as
      // st_monthly_table_item_date and the thrown message names that ID.
      id = R.id.st_monthly_table_item_date;
      AppCompatTextView stMonthlyTableItemDate = ViewBindings.findChildViewById(rootView, id);
      if (stMonthlyTableItemDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though both text
      // views were found.
      return new StListMonthlyTableItemBinding((LinearLayout) rootView, stMonthlyTableItemCourse,
          stMonthlyTableItemDate);
    }
    // Maps the failing ID to its resource name; getResourceName throws Resources.NotFoundException
    // if these resources lack that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
