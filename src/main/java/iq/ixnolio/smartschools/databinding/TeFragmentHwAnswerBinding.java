/*
 * Exposes the views of the te_fragment_hw_answer layout, rooted in a ScrollView, as seventeen
 * typed final fields. These cover text labels, a comment EditText, an attachment button, a
 * finished checkbox with a help icon, a spinner inside a frame, a RecyclerView list, a progress
 * bar and a submit button. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind resolves every id in declaration order and either returns an instance with all
 * fields non-null or throws on the first missing one. Field order, constructor parameter order and
 * lookup order all match, so adding a view means changing all three.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class TeFragmentHwAnswerBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is not looked up by id but taken as the view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addAttachment;

  @NonNull
  public final AppCompatCheckBox answerIsFinished;

  @NonNull
  public final AppCompatImageView answerIsFinishedHelp;

  @NonNull
  public final AppCompatTextView answerIsFinishedLabel;

  @NonNull
  public final EditText comment;

  @NonNull
  public final AppCompatTextView commentDate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView listLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView ratingLabel;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final FrameLayout spinnerContainer;

  @NonNull
  public final AppCompatTextView studentName;

  @NonNull
  public final Button submit;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null as
   * annotated.
   */
  private TeFragmentHwAnswerBinding(@NonNull ScrollView rootView, @NonNull Button addAttachment,
      @NonNull AppCompatCheckBox answerIsFinished,
      @NonNull AppCompatImageView answerIsFinishedHelp,
      @NonNull AppCompatTextView answerIsFinishedLabel, @NonNull EditText comment,
      @NonNull AppCompatTextView commentDate, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView date,
      @NonNull RecyclerView list, @NonNull AppCompatTextView listLabel,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView ratingLabel,
      @NonNull AppCompatSpinner spinner, @NonNull FrameLayout spinnerContainer,
      @NonNull AppCompatTextView studentName, @NonNull Button submit) {
    this.rootView = rootView;
    this.addAttachment = addAttachment;
    this.answerIsFinished = answerIsFinished;
    this.answerIsFinishedHelp = answerIsFinishedHelp;
    this.answerIsFinishedLabel = answerIsFinishedLabel;
    this.comment = comment;
    this.commentDate = commentDate;
    this.container = container;
    this.content = content;
    this.date = date;
    this.list = list;
    this.listLabel = listLabel;
    this.progressBar = progressBar;
    this.ratingLabel = ratingLabel;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.studentName = studentName;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeFragmentHwAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeFragmentHwAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the ScrollView root itself; attaching,
    // when asked, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.te_fragment_hw_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeFragmentHwAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the id that failed. For example, a
    // layout without progressBar stops at that step, and ratingLabel through submit are never
    // searched. ViewBindings.findChildViewById searches below rootView, so a matching view is
    // found at any depth, but rootView itself does not count.
    missingId: {
      id = R.id.addAttachment;
      Button addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.answerIsFinished;
      AppCompatCheckBox answerIsFinished = ViewBindings.findChildViewById(rootView, id);
      if (answerIsFinished == null) {
        break missingId;
      }

      id = R.id.answerIsFinishedHelp;
      AppCompatImageView answerIsFinishedHelp = ViewBindings.findChildViewById(rootView, id);
      if (answerIsFinishedHelp == null) {
        break missingId;
      }

      id = R.id.answerIsFinishedLabel;
      AppCompatTextView answerIsFinishedLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerIsFinishedLabel == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentDate;
      AppCompatTextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listLabel;
      AppCompatTextView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      AppCompatTextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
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

      // The cast requires the bound root to be a ScrollView, or it throws ClassCastException; the
      // exception path below is never reached after this return.
      return new TeFragmentHwAnswerBinding((ScrollView) rootView, addAttachment, answerIsFinished,
          answerIsFinishedHelp, answerIsFinishedLabel, comment, commentDate, container, content,
          date, list, listLabel, progressBar, ratingLabel, spinner, spinnerContainer, studentName,
          submit);
    }
    // Reached only through a break; getResourceName turns the failing id into its full name for
    // the message, and itself throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
