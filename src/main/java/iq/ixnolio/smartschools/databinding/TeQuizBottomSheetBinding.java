/*
 * Binds te_quiz_bottom_sheet, whose LinearLayout root is itself the bottom sheet and contains a
 * LinearLayout with the delete id. bind takes the root as bottomSheet and looks up delete. If
 * delete is absent, it throws a NullPointerException naming that id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeQuizBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; the sheet has no separate child view of its own.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout delete;

  private TeQuizBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout delete) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeQuizBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeQuizBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.te_quiz_bottom_sheet, parent, false);
    // A null parent with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeQuizBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as bottomSheet, so no lookup is needed. This cast runs before any search,
      // so a root that is not a LinearLayout throws ClassCastException before delete is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;
      // The only id searched, so it is the only name the error below can report.
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      return new TeQuizBottomSheetBinding((LinearLayout) rootView, bottomSheet, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
