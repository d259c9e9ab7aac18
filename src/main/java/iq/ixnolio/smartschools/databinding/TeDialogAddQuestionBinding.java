/*
 * Gives typed access to the views of the te_dialog_add_question layout, so callers need no lookups
 * of their own. An instance comes from one of the two inflate methods or from bind on a root that
 * is already inflated. Every path ends in bind, which finds each required child by ID and only
 * then calls the private constructor. All fields are final and set once, so one binding always
 * refers to one view tree. If any required view is absent, bind throws rather than return a partly
 * filled binding.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot, typed
 * here as NestedScrollView to match the cast in bind.
 */
public final class TeDialogAddQuestionBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, while the children
   * below are public for direct use.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Button here and EditText further down are the project's own classes from customs.views, not
   * the android.widget types of the same simple name.
   */
  @NonNull
  public final Button addAnswer;

  @NonNull
  public final AppCompatCheckBox autoDegree;

  @NonNull
  public final RelativeLayout autoDegreeContainer;

  @NonNull
  public final EditText blankCorrectAnswer;

  @NonNull
  public final AppCompatCheckBox blankStrictMode;

  @NonNull
  public final RelativeLayout blankStrictModeContainer;

  @NonNull
  public final AppCompatTextView blankTextEnteredCount;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final AppCompatTextView degreeLabel;

  @NonNull
  public final RelativeLayout emptyOptionsContainer;

  /**
   * The binding only holds the two RecyclerView references. No adapter or layout manager is set on
   * them here, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout multiSelectOptionsContainer;

  @NonNull
  public final EditText numberCorrectAnswer;

  @NonNull
  public final RelativeLayout numberOptionsContainer;

  @NonNull
  public final EditText questionDegree;

  @NonNull
  public final EditText questionTitle;

  @NonNull
  public final AppCompatImageView spinnerArrow;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText textCorrectAnswer;

  @NonNull
  public final RelativeLayout textOptionsContainer;

  @NonNull
  public final LinearLayout textStrictModeContainer;

  @NonNull
  public final RelativeLayout typeContainer;

  @NonNull
  public final AppCompatTextView typeLabel;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final AppCompatCheckBox wcc;

  @NonNull
  public final RelativeLayout wccContainer;

  @NonNull
  public final AppCompatImageView wccHelp;

  @NonNull
  public final AppCompatTextView wccLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores each reference as given, without further checks.
   */
  private TeDialogAddQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addAnswer, @NonNull AppCompatCheckBox autoDegree,
      @NonNull RelativeLayout autoDegreeContainer, @NonNull EditText blankCorrectAnswer,
      @NonNull AppCompatCheckBox blankStrictMode,
      @NonNull RelativeLayout blankStrictModeContainer,
      @NonNull AppCompatTextView blankTextEnteredCount, @NonNull ConstraintLayout container,
      @NonNull LinearLayout container1, @NonNull AppCompatTextView degreeLabel,
      @NonNull RelativeLayout emptyOptionsContainer, @NonNull RecyclerView imagesList,
      @NonNull RecyclerView list, @NonNull RelativeLayout multiSelectOptionsContainer,
      @NonNull EditText numberCorrectAnswer, @NonNull RelativeLayout numberOptionsContainer,
      @NonNull EditText questionDegree, @NonNull EditText questionTitle,
      @NonNull AppCompatImageView spinnerArrow, @NonNull Button submit,
      @NonNull EditText textCorrectAnswer, @NonNull RelativeLayout textOptionsContainer,
      @NonNull LinearLayout textStrictModeContainer, @NonNull RelativeLayout typeContainer,
      @NonNull AppCompatTextView typeLabel, @NonNull AppCompatSpinner typeSpinner,
      @NonNull AppCompatCheckBox wcc, @NonNull RelativeLayout wccContainer,
      @NonNull AppCompatImageView wccHelp, @NonNull AppCompatTextView wccLabel) {
    this.rootView = rootView;
    this.addAnswer = addAnswer;
    this.autoDegree = autoDegree;
    this.autoDegreeContainer = autoDegreeContainer;
    this.blankCorrectAnswer = blankCorrectAnswer;
    this.blankStrictMode = blankStrictMode;
    this.blankStrictModeContainer = blankStrictModeContainer;
    this.blankTextEnteredCount = blankTextEnteredCount;
    this.container = container;
    this.container1 = container1;
    this.degreeLabel = degreeLabel;
    this.emptyOptionsContainer = emptyOptionsContainer;
    this.imagesList = imagesList;
    this.list = list;
    this.multiSelectOptionsContainer = multiSelectOptionsContainer;
    this.numberCorrectAnswer = numberCorrectAnswer;
    this.numberOptionsContainer = numberOptionsContainer;
    this.questionDegree = questionDegree;
    this.questionTitle = questionTitle;
    this.spinnerArrow = spinnerArrow;
    this.submit = submit;
    this.textCorrectAnswer = textCorrectAnswer;
    this.textOptionsContainer = textOptionsContainer;
    this.textStrictModeContainer = textStrictModeContainer;
    this.typeContainer = typeContainer;
    this.typeLabel = typeLabel;
    this.typeSpinner = typeSpinner;
    this.wcc = wcc;
    this.wccContainer = wccContainer;
    this.wccHelp = wccHelp;
    this.wccLabel = wccLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeDialogAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes are not resolved against any
    // container, and the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeDialogAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching. That way inflate returns the layout
    // root itself rather than the parent, while a non-null parent still supplies the layout
    // params; attaching is done separately below.
    View root = inflater.inflate(R.layout.te_dialog_add_question, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a view is missing, the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static TeDialogAddQuestionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it names the first required view that
    // was not found, in the order of the checks below.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it, so the constructor is
    // reached only when every one of the thirty views was found.
    missingId: {
      id = R.id.addAnswer;
      // findChildViewById searches the views beneath rootView, not rootView itself, so the root is
      // never matched and never needs an ID of its own.
      Button addAnswer = ViewBindings.findChildViewById(rootView, id);
      if (addAnswer == null) {
        break missingId;
      }

      id = R.id.autoDegree;
      AppCompatCheckBox autoDegree = ViewBindings.findChildViewById(rootView, id);
      if (autoDegree == null) {
        break missingId;
      }

      id = R.id.autoDegreeContainer;
      RelativeLayout autoDegreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoDegreeContainer == null) {
        break missingId;
      }

      id = R.id.blankCorrectAnswer;
      EditText blankCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (blankCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.blankStrictMode;
      AppCompatCheckBox blankStrictMode = ViewBindings.findChildViewById(rootView, id);
      if (blankStrictMode == null) {
        break missingId;
      }

      id = R.id.blankStrictModeContainer;
      RelativeLayout blankStrictModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (blankStrictModeContainer == null) {
        break missingId;
      }

      id = R.id.blankTextEnteredCount;
      AppCompatTextView blankTextEnteredCount = ViewBindings.findChildViewById(rootView, id);
      if (blankTextEnteredCount == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.degreeLabel;
      AppCompatTextView degreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (degreeLabel == null) {
        break missingId;
      }

      id = R.id.emptyOptionsContainer;
      RelativeLayout emptyOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyOptionsContainer == null) {
        break missingId;
      }

      id = R.id.imagesList;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.multiSelectOptionsContainer;
      RelativeLayout multiSelectOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectOptionsContainer == null) {
        break missingId;
      }

      id = R.id.numberCorrectAnswer;
      EditText numberCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (numberCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.numberOptionsContainer;
      RelativeLayout numberOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberOptionsContainer == null) {
        break missingId;
      }

      id = R.id.questionDegree;
      EditText questionDegree = ViewBindings.findChildViewById(rootView, id);
      if (questionDegree == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      EditText questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.spinnerArrow;
      AppCompatImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textCorrectAnswer;
      EditText textCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.textOptionsContainer;
      RelativeLayout textOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textOptionsContainer == null) {
        break missingId;
      }

      id = R.id.textStrictModeContainer;
      LinearLayout textStrictModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (textStrictModeContainer == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      RelativeLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      AppCompatTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.wcc;
      AppCompatCheckBox wcc = ViewBindings.findChildViewById(rootView, id);
      if (wcc == null) {
        break missingId;
      }

      id = R.id.wccContainer;
      RelativeLayout wccContainer = ViewBindings.findChildViewById(rootView, id);
      if (wccContainer == null) {
        break missingId;
      }

      id = R.id.wccHelp;
      AppCompatImageView wccHelp = ViewBindings.findChildViewById(rootView, id);
      if (wccHelp == null) {
        break missingId;
      }

      id = R.id.wccLabel;
      AppCompatTextView wccLabel = ViewBindings.findChildViewById(rootView, id);
      if (wccLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // NestedScrollView, even when every child ID was found.
      return new TeDialogAddQuestionBinding((NestedScrollView) rootView, addAnswer, autoDegree,
          autoDegreeContainer, blankCorrectAnswer, blankStrictMode, blankStrictModeContainer,
          blankTextEnteredCount, container, container1, degreeLabel, emptyOptionsContainer,
          imagesList, list, multiSelectOptionsContainer, numberCorrectAnswer,
          numberOptionsContainer, questionDegree, questionTitle, spinnerArrow, submit,
          textCorrectAnswer, textOptionsContainer, textStrictModeContainer, typeContainer,
          typeLabel, typeSpinner, wcc, wccContainer, wccHelp, wccLabel);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. If the ID
    // were unknown to these resources, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind need no throws clause. The message names only the
    // first missing view, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
