/*
 * Binds the te_hw_bottom_sheet layout, whose root LinearLayout also serves as the bottomSheet
 * field, together with two LinearLayout children whose ids are delete and duplicate. Each inflate
 * path ends in bind, which takes the root directly and looks up only the two children. If either
 * child is missing, bind throws with the resource name of the first one it did not find.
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

public final class TeHwBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout duplicate;

  private TeHwBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout delete,
      @NonNull LinearLayout duplicate) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.delete = delete;
    this.duplicate = duplicate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeHwBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeHwBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.te_hw_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeHwBottomSheetBinding bind(@NonNull View rootView) {
    // The root itself is exposed as bottomSheet, so it is cast rather than searched for among the
    // children; rootView and bottomSheet end up as the same object.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id;
    // delete is checked before duplicate, so if both are missing the error names delete.
    missingId: {
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.duplicate;
      LinearLayout duplicate = ViewBindings.findChildViewById(rootView, id);
      if (duplicate == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView, which getRoot returns, and once as
      // bottomSheet.
      return new TeHwBottomSheetBinding((LinearLayout) rootView, bottomSheet, delete, duplicate);
    }
    // The name is looked up only on the failure path, so a successful bind does no resource-name
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
