/*
 * Gives typed access to the five required children of the te_dialog_change_degree layout, whose
 * root is a LinearLayoutCompat. It follows the same pattern as the other bindings: inflate
 * delegates to bind, bind checks each ID in turn, and the first view not found ends in an
 * exception.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

/**
 * Its getRoot returns LinearLayoutCompat rather than NestedScrollView, so code that treats roots
 * of these bindings alike must use the ViewBinding type.
 */
public final class TeDialogChangeDegreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A Material TextInputEditText, not the project's custom EditText used in
   * TeDialogAddQuestionBinding.
   */
  @NonNull
  public final TextInputEditText degree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView questionTitle;

  @NonNull
  public final AppCompatTextView studentName;

  @NonNull
  public final Button submit;

  private TeDialogChangeDegreeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText degree, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView questionTitle, @NonNull AppCompatTextView studentName,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.degree = degree;
    this.progressBar = progressBar;
    this.questionTitle = questionTitle;
    this.studentName = studentName;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TeDialogChangeDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeDialogChangeDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand only when requested. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.te_dialog_change_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeDialogChangeDegreeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in constructor order: degree, progressBar, questionTitle, studentName, then
    // submit. If degree and submit are both missing, only degree is reported.
    missingId: {
      id = R.id.degree;
      TextInputEditText degree = ViewBindings.findChildViewById(rootView, id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      AppCompatTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.studentName;
      AppCompatTextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All five views were found here, and the root is cast to the type that getRoot returns.
      return new TeDialogChangeDegreeBinding((LinearLayoutCompat) rootView, degree, progressBar,
          questionTitle, studentName, submit);
    }
    // The numeric ID is mapped to its resource name. An ID unknown to these resources would throw
    // Resources.NotFoundException here before the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
