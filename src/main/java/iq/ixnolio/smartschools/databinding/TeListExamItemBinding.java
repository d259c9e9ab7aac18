/*
 * Gives typed access to an exam row card: eleven child views covering an exam name, a date, four
 * numbered labels, max and min degree texts and three ConstraintLayouts grouping the degree areas.
 * inflate creates the tree from the row layout and passes it to bind. bind resolves every child by
 * id before calling the private constructor, so any missing child ends in an exception and no
 * partly filled binding exists. The public fields are final, so each instance stays tied to the
 * one view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeListExamItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView examName;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView maxDegree;

  @NonNull
  public final ConstraintLayout maxDegreeLayout;

  @NonNull
  public final AppCompatTextView minDegree;

  @NonNull
  public final ConstraintLayout minDegreeLayout;

  @NonNull
  public final ConstraintLayout ratingDegreeLayout;

  private TeListExamItemBinding(@NonNull CardView rootView, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView examName, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatTextView label4, @NonNull AppCompatTextView maxDegree,
      @NonNull ConstraintLayout maxDegreeLayout, @NonNull AppCompatTextView minDegree,
      @NonNull ConstraintLayout minDegreeLayout, @NonNull ConstraintLayout ratingDegreeLayout) {
    this.rootView = rootView;
    this.date = date;
    this.examName = examName;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.maxDegree = maxDegree;
    this.maxDegreeLayout = maxDegreeLayout;
    this.minDegree = minDegree;
    this.minDegreeLayout = minDegreeLayout;
    this.ratingDegreeLayout = ratingDegreeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no layout parameters; the
    // three-argument form takes them from the given parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the card root that bind expects, not the parent. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.te_list_exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself, so the
   * ids must sit on views below the card.
   */
  @NonNull
  public static TeListExamItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.date;
      // Each found view is cast to the declared type on assignment, so a child with the right id
      // but another class throws ClassCastException instead of the missing-id message below.
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.examName;
      AppCompatTextView examName = ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.label1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.maxDegree;
      AppCompatTextView maxDegree = ViewBindings.findChildViewById(rootView, id);
      if (maxDegree == null) {
        break missingId;
      }

      id = R.id.maxDegreeLayout;
      ConstraintLayout maxDegreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxDegreeLayout == null) {
        break missingId;
      }

      id = R.id.minDegree;
      AppCompatTextView minDegree = ViewBindings.findChildViewById(rootView, id);
      if (minDegree == null) {
        break missingId;
      }

      id = R.id.minDegreeLayout;
      ConstraintLayout minDegreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (minDegreeLayout == null) {
        break missingId;
      }

      id = R.id.ratingDegreeLayout;
      ConstraintLayout ratingDegreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingDegreeLayout == null) {
        break missingId;
      }

      // This line runs only once all eleven lookups have succeeded; the cast to CardView fails if
      // the layout's root is some other view type.
      return new TeListExamItemBinding((CardView) rootView, date, examName, label1, label2, label3,
          label4, maxDegree, maxDegreeLayout, minDegree, minDegreeLayout, ratingDegreeLayout);
    }
    // Reached only through a break, with id still holding the last id tried: if date and examName
    // resolve but label1 does not, the message ends with label1's full resource name in
    // package:id/label1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
