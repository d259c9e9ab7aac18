/*
 * Binds the te_absence_list_group layout, a LinearLayout root with one AppCompatTextView. With a
 * single required child, bind needs no labeled block: it looks up listTitle once and either throws
 * naming that ID or builds the binding.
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

public final class TeAbsenceListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView listTitle;

  private TeAbsenceListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView listTitle) {
    this.rootView = rootView;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeAbsenceListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeAbsenceListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView runs when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.te_absence_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeAbsenceListGroupBinding bind(@NonNull View rootView) {
    int id = R.id.listTitle;
    AppCompatTextView listTitle = ViewBindings.findChildViewById(rootView, id);
    // On a miss, the int ID is turned into its package:id/name string so the exception names the
    // view.
    if (listTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws.
    return new TeAbsenceListGroupBinding((LinearLayout) rootView, listTitle);
  }
}
