/*
 * Binds the st_fragment_hw_detail layout to typed view fields under a NestedScrollView root. Both
 * inflate overloads build the tree from the layout resource and end in bind. bind resolves
 * fourteen required children in a fixed order and aborts with a NullPointerException naming the
 * first absent id. The fourteen are five AppCompatTextViews, two RecyclerViews, two ProgressBars,
 * two customs.views Buttons, one customs.views EditText, a FrameLayout and a LinearLayout. Only
 * after all fourteen are found does the private constructor store them in final fields, so every
 * field of a returned instance is non-null.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class StFragmentHwDetailBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a NestedScrollView, the class bind casts to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final RecyclerView answerFilesList;

  @NonNull
  public final AppCompatTextView commentDate;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final RecyclerView list;

  /**
   * Two separate ProgressBar fields, told apart only by their ids loadingProgressBar and
   * progressBar.
   */
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final AppCompatTextView rating;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button submit;

  @NonNull
  public final AppCompatTextView teacherComment;

  @NonNull
  public final LinearLayout teacherResponseContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private and called only from bind. Fifteen parameters include repeated types: five
   * AppCompatTextViews, two RecyclerViews, two ProgressBars and two Buttons. A reordered argument
   * in bind would compile and bind the wrong view.
   */
  private StFragmentHwDetailBinding(@NonNull NestedScrollView rootView, @NonNull EditText answer,
      @NonNull RecyclerView answerFilesList, @NonNull AppCompatTextView commentDate,
      @NonNull AppCompatTextView content, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgressBar, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressBarContainer, @NonNull AppCompatTextView rating,
      @NonNull Button retryButton, @NonNull Button submit,
      @NonNull AppCompatTextView teacherComment, @NonNull LinearLayout teacherResponseContainer,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerFilesList = answerFilesList;
    this.commentDate = commentDate;
    this.content = content;
    this.list = list;
    this.loadingProgressBar = loadingProgressBar;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.rating = rating;
    this.retryButton = retryButton;
    this.submit = submit;
    this.teacherComment = teacherComment;
    this.teacherResponseContainer = teacherResponseContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentHwDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentHwDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params and false blocks attachment, which the next lines perform
    // on request. Calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.st_fragment_hw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentHwDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // EditText here is the customs.views class, so the generic lookup casts to it. An
      // android.widget.EditText under this id would throw ClassCastException, not the missing-view
      // exception.
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerFilesList;
      RecyclerView answerFilesList = ViewBindings.findChildViewById(rootView, id);
      if (answerFilesList == null) {
        break missingId;
      }

      id = R.id.commentDate;
      AppCompatTextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Lookups proceed alphabetically by id, and id is updated before each one. If answer through
      // content all exist but list does not, the message names list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Checked separately from loadingProgressBar. Each of the two ProgressBars must be present
      // for bind to succeed.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // Resolves to the customs.views Button, as does submit below; a stock button with either id
      // fails the cast.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.teacherComment;
      AppCompatTextView teacherComment = ViewBindings.findChildViewById(rootView, id);
      if (teacherComment == null) {
        break missingId;
      }

      id = R.id.teacherResponseContainer;
      LinearLayout teacherResponseContainer = ViewBindings.findChildViewById(rootView, id);
      if (teacherResponseContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root must be a NestedScrollView, or
      // the cast throws.
      return new StFragmentHwDetailBinding((NestedScrollView) rootView, answer, answerFilesList,
          commentDate, content, list, loadingProgressBar, progressBar, progressBarContainer, rating,
          retryButton, submit, teacherComment, teacherResponseContainer, title);
    }
    // Converts the id held when the block was left into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
