/*
 * Gives typed access to the four required children of the te_dialog_add_question_classes layout
 * under a NestedScrollView root. Both inflate overloads end in bind, which can also be called on
 * an existing root; bind stops at the first missing ID and throws.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class TeDialogAddQuestionClassesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * Unlike the field of the same name in TeDialogAddQuestionBinding, this is a plain
   * AppCompatTextView, not an editable field.
   */
  @NonNull
  public final AppCompatTextView questionTitle;

  @NonNull
  public final Button submit;

  private TeDialogAddQuestionClassesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView list,
      @NonNull AppCompatTextView questionTitle, @NonNull Button submit) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.questionTitle = questionTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeDialogAddQuestionClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeDialogAddQuestionClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and attached afterwards, so the root comes back instead of
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.te_dialog_add_question_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeDialogAddQuestionClassesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the failing ID in place for the
    // message below.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      AppCompatTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast fails if the root is not a
      // NestedScrollView.
      return new TeDialogAddQuestionClassesBinding((NestedScrollView) rootView, container, list,
          questionTitle, submit);
    }
    // Resolves the ID to its resource name, so the error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
