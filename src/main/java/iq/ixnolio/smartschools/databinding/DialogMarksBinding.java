/*
 * Binds dialog_marks, a ConstraintLayout holding a Lottie animation view, a header layout, a
 * LinearLayoutCompat, two text views and seven TextInputEditText fields. bind checks all twelve
 * children in the order they appear in the constructor. It throws a NullPointerException naming
 * the first id it cannot find. Callers get a binding either from inflate, which creates the tree
 * first, or by passing an existing root to bind.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

import iq.ixnolio.smartschools.R;

public final class DialogMarksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView celebrate;

  @NonNull
  public final TextInputEditText details;

  /**
   * Found through the id exam_date. Snake-case ids become camelCase field names.
   */
  @NonNull
  public final TextInputEditText examDate;

  @NonNull
  public final TextInputEditText examType;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatTextView mark;

  @NonNull
  public final TextInputEditText markLimits;

  /**
   * Bound from the id mark_note, while markLimits is bound from an id spelled markLimits as
   * written.
   */
  @NonNull
  public final TextInputEditText markNote;

  @NonNull
  public final AppCompatTextView max;

  @NonNull
  public final TextInputEditText subject;

  @NonNull
  public final TextInputEditText title;

  /**
   * Private; all twelve views are non-null because bind calls this only after checking each one.
   */
  private DialogMarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView celebrate, @NonNull TextInputEditText details,
      @NonNull TextInputEditText examDate, @NonNull TextInputEditText examType,
      @NonNull ConstraintLayout header, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull AppCompatTextView mark, @NonNull TextInputEditText markLimits,
      @NonNull TextInputEditText markNote, @NonNull AppCompatTextView max,
      @NonNull TextInputEditText subject, @NonNull TextInputEditText title) {
    this.rootView = rootView;
    this.celebrate = celebrate;
    this.details = details;
    this.examDate = examDate;
    this.examType = examType;
    this.header = header;
    this.linearLayoutCompat = linearLayoutCompat;
    this.mark = mark;
    this.markLimits = markLimits;
    this.markNote = markNote;
    this.max = max;
    this.subject = subject;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarksBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached tree that the caller must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view for the
    // message after the block.
    missingId: {
      id = R.id.celebrate;
      // findChildViewById looks below rootView, so a view whose id matches only the root is not
      // found.
      LottieAnimationView celebrate = ViewBindings.findChildViewById(rootView, id);
      if (celebrate == null) {
        break missingId;
      }

      id = R.id.details;
      TextInputEditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.exam_date;
      TextInputEditText examDate = ViewBindings.findChildViewById(rootView, id);
      if (examDate == null) {
        break missingId;
      }

      id = R.id.exam_type;
      TextInputEditText examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      id = R.id.header;
      // header is itself a ConstraintLayout nested inside the root; its own children are not bound
      // here.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.mark;
      AppCompatTextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.markLimits;
      TextInputEditText markLimits = ViewBindings.findChildViewById(rootView, id);
      if (markLimits == null) {
        break missingId;
      }

      // If both mark_note and max were absent, the message would name mark_note, since the checks
      // stop at the first failure.
      id = R.id.mark_note;
      TextInputEditText markNote = ViewBindings.findChildViewById(rootView, id);
      if (markNote == null) {
        break missingId;
      }

      id = R.id.max;
      AppCompatTextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.subject;
      TextInputEditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.title;
      // title is the last check; passing it means all twelve lookups succeeded.
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogMarksBinding((ConstraintLayout) rootView, celebrate, details, examDate,
          examType, header, linearLayoutCompat, mark, markLimits, markNote, max, subject, title);
    }
    // Reached only by a break; getResourceName converts the integer id into its full resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
