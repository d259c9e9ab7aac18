/*
 * Gives typed access to the views of the fragment_add_exam_dialog layout, so callers can use them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind can also be called directly on a tree inflated elsewhere. It resolves each required child
 * by id, in field order, and stores all of them in one immutable instance. The root must be a
 * LinearLayout, and it also serves as bottomSheetLayout. If any required child is absent, no
 * instance is created and bind throws, naming the first missing id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import iq.ixnolio.smartschools.R;

public final class FragmentAddExamDialogBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both, so no child is
   * looked up for this field.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Every public field is assigned once in the constructor, and none is null in an instance
   * returned by bind.
   */
  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextInputLayout edtClasses;

  @NonNull
  public final TextInputLayout edtDegreeType;

  @NonNull
  public final TextInputLayout edtExamDate;

  @NonNull
  public final TextInputLayout edtExamName;

  @NonNull
  public final TextInputLayout edtExamNote;

  @NonNull
  public final TextInputLayout edtExamType;

  @NonNull
  public final TextInputLayout edtMaxDegree;

  @NonNull
  public final TextInputLayout edtMonthExam;

  @NonNull
  public final TextInputLayout edtPassDegree;

  @NonNull
  public final TextInputLayout edtSubType;

  @NonNull
  public final ConstraintLayout layoutExamBtn;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatButton save;

  /**
   * Resolved by the id textView12, with no further checks beyond being a TextView.
   */
  @NonNull
  public final TextView textView12;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentAddExamDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull AppCompatButton cancel,
      @NonNull TextInputLayout edtClasses, @NonNull TextInputLayout edtDegreeType,
      @NonNull TextInputLayout edtExamDate, @NonNull TextInputLayout edtExamName,
      @NonNull TextInputLayout edtExamNote, @NonNull TextInputLayout edtExamType,
      @NonNull TextInputLayout edtMaxDegree, @NonNull TextInputLayout edtMonthExam,
      @NonNull TextInputLayout edtPassDegree, @NonNull TextInputLayout edtSubType,
      @NonNull ConstraintLayout layoutExamBtn, @NonNull ProgressBar progressBarLoading,
      @NonNull AppCompatButton save, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.cancel = cancel;
    this.edtClasses = edtClasses;
    this.edtDegreeType = edtDegreeType;
    this.edtExamDate = edtExamDate;
    this.edtExamName = edtExamName;
    this.edtExamNote = edtExamNote;
    this.edtExamType = edtExamType;
    this.edtMaxDegree = edtMaxDegree;
    this.edtMonthExam = edtMonthExam;
    this.edtPassDegree = edtPassDegree;
    this.edtSubType = edtSubType;
    this.layoutExamBtn = layoutExamBtn;
    this.progressBarLoading = progressBarLoading;
    this.save = save;
    this.textView12 = textView12;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its layout_* attributes are not turned
   * into parent-specific LayoutParams.
   */
  @NonNull
  public static FragmentAddExamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddExamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams suited to it. Attaching is left out
    // here (false) so that inflate returns the layout's own root rather than the parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.fragment_add_exam_dialog, parent, false);
    // attachToParent set to true needs a non-null parent; addView appends the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExamDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the code after the labelled block knows which
    // view was missing when a break jumps there.
    int id;
    // Each break skips the return and lands on the throw below; reaching the return means every
    // lookup succeeded.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view error.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.cancel;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but an unrelated class fails here with ClassCastException.
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edtClasses;
      TextInputLayout edtClasses = ViewBindings.findChildViewById(rootView, id);
      if (edtClasses == null) {
        break missingId;
      }

      id = R.id.edtDegreeType;
      TextInputLayout edtDegreeType = ViewBindings.findChildViewById(rootView, id);
      if (edtDegreeType == null) {
        break missingId;
      }

      id = R.id.edtExamDate;
      TextInputLayout edtExamDate = ViewBindings.findChildViewById(rootView, id);
      if (edtExamDate == null) {
        break missingId;
      }

      id = R.id.edtExamName;
      TextInputLayout edtExamName = ViewBindings.findChildViewById(rootView, id);
      if (edtExamName == null) {
        break missingId;
      }

      id = R.id.edtExamNote;
      TextInputLayout edtExamNote = ViewBindings.findChildViewById(rootView, id);
      if (edtExamNote == null) {
        break missingId;
      }

      id = R.id.edtExamType;
      TextInputLayout edtExamType = ViewBindings.findChildViewById(rootView, id);
      if (edtExamType == null) {
        break missingId;
      }

      id = R.id.edtMaxDegree;
      TextInputLayout edtMaxDegree = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxDegree == null) {
        break missingId;
      }

      id = R.id.edtMonthExam;
      TextInputLayout edtMonthExam = ViewBindings.findChildViewById(rootView, id);
      if (edtMonthExam == null) {
        break missingId;
      }

      id = R.id.edtPassDegree;
      TextInputLayout edtPassDegree = ViewBindings.findChildViewById(rootView, id);
      if (edtPassDegree == null) {
        break missingId;
      }

      id = R.id.edtSubType;
      TextInputLayout edtSubType = ViewBindings.findChildViewById(rootView, id);
      if (edtSubType == null) {
        break missingId;
      }

      id = R.id.layoutExamBtn;
      ConstraintLayout layoutExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamBtn == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it and bottomSheetLayout refer to the same
      // LinearLayout.
      return new FragmentAddExamDialogBinding((LinearLayout) rootView, bottomSheetLayout, cancel,
          edtClasses, edtDegreeType, edtExamDate, edtExamName, edtExamNote, edtExamType,
          edtMaxDegree, edtMonthExam, edtPassDegree, edtSubType, layoutExamBtn, progressBarLoading,
          save, textView12);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // edtExamDate is absent, id still holds R.id.edtExamDate, and the later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract. The local missingId does
    // not clash with the label of the same name, because Java keeps labels and variables in
    // separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
