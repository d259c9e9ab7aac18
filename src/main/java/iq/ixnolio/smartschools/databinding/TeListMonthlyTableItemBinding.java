/*
 * Gives typed access to the three text views of the te_list_monthly_table_item layout, whose root
 * is a LinearLayout. inflate creates the tree and passes its root to bind. bind resolves each
 * child by its te_monthly_table_item_ id and returns an instance only when all three exist.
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

public final class TeListMonthlyTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView teMonthlyTableItemCourse;

  @NonNull
  public final AppCompatTextView teMonthlyTableItemDate;

  @NonNull
  public final AppCompatTextView teMonthlyTableItemTitle;

  /**
   * Private. bind is the only caller, and it passes only views it has already checked are
   * non-null.
   */
  private TeListMonthlyTableItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView teMonthlyTableItemCourse,
      @NonNull AppCompatTextView teMonthlyTableItemDate,
      @NonNull AppCompatTextView teMonthlyTableItemTitle) {
    this.rootView = rootView;
    this.teMonthlyTableItemCourse = teMonthlyTableItemCourse;
    this.teMonthlyTableItemDate = teMonthlyTableItemDate;
    this.teMonthlyTableItemTitle = teMonthlyTableItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListMonthlyTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListMonthlyTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind. Because addView is called by hand
    // afterward, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.te_list_monthly_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListMonthlyTableItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the first missing view is the one reported. If the date
    // view is absent, the title is never looked up.
    missingId: {
      id = R.id.te_monthly_table_item_course;
      AppCompatTextView teMonthlyTableItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (teMonthlyTableItemCourse == null) {
        break missingId;
      }

      id = R.id.te_monthly_table_item_date;
      AppCompatTextView teMonthlyTableItemDate = ViewBindings.findChildViewById(rootView, id);
      if (teMonthlyTableItemDate == null) {
        break missingId;
      }

      id = R.id.te_monthly_table_item_title;
      AppCompatTextView teMonthlyTableItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (teMonthlyTableItemTitle == null) {
        break missingId;
      }

      return new TeListMonthlyTableItemBinding((LinearLayout) rootView, teMonthlyTableItemCourse,
          teMonthlyTableItemDate, teMonthlyTableItemTitle);
    }
    // Converts the numeric id to its resource name, so the error text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
