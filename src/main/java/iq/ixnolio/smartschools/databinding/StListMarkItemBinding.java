/*
 * Holds typed references to the three text views of the st_list_mark_item layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind alone creates
 * instances, and only after finding every required view by id, so no field is null. If any view is
 * absent, bind throws rather than returning a partial binding.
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

/** Implementation of {@link ViewBinding} for {@code st_list_mark_item}. */
public final class StListMarkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView stMarkItemExamLimits;

  @NonNull
  public final AppCompatTextView stMarkItemName;

  @NonNull
  public final AppCompatTextView stMarkItemYourDegree;

  private StListMarkItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView stMarkItemExamLimits, @NonNull AppCompatTextView stMarkItemName,
      @NonNull AppCompatTextView stMarkItemYourDegree) {
    this.rootView = rootView;
    this.stMarkItemExamLimits = stMarkItemExamLimits;
    this.stMarkItemName = stMarkItemName;
    this.stMarkItemYourDegree = stMarkItemYourDegree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StListMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root for bind rather than the parent;
    // the root is added to the parent by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.st_list_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMarkItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name whichever view was absent. Checks
    // run exam limits, then name, then your degree, so the first missing one in that order is
    // reported.
    int id;
    missingId: {
      id = R.id.st_mark_item_exam_limits;
      AppCompatTextView stMarkItemExamLimits = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemExamLimits == null) {
        break missingId;
      }

      id = R.id.st_mark_item_name;
      AppCompatTextView stMarkItemName = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemName == null) {
        break missingId;
      }

      id = R.id.st_mark_item_your_degree;
      AppCompatTextView stMarkItemYourDegree = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemYourDegree == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new StListMarkItemBinding((LinearLayout) rootView, stMarkItemExamLimits, stMarkItemName,
          stMarkItemYourDegree);
    }
    // For example, if st_mark_item_name is missing, id still holds R.id.st_mark_item_name here and
    // the message ends with "id/st_mark_item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
