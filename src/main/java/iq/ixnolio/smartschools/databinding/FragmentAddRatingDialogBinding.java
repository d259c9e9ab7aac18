/*
 * Gives typed access to the views of fragment_add_rating_dialog, whose root must be a
 * LinearLayoutCompat. The inflate overloads create the view tree and delegate to bind. bind looks
 * up ten required children by id, in declaration order, and passes them with the cast root to the
 * private constructor. The resulting instance is immutable, and every field is non-null. If any
 * child is missing, bind throws with the name of the first absent id instead of returning.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import iq.ixnolio.smartschools.R;

public final class FragmentAddRatingDialogBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot and not also as a public field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextInputLayout edtRatingBy;

  @NonNull
  public final TextInputLayout edtRatingStrings;

  @NonNull
  public final ConstraintLayout layoutExamBtn;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Unlike the TextInputLayout fields, this refers directly to an editable text view, so its text
   * can be read or set on it.
   */
  @NonNull
  public final TextInputEditText studentName;

  /**
   * Declared as AutoCompleteTextView; any suggestion list must be supplied to it from outside this
   * binding.
   */
  @NonNull
  public final AutoCompleteTextView studentRatingBy;

  @NonNull
  public final AutoCompleteTextView studentRatingStrings;

  @NonNull
  public final AppCompatButton yes;

  @NonNull
  public final FrameLayout yesContainer;

  /**
   * Private, so the only way to obtain an instance is through bind's checked lookups.
   */
  private FragmentAddRatingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton cancel, @NonNull TextInputLayout edtRatingBy,
      @NonNull TextInputLayout edtRatingStrings, @NonNull ConstraintLayout layoutExamBtn,
      @NonNull ProgressBar progressBarLoading, @NonNull TextInputEditText studentName,
      @NonNull AutoCompleteTextView studentRatingBy,
      @NonNull AutoCompleteTextView studentRatingStrings, @NonNull AppCompatButton yes,
      @NonNull FrameLayout yesContainer) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edtRatingBy = edtRatingBy;
    this.edtRatingStrings = edtRatingStrings;
    this.layoutExamBtn = layoutExamBtn;
    this.progressBarLoading = progressBarLoading;
    this.studentName = studentName;
    this.studentRatingBy = studentRatingBy;
    this.studentRatingStrings = studentRatingStrings;
    this.yes = yes;
    this.yesContainer = yesContainer;
  }

  /**
   * Returns the root typed as LinearLayoutCompat rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root without parent-specific
   * LayoutParams.
   */
  @NonNull
  public static FragmentAddRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve LayoutParams. Attaching is done separately below, so
    // the view handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_add_rating_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRatingDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the failure path after the block can report it.
    int id;
    // A break from any check exits this block and skips the return, falling through to the throw.
    missingId: {
      // cancel is checked first. When several ids are absent, the message names the earliest one
      // in this sequence.
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edtRatingBy;
      TextInputLayout edtRatingBy = ViewBindings.findChildViewById(rootView, id);
      if (edtRatingBy == null) {
        break missingId;
      }

      id = R.id.edtRatingStrings;
      TextInputLayout edtRatingStrings = ViewBindings.findChildViewById(rootView, id);
      if (edtRatingStrings == null) {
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

      id = R.id.studentName;
      // Generic return type: the found view is cast to TextInputEditText on assignment, and a view
      // of another class throws ClassCastException.
      TextInputEditText studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.studentRatingBy;
      AutoCompleteTextView studentRatingBy = ViewBindings.findChildViewById(rootView, id);
      if (studentRatingBy == null) {
        break missingId;
      }

      id = R.id.studentRatingStrings;
      AutoCompleteTextView studentRatingStrings = ViewBindings.findChildViewById(rootView, id);
      if (studentRatingStrings == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yesContainer;
      FrameLayout yesContainer = ViewBindings.findChildViewById(rootView, id);
      if (yesContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of the wrong type therefore surfaces
      // as ClassCastException only when every child was found.
      return new FragmentAddRatingDialogBinding((LinearLayoutCompat) rootView, cancel, edtRatingBy,
          edtRatingStrings, layoutExamBtn, progressBarLoading, studentName, studentRatingBy,
          studentRatingStrings, yes, yesContainer);
    }
    // Converts the last id tried into its resource name, e.g. R.id.yesContainer if that was the
    // only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
