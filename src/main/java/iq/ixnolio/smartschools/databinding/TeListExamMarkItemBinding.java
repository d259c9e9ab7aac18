/*
 * Gives typed access to a mark row card: text views for a student name, a mark, a mark dot, a note
 * and a degree date, a LinearLayoutCompat for the mark, and a nested CardView named isChanged.
 * inflate builds the tree and hands it to bind, which resolves all seven children before calling
 * the private constructor. A missing child makes bind throw, naming the first absent id in lookup
 * order, so every field of a returned binding refers to a real view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeListExamMarkItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView degreeDate;

  /**
   * Holds a view, not a flag; whatever state it shows is set on this CardView by the code that
   * uses the binding.
   */
  @NonNull
  public final CardView isChanged;

  @NonNull
  public final AppCompatTextView mark;

  @NonNull
  public final LinearLayoutCompat markContainer;

  @NonNull
  public final AppCompatTextView markDot;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatTextView studentName;

  private TeListExamMarkItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView degreeDate, @NonNull CardView isChanged,
      @NonNull AppCompatTextView mark, @NonNull LinearLayoutCompat markContainer,
      @NonNull AppCompatTextView markDot, @NonNull AppCompatTextView note,
      @NonNull AppCompatTextView studentName) {
    this.rootView = rootView;
    this.degreeDate = degreeDate;
    this.isChanged = isChanged;
    this.mark = mark;
    this.markContainer = markContainer;
    this.markDot = markDot;
    this.note = note;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListExamMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes from the XML give no layout parameters; pass a
    // parent to the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListExamMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the card root. If attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.te_list_exam_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListExamMarkItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.degreeDate;
      AppCompatTextView degreeDate = ViewBindings.findChildViewById(rootView, id);
      if (degreeDate == null) {
        break missingId;
      }

      id = R.id.isChanged;
      // The lookup result is cast to CardView on assignment, so a view with this id of another
      // class throws ClassCastException rather than reaching the missing-id message.
      CardView isChanged = ViewBindings.findChildViewById(rootView, id);
      if (isChanged == null) {
        break missingId;
      }

      id = R.id.mark;
      AppCompatTextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.markContainer;
      LinearLayoutCompat markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }

      id = R.id.markDot;
      AppCompatTextView markDot = ViewBindings.findChildViewById(rootView, id);
      if (markDot == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.studentName;
      AppCompatTextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here after all lookups pass.
      return new TeListExamMarkItemBinding((CardView) rootView, degreeDate, isChanged, mark,
          markContainer, markDot, note, studentName);
    }
    // Reached only by a break; id holds the failed lookup, e.g. if degreeDate, isChanged and mark
    // resolve but markContainer does not, the message ends with the package:id/markContainer
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
