/*
 * Gives typed access to the te_list_quiz_results_answer layout: a CardView root holding a
 * LinearLayoutCompat, a customs.views Button, a RecyclerView and two text views. The inflate
 * overloads build the tree and pass its root to bind. bind finds the five children by id in field
 * order and returns an instance only when all of them are present.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class TeListQuizResultsAnswerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat answersContainer;

  /**
   * This is customs.views.Button, not android.widget.Button, so code that uses this field works
   * with that class's API.
   */
  @NonNull
  public final Button changeDegreeButton;

  @NonNull
  public final AppCompatTextView degree;

  /**
   * Found like the other children. bind only checks that it exists; it sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final AppCompatTextView title;

  private TeListQuizResultsAnswerBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat answersContainer, @NonNull Button changeDegreeButton,
      @NonNull AppCompatTextView degree, @NonNull RecyclerView filesList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.answersContainer = answersContainer;
    this.changeDegreeButton = changeDegreeButton;
    this.degree = degree;
    this.filesList = filesList;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListQuizResultsAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListQuizResultsAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind. Because attaching is
    // done by hand afterward, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.te_list_quiz_results_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListQuizResultsAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the missing view. If
    // filesList is absent, the exception names it and title is never searched.
    missingId: {
      id = R.id.answersContainer;
      LinearLayoutCompat answersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersContainer == null) {
        break missingId;
      }

      id = R.id.changeDegreeButton;
      Button changeDegreeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDegreeButton == null) {
        break missingId;
      }

      id = R.id.degree;
      AppCompatTextView degree = ViewBindings.findChildViewById(rootView, id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.filesList;
      RecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TeListQuizResultsAnswerBinding((CardView) rootView, answersContainer,
          changeDegreeButton, degree, filesList, title);
    }
    // Turns the numeric id into its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
