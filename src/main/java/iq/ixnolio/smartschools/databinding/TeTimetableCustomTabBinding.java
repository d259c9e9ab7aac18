/*
 * Binds te_timetable_custom_tab, a layout made of a single TextView with no child lookups. bind
 * checks the root for null and wraps it, so text1 and getRoot both give that same TextView.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import iq.ixnolio.smartschools.R;

public final class TeTimetableCustomTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points at the same object as rootView.
   */
  @NonNull
  public final TextView text1;

  private TeTimetableCustomTabBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeTimetableCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeTimetableCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself, which bind needs because it casts the root.
    View root = inflater.inflate(R.layout.te_timetable_custom_tab, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeTimetableCustomTabBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only ways bind can fail; a null
    // view throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView text1 = (TextView) rootView;

    return new TeTimetableCustomTabBinding((TextView) rootView, text1);
  }
}
