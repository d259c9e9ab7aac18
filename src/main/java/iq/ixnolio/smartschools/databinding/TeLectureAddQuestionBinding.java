/*
 * Binds the te_lecture_add_question layout: a NestedScrollView root with twelve required children,
 * among them two of the app's Buttons, two of its EditTexts, an ImageView16R9 image, an
 * AppCompatImageView, a RecyclerView, a ProgressBar, a ConstraintLayout, an AppCompatCheckBox and
 * two RelativeLayouts. The inflate overloads inflate the layout, add it to parent only on request,
 * and pass the root to bind. bind looks up the children one after another in the order of the
 * fields and returns a binding only if all twelve are found. The first missing id ends the search
 * and becomes a NullPointerException carrying that id's resource name.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;
import iq.ixnolio.smartschools.customs.views.ImageView16R9;

public final class TeLectureAddQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addAnswer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView deleteImage;

  /**
   * ImageView16R9 is an app class from customs.views, so the view with id imageView must be of
   * that type or binding fails with a ClassCastException.
   */
  @NonNull
  public final ImageView16R9 imageView;

  @NonNull
  public final RecyclerView list;

  /**
   * numberCorrectAnswer is the app's EditText, like questionTitle; both fields share that type,
   * which also decides what the layout must declare for these ids.
   */
  @NonNull
  public final EditText numberCorrectAnswer;

  @NonNull
  public final RelativeLayout numberOptionsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText questionTitle;

  @NonNull
  public final AppCompatCheckBox showResults;

  @NonNull
  public final RelativeLayout showResultsContainer;

  @NonNull
  public final Button submit;

  /**
   * Takes all twelve children plus the root, in the same order as the lookups in bind; the only
   * caller shown is bind.
   */
  private TeLectureAddQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addAnswer, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView deleteImage, @NonNull ImageView16R9 imageView,
      @NonNull RecyclerView list, @NonNull EditText numberCorrectAnswer,
      @NonNull RelativeLayout numberOptionsContainer, @NonNull ProgressBar progressBar,
      @NonNull EditText questionTitle, @NonNull AppCompatCheckBox showResults,
      @NonNull RelativeLayout showResultsContainer, @NonNull Button submit) {
    this.rootView = rootView;
    this.addAnswer = addAnswer;
    this.container = container;
    this.deleteImage = deleteImage;
    this.imageView = imageView;
    this.list = list;
    this.numberCorrectAnswer = numberCorrectAnswer;
    this.numberOptionsContainer = numberOptionsContainer;
    this.progressBar = progressBar;
    this.questionTitle = questionTitle;
    this.showResults = showResults;
    this.showResultsContainer = showResultsContainer;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeLectureAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeLectureAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the NestedScrollView itself is returned; with a non-null
    // parent, the root still gets layout params built from that parent.
    View root = inflater.inflate(R.layout.te_lecture_add_question, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeLectureAddQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so the reported id is the earliest missing one: if deleteImage
    // and submit are both absent, the message names deleteImage and submit is never looked up.
    missingId: {
      id = R.id.addAnswer;
      Button addAnswer = ViewBindings.findChildViewById(rootView, id);
      if (addAnswer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // deleteImage and imageView are looked up separately, so the layout must contain both ids
      // even though they are checked one after the other.
      id = R.id.deleteImage;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView16R9 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.numberCorrectAnswer;
      EditText numberCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (numberCorrectAnswer == null) {
        break missingId;
      }

      // numberOptionsContainer is a separate required view from numberCorrectAnswer, so a layout
      // without it fails here even when the EditText above it was found.
      id = R.id.numberOptionsContainer;
      RelativeLayout numberOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberOptionsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      EditText questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // showResults and showResultsContainer are both required; a layout with the checkbox but not
      // its container still throws, naming showResultsContainer.
      id = R.id.showResults;
      AppCompatCheckBox showResults = ViewBindings.findChildViewById(rootView, id);
      if (showResults == null) {
        break missingId;
      }

      id = R.id.showResultsContainer;
      RelativeLayout showResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showResultsContainer == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; the arguments follow the
      // constructor's parameter order, which matches the lookup order above.
      return new TeLectureAddQuestionBinding((NestedScrollView) rootView, addAnswer, container,
          deleteImage, imageView, list, numberCorrectAnswer, numberOptionsContainer, progressBar,
          questionTitle, showResults, showResultsContainer, submit);
    }
    // id is still the value from the lookup that failed, so the message names exactly one view,
    // the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
