/*
 * Gives typed access to the widgets of the te_fragment_add_quiz layout, so callers can reach each
 * control without doing their own id lookups. Control enters through inflate, which inflates the
 * layout and passes its root to bind; a caller that already holds an inflated root can call bind
 * directly. bind looks up every child by id in a fixed order and calls the private constructor
 * only when all of them are found. The constructor stores the views in final fields. If any child
 * is absent, bind stops at the first gap and throws a NullPointerException that names that
 * resource, so a partly filled binding is never returned.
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
 * Implementing ViewBinding lets generic fragment or activity code get the root through getRoot
 * without knowing this class. Every field is final and set once in the constructor, and each holds
 * the very view instance found in the inflated tree. Changing a field's properties therefore
 * changes what is on screen.
 */
public final class TeFragmentAddQuizBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its NestedScrollView type comes from the cast at the
   * end of bind, not from a lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Button and EditText here are the project's own classes from the customs.views package, not the
   * android.widget ones. Code that assigns these fields elsewhere must use those types.
   */
  @NonNull
  public final Button addQuestion;

  /**
   * The question-type fields come in six families that share a prefix: blank, file, multiChoice,
   * number, singleChoice and text. Each family has an EditText count, a text-view count label, a
   * random check box and an EditText degree field. The degree field is named TypeDegree in four
   * families and just Degree in multiChoice and singleChoice.
   */
  @NonNull
  public final EditText blankCount;

  @NonNull
  public final AppCompatTextView blankCountLabel;

  @NonNull
  public final AppCompatCheckBox blankRandomCheckBox;

  @NonNull
  public final EditText blankTypeDegree;

  /**
   * choseEndDate and choseStartDate are image views. Each is paired with the endDate or startDate
   * text view, its container and its label.
   */
  @NonNull
  public final AppCompatImageView choseEndDate;

  @NonNull
  public final AppCompatImageView choseStartDate;

  @NonNull
  public final RelativeLayout classContainer;

  @NonNull
  public final AppCompatTextView classLabel;

  @NonNull
  public final AppCompatTextView classSpinner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final RelativeLayout endDateContainer;

  @NonNull
  public final AppCompatTextView endDateLabel;

  /**
   * extend has its own extendProgressBar, separate from the general progressBar field. This lets
   * the two kinds of progress be shown on their own.
   */
  @NonNull
  public final Button extend;

  @NonNull
  public final ProgressBar extendProgressBar;

  @NonNull
  public final EditText fileCount;

  @NonNull
  public final AppCompatTextView fileCountLabel;

  @NonNull
  public final AppCompatCheckBox fileRandomCheckBox;

  @NonNull
  public final EditText fileTypeDegree;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast. The matching
   * lookup in bind accepts any view class with this id.
   */
  @NonNull
  public final View guideline;

  /**
   * No adapter or layout manager is attached here; whoever uses the binding supplies them.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText maxDegree;

  @NonNull
  public final AppCompatTextView maxDegreeLabel;

  @NonNull
  public final EditText multiChoiceCount;

  @NonNull
  public final AppCompatTextView multiChoiceCountLabel;

  @NonNull
  public final EditText multiChoiceDegree;

  @NonNull
  public final AppCompatCheckBox multiChoiceRandomCheckBox;

  @NonNull
  public final EditText numberCount;

  @NonNull
  public final AppCompatTextView numberCountLabel;

  @NonNull
  public final AppCompatCheckBox numberRandomCheckBox;

  @NonNull
  public final EditText numberTypeDegree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView questionsLabel;

  @NonNull
  public final EditText quizDescription;

  @NonNull
  public final AppCompatTextView quizDescriptionLabel;

  @NonNull
  public final EditText quizTitle;

  @NonNull
  public final AppCompatTextView quizTitleLabel;

  /**
   * A single overall random check box, distinct from the per-family ones. randomDeliveryOptions is
   * a ConstraintLayout that groups related controls.
   */
  @NonNull
  public final AppCompatCheckBox randomCheckBox;

  @NonNull
  public final ConstraintLayout randomDeliveryOptions;

  @NonNull
  public final AppCompatTextView randomLabel;

  @NonNull
  public final EditText singleChoiceCount;

  @NonNull
  public final AppCompatTextView singleChoiceCountLabel;

  @NonNull
  public final EditText singleChoiceDegree;

  @NonNull
  public final AppCompatCheckBox singleChoiceRandomCheckBox;

  @NonNull
  public final AppCompatImageView spinnerArrow;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final RelativeLayout startDateContainer;

  @NonNull
  public final AppCompatTextView startDateLabel;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText textCount;

  @NonNull
  public final AppCompatTextView textCountLabel;

  @NonNull
  public final AppCompatCheckBox textRandomCheckBox;

  @NonNull
  public final EditText textTypeDegree;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, for
   * example the many EditText fields. Swapping two same-typed arguments here or in the call in
   * bind would still compile but wire the wrong view to a field. Keep this parameter order and the
   * argument order in bind in step.
   */
  private TeFragmentAddQuizBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addQuestion, @NonNull EditText blankCount,
      @NonNull AppCompatTextView blankCountLabel, @NonNull AppCompatCheckBox blankRandomCheckBox,
      @NonNull EditText blankTypeDegree, @NonNull AppCompatImageView choseEndDate,
      @NonNull AppCompatImageView choseStartDate, @NonNull RelativeLayout classContainer,
      @NonNull AppCompatTextView classLabel, @NonNull AppCompatTextView classSpinner,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView endDate,
      @NonNull RelativeLayout endDateContainer, @NonNull AppCompatTextView endDateLabel,
      @NonNull Button extend, @NonNull ProgressBar extendProgressBar, @NonNull EditText fileCount,
      @NonNull AppCompatTextView fileCountLabel, @NonNull AppCompatCheckBox fileRandomCheckBox,
      @NonNull EditText fileTypeDegree, @NonNull View guideline, @NonNull RecyclerView list,
      @NonNull EditText maxDegree, @NonNull AppCompatTextView maxDegreeLabel,
      @NonNull EditText multiChoiceCount, @NonNull AppCompatTextView multiChoiceCountLabel,
      @NonNull EditText multiChoiceDegree,
      @NonNull AppCompatCheckBox multiChoiceRandomCheckBox, @NonNull EditText numberCount,
      @NonNull AppCompatTextView numberCountLabel,
      @NonNull AppCompatCheckBox numberRandomCheckBox, @NonNull EditText numberTypeDegree,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView questionsLabel,
      @NonNull EditText quizDescription, @NonNull AppCompatTextView quizDescriptionLabel,
      @NonNull EditText quizTitle, @NonNull AppCompatTextView quizTitleLabel,
      @NonNull AppCompatCheckBox randomCheckBox, @NonNull ConstraintLayout randomDeliveryOptions,
      @NonNull AppCompatTextView randomLabel, @NonNull EditText singleChoiceCount,
      @NonNull AppCompatTextView singleChoiceCountLabel, @NonNull EditText singleChoiceDegree,
      @NonNull AppCompatCheckBox singleChoiceRandomCheckBox,
      @NonNull AppCompatImageView spinnerArrow, @NonNull AppCompatTextView startDate,
      @NonNull RelativeLayout startDateContainer, @NonNull AppCompatTextView startDateLabel,
      @NonNull Button submit, @NonNull EditText textCount,
      @NonNull AppCompatTextView textCountLabel, @NonNull AppCompatCheckBox textRandomCheckBox,
      @NonNull EditText textTypeDegree) {
    // The assignments do no null checks of their own. The @NonNull promise on every field holds
    // because bind calls this constructor only after each lookup has returned a non-null view.
    this.rootView = rootView;
    this.addQuestion = addQuestion;
    this.blankCount = blankCount;
    this.blankCountLabel = blankCountLabel;
    this.blankRandomCheckBox = blankRandomCheckBox;
    this.blankTypeDegree = blankTypeDegree;
    this.choseEndDate = choseEndDate;
    this.choseStartDate = choseStartDate;
    this.classContainer = classContainer;
    this.classLabel = classLabel;
    this.classSpinner = classSpinner;
    this.container = container;
    this.endDate = endDate;
    this.endDateContainer = endDateContainer;
    this.endDateLabel = endDateLabel;
    this.extend = extend;
    this.extendProgressBar = extendProgressBar;
    this.fileCount = fileCount;
    this.fileCountLabel = fileCountLabel;
    this.fileRandomCheckBox = fileRandomCheckBox;
    this.fileTypeDegree = fileTypeDegree;
    this.guideline = guideline;
    this.list = list;
    this.maxDegree = maxDegree;
    this.maxDegreeLabel = maxDegreeLabel;
    this.multiChoiceCount = multiChoiceCount;
    this.multiChoiceCountLabel = multiChoiceCountLabel;
    this.multiChoiceDegree = multiChoiceDegree;
    this.multiChoiceRandomCheckBox = multiChoiceRandomCheckBox;
    this.numberCount = numberCount;
    this.numberCountLabel = numberCountLabel;
    this.numberRandomCheckBox = numberRandomCheckBox;
    this.numberTypeDegree = numberTypeDegree;
    this.progressBar = progressBar;
    this.questionsLabel = questionsLabel;
    this.quizDescription = quizDescription;
    this.quizDescriptionLabel = quizDescriptionLabel;
    this.quizTitle = quizTitle;
    this.quizTitleLabel = quizTitleLabel;
    this.randomCheckBox = randomCheckBox;
    this.randomDeliveryOptions = randomDeliveryOptions;
    this.randomLabel = randomLabel;
    this.singleChoiceCount = singleChoiceCount;
    this.singleChoiceCountLabel = singleChoiceCountLabel;
    this.singleChoiceDegree = singleChoiceDegree;
    this.singleChoiceRandomCheckBox = singleChoiceRandomCheckBox;
    this.spinnerArrow = spinnerArrow;
    this.startDate = startDate;
    this.startDateContainer = startDateContainer;
    this.startDateLabel = startDateLabel;
    this.submit = submit;
    this.textCount = textCount;
    this.textCountLabel = textCountLabel;
    this.textRandomCheckBox = textRandomCheckBox;
    this.textTypeDegree = textTypeDegree;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root object on every call. That root is what a fragment hands back as its
    // content view.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout parameters from a
   * parent container.
   */
  @NonNull
  public static TeFragmentAddQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeFragmentAddQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment happens by hand just below. A non-null
    // parent is still used by LayoutInflater to build layout parameters for the root, while the
    // root stays detached until addView.
    View root = inflater.inflate(R.layout.te_fragment_add_quiz, parent, false);
    // When attachToParent is true, parent is dereferenced, so a caller passing true must also pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind runs the same lookups against it. Inflating a
    // layout that lacks any required child therefore ends in the NullPointerException from bind.
    return bind(root);
  }

  /**
   * Works on any view tree with the right ids, not just one built by inflate, such as a view
   * already created by a fragment. The root itself must be a NestedScrollView, and every required
   * child must be present with a matching class.
   */
  @NonNull
  public static TeFragmentAddQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block gives a single exit for all failed lookups. break jumps past the return to
    // the error code after the block, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that a break reports the right view. For example, if both
      // blankCount and list are missing, the lookups run in field-name order, the first break
      // happens at blankCount, and the message names blankCount.
      id = R.id.addQuestion;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. The result is cast to the declared type at the call site. A view with the
      // right id but an incompatible class therefore throws ClassCastException here, not the
      // missing-view exception.
      Button addQuestion = ViewBindings.findChildViewById(rootView, id);
      if (addQuestion == null) {
        break missingId;
      }

      id = R.id.blankCount;
      EditText blankCount = ViewBindings.findChildViewById(rootView, id);
      if (blankCount == null) {
        break missingId;
      }

      id = R.id.blankCountLabel;
      AppCompatTextView blankCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (blankCountLabel == null) {
        break missingId;
      }

      id = R.id.blankRandomCheckBox;
      AppCompatCheckBox blankRandomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (blankRandomCheckBox == null) {
        break missingId;
      }

      id = R.id.blankTypeDegree;
      EditText blankTypeDegree = ViewBindings.findChildViewById(rootView, id);
      if (blankTypeDegree == null) {
        break missingId;
      }

      id = R.id.choseEndDate;
      AppCompatImageView choseEndDate = ViewBindings.findChildViewById(rootView, id);
      if (choseEndDate == null) {
        break missingId;
      }

      id = R.id.choseStartDate;
      AppCompatImageView choseStartDate = ViewBindings.findChildViewById(rootView, id);
      if (choseStartDate == null) {
        break missingId;
      }

      id = R.id.classContainer;
      RelativeLayout classContainer = ViewBindings.findChildViewById(rootView, id);
      if (classContainer == null) {
        break missingId;
      }

      id = R.id.classLabel;
      AppCompatTextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.classSpinner;
      AppCompatTextView classSpinner = ViewBindings.findChildViewById(rootView, id);
      if (classSpinner == null) {
        break missingId;
      }

      id = R.id.container;
      // Looked up as a ConstraintLayout under the generic id name container. A view of another
      // class with that id fails at this assignment.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.endDate;
      AppCompatTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateContainer;
      RelativeLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.endDateLabel;
      AppCompatTextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.extend;
      Button extend = ViewBindings.findChildViewById(rootView, id);
      if (extend == null) {
        break missingId;
      }

      id = R.id.extendProgressBar;
      ProgressBar extendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (extendProgressBar == null) {
        break missingId;
      }

      id = R.id.fileCount;
      EditText fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.fileCountLabel;
      AppCompatTextView fileCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (fileCountLabel == null) {
        break missingId;
      }

      id = R.id.fileRandomCheckBox;
      AppCompatCheckBox fileRandomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fileRandomCheckBox == null) {
        break missingId;
      }

      id = R.id.fileTypeDegree;
      EditText fileTypeDegree = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeDegree == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Because the variable is typed View, any view class carrying this id passes. Only its
      // absence can break here.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.list;
      // A view with this id that is not a RecyclerView, or a subclass of it, throws on assignment
      // rather than being reported as missing.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.maxDegree;
      EditText maxDegree = ViewBindings.findChildViewById(rootView, id);
      if (maxDegree == null) {
        break missingId;
      }

      id = R.id.maxDegreeLabel;
      AppCompatTextView maxDegreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxDegreeLabel == null) {
        break missingId;
      }

      id = R.id.multiChoiceCount;
      EditText multiChoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceCount == null) {
        break missingId;
      }

      id = R.id.multiChoiceCountLabel;
      AppCompatTextView multiChoiceCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceCountLabel == null) {
        break missingId;
      }

      id = R.id.multiChoiceDegree;
      EditText multiChoiceDegree = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceDegree == null) {
        break missingId;
      }

      id = R.id.multiChoiceRandomCheckBox;
      AppCompatCheckBox multiChoiceRandomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceRandomCheckBox == null) {
        break missingId;
      }

      id = R.id.numberCount;
      EditText numberCount = ViewBindings.findChildViewById(rootView, id);
      if (numberCount == null) {
        break missingId;
      }

      id = R.id.numberCountLabel;
      AppCompatTextView numberCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberCountLabel == null) {
        break missingId;
      }

      id = R.id.numberRandomCheckBox;
      AppCompatCheckBox numberRandomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (numberRandomCheckBox == null) {
        break missingId;
      }

      id = R.id.numberTypeDegree;
      EditText numberTypeDegree = ViewBindings.findChildViewById(rootView, id);
      if (numberTypeDegree == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionsLabel;
      AppCompatTextView questionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionsLabel == null) {
        break missingId;
      }

      id = R.id.quizDescription;
      EditText quizDescription = ViewBindings.findChildViewById(rootView, id);
      if (quizDescription == null) {
        break missingId;
      }

      id = R.id.quizDescriptionLabel;
      AppCompatTextView quizDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (quizDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.quizTitle;
      EditText quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.quizTitleLabel;
      AppCompatTextView quizTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (quizTitleLabel == null) {
        break missingId;
      }

      id = R.id.randomCheckBox;
      // The overall random check box is looked up separately from the six per-family check boxes.
      // Each of the seven check boxes has its own id and its own null check.
      AppCompatCheckBox randomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (randomCheckBox == null) {
        break missingId;
      }

      id = R.id.randomDeliveryOptions;
      ConstraintLayout randomDeliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (randomDeliveryOptions == null) {
        break missingId;
      }

      id = R.id.randomLabel;
      AppCompatTextView randomLabel = ViewBindings.findChildViewById(rootView, id);
      if (randomLabel == null) {
        break missingId;
      }

      id = R.id.singleChoiceCount;
      EditText singleChoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceCount == null) {
        break missingId;
      }

      id = R.id.singleChoiceCountLabel;
      AppCompatTextView singleChoiceCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceCountLabel == null) {
        break missingId;
      }

      id = R.id.singleChoiceDegree;
      EditText singleChoiceDegree = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceDegree == null) {
        break missingId;
      }

      id = R.id.singleChoiceRandomCheckBox;
      AppCompatCheckBox singleChoiceRandomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceRandomCheckBox == null) {
        break missingId;
      }

      id = R.id.spinnerArrow;
      AppCompatImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.startDate;
      AppCompatTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateContainer;
      RelativeLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      AppCompatTextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit uses the project's Button type like addQuestion and extend. The same class must be
      // used in the layout for the cast to succeed.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textCount;
      EditText textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textCountLabel;
      AppCompatTextView textCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCountLabel == null) {
        break missingId;
      }

      id = R.id.textRandomCheckBox;
      AppCompatCheckBox textRandomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (textRandomCheckBox == null) {
        break missingId;
      }

      id = R.id.textTypeDegree;
      // The last lookup. Reaching the return below means every required view was found, which is
      // what lets the constructor rely on non-null arguments.
      EditText textTypeDegree = ViewBindings.findChildViewById(rootView, id);
      if (textTypeDegree == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all children are found. A root of another
      // class throws ClassCastException here, and only once the whole layout has passed the
      // lookups. The argument order follows the constructor's parameter order one for one.
      return new TeFragmentAddQuizBinding((NestedScrollView) rootView, addQuestion, blankCount,
          blankCountLabel, blankRandomCheckBox, blankTypeDegree, choseEndDate, choseStartDate,
          classContainer, classLabel, classSpinner, container, endDate, endDateContainer,
          endDateLabel, extend, extendProgressBar, fileCount, fileCountLabel, fileRandomCheckBox,
          fileTypeDegree, guideline, list, maxDegree, maxDegreeLabel, multiChoiceCount,
          multiChoiceCountLabel, multiChoiceDegree, multiChoiceRandomCheckBox, numberCount,
          numberCountLabel, numberRandomCheckBox, numberTypeDegree, progressBar, questionsLabel,
          quizDescription, quizDescriptionLabel, quizTitle, quizTitleLabel, randomCheckBox,
          randomDeliveryOptions, randomLabel, singleChoiceCount, singleChoiceCountLabel,
          singleChoiceDegree, singleChoiceRandomCheckBox, spinnerArrow, startDate,
          startDateContainer, startDateLabel, submit, textCount, textCountLabel, textRandomCheckBox,
          textTypeDegree);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // form, so the message names the missing view readably rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly keeps the @NonNull return contract of bind: callers never get back null or a
    // binding with missing views. Any failed lookup ends here with the name of its view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
