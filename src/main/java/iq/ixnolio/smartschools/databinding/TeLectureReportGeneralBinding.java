/*
 * Binds the te_lecture_report_general layout, a SwipeRefreshLayout root with a ConstraintLayout
 * container, a classes count with its label, and three matching student groups named all, finished
 * and opened. Each group has a CardView container, a count, a count label, an empty-state text and
 * a RecyclerView. The inflate overloads build the tree and pass it to bind. bind looks up all
 * eighteen children by id and builds the binding only if every one is present. Otherwise it throws
 * a NullPointerException naming the first missing id in its lookup order.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeLectureReportGeneralBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The five allStudents fields form one group. The finishedStudents and openedStudents fields
   * repeat the same five roles with the same types, so a change to one group's views usually has
   * to be repeated in the other two.
   */
  @NonNull
  public final CardView allStudentsContainer;

  @NonNull
  public final AppCompatTextView allStudentsCount;

  @NonNull
  public final AppCompatTextView allStudentsCountLabel;

  @NonNull
  public final AppCompatTextView allStudentsEmptyView;

  @NonNull
  public final RecyclerView allStudentsList;

  /**
   * classesCount and classesCountLabel stand outside the three student groups; each text view is
   * bound on its own with nothing pairing them.
   */
  @NonNull
  public final AppCompatTextView classesCount;

  @NonNull
  public final AppCompatTextView classesCountLabel;

  /**
   * container is the ConstraintLayout inside the refresh root. It is distinct from the three
   * CardView group containers, which have their own fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView finishedStudentsContainer;

  @NonNull
  public final AppCompatTextView finishedStudentsCount;

  @NonNull
  public final AppCompatTextView finishedStudentsCountLabel;

  @NonNull
  public final AppCompatTextView finishedStudentsEmptyView;

  @NonNull
  public final RecyclerView finishedStudentsList;

  @NonNull
  public final CardView openedStudentsContainer;

  @NonNull
  public final AppCompatTextView openedStudentsCount;

  @NonNull
  public final AppCompatTextView openedStudentsCountLabel;

  @NonNull
  public final AppCompatTextView openedStudentsEmptyView;

  @NonNull
  public final RecyclerView openedStudentsList;

  /**
   * The parameter order must match the single call in bind. Most parameters share the
   * AppCompatTextView type, so swapping two of them still compiles but wires a field to the wrong
   * view, for example a count shown where its label should be.
   */
  private TeLectureReportGeneralBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView allStudentsContainer, @NonNull AppCompatTextView allStudentsCount,
      @NonNull AppCompatTextView allStudentsCountLabel,
      @NonNull AppCompatTextView allStudentsEmptyView, @NonNull RecyclerView allStudentsList,
      @NonNull AppCompatTextView classesCount, @NonNull AppCompatTextView classesCountLabel,
      @NonNull ConstraintLayout container, @NonNull CardView finishedStudentsContainer,
      @NonNull AppCompatTextView finishedStudentsCount,
      @NonNull AppCompatTextView finishedStudentsCountLabel,
      @NonNull AppCompatTextView finishedStudentsEmptyView,
      @NonNull RecyclerView finishedStudentsList, @NonNull CardView openedStudentsContainer,
      @NonNull AppCompatTextView openedStudentsCount,
      @NonNull AppCompatTextView openedStudentsCountLabel,
      @NonNull AppCompatTextView openedStudentsEmptyView,
      @NonNull RecyclerView openedStudentsList) {
    // Assignments only. The constructor does no checks of its own and relies on bind having
    // rejected any null view.
    this.rootView = rootView;
    this.allStudentsContainer = allStudentsContainer;
    this.allStudentsCount = allStudentsCount;
    this.allStudentsCountLabel = allStudentsCountLabel;
    this.allStudentsEmptyView = allStudentsEmptyView;
    this.allStudentsList = allStudentsList;
    this.classesCount = classesCount;
    this.classesCountLabel = classesCountLabel;
    this.container = container;
    this.finishedStudentsContainer = finishedStudentsContainer;
    this.finishedStudentsCount = finishedStudentsCount;
    this.finishedStudentsCountLabel = finishedStudentsCountLabel;
    this.finishedStudentsEmptyView = finishedStudentsEmptyView;
    this.finishedStudentsList = finishedStudentsList;
    this.openedStudentsContainer = openedStudentsContainer;
    this.openedStudentsCount = openedStudentsCount;
    this.openedStudentsCountLabel = openedStudentsCountLabel;
    this.openedStudentsEmptyView = openedStudentsEmptyView;
    this.openedStudentsList = openedStudentsList;
  }

  /**
   * The root is a SwipeRefreshLayout, so callers reach the pull-to-refresh behaviour through
   * getRoot().
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeLectureReportGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeLectureReportGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done manually below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.te_lecture_report_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeLectureReportGeneralBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow field order: the five allStudents views, then classesCount,
    // classesCountLabel and container, then the finished group, then the opened group. Because id
    // is reassigned before each search, if both allStudentsList and openedStudentsList were
    // missing, the exception would name allStudentsList, and later views would not be checked.
    missingId: {
      id = R.id.allStudentsContainer;
      CardView allStudentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allStudentsContainer == null) {
        break missingId;
      }

      id = R.id.allStudentsCount;
      AppCompatTextView allStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (allStudentsCount == null) {
        break missingId;
      }

      id = R.id.allStudentsCountLabel;
      AppCompatTextView allStudentsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (allStudentsCountLabel == null) {
        break missingId;
      }

      id = R.id.allStudentsEmptyView;
      AppCompatTextView allStudentsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (allStudentsEmptyView == null) {
        break missingId;
      }

      id = R.id.allStudentsList;
      RecyclerView allStudentsList = ViewBindings.findChildViewById(rootView, id);
      if (allStudentsList == null) {
        break missingId;
      }

      id = R.id.classesCount;
      AppCompatTextView classesCount = ViewBindings.findChildViewById(rootView, id);
      if (classesCount == null) {
        break missingId;
      }

      id = R.id.classesCountLabel;
      AppCompatTextView classesCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (classesCountLabel == null) {
        break missingId;
      }

      id = R.id.container;
      // This container is searched for among the root's children like every other field. Its id
      // must not be the id of the root itself, which is bound separately through the cast below.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.finishedStudentsContainer;
      CardView finishedStudentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishedStudentsContainer == null) {
        break missingId;
      }

      id = R.id.finishedStudentsCount;
      AppCompatTextView finishedStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (finishedStudentsCount == null) {
        break missingId;
      }

      id = R.id.finishedStudentsCountLabel;
      AppCompatTextView finishedStudentsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishedStudentsCountLabel == null) {
        break missingId;
      }

      id = R.id.finishedStudentsEmptyView;
      AppCompatTextView finishedStudentsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (finishedStudentsEmptyView == null) {
        break missingId;
      }

      id = R.id.finishedStudentsList;
      RecyclerView finishedStudentsList = ViewBindings.findChildViewById(rootView, id);
      if (finishedStudentsList == null) {
        break missingId;
      }

      id = R.id.openedStudentsContainer;
      CardView openedStudentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (openedStudentsContainer == null) {
        break missingId;
      }

      id = R.id.openedStudentsCount;
      AppCompatTextView openedStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (openedStudentsCount == null) {
        break missingId;
      }

      id = R.id.openedStudentsCountLabel;
      AppCompatTextView openedStudentsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (openedStudentsCountLabel == null) {
        break missingId;
      }

      id = R.id.openedStudentsEmptyView;
      AppCompatTextView openedStudentsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (openedStudentsEmptyView == null) {
        break missingId;
      }

      id = R.id.openedStudentsList;
      RecyclerView openedStudentsList = ViewBindings.findChildViewById(rootView, id);
      if (openedStudentsList == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed. A layout whose top element is
      // not a SwipeRefreshLayout therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new TeLectureReportGeneralBinding((SwipeRefreshLayout) rootView, allStudentsContainer,
          allStudentsCount, allStudentsCountLabel, allStudentsEmptyView, allStudentsList,
          classesCount, classesCountLabel, container, finishedStudentsContainer,
          finishedStudentsCount, finishedStudentsCountLabel, finishedStudentsEmptyView,
          finishedStudentsList, openedStudentsContainer, openedStudentsCount,
          openedStudentsCountLabel, openedStudentsEmptyView, openedStudentsList);
    }
    // Reached only by a break, with id left at the lookup that failed. getResourceName gives the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
