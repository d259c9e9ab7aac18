/*
 * Gives typed access to a rating row card: text views for a student name, a mark, a note and a
 * degree date, a nested CardView named isChanged, a LinearLayoutCompat, a badge image and a plain
 * view named selectedCard. inflate builds the tree from the row layout and passes it to bind. bind
 * resolves all eight children by id before calling the private constructor, so a returned binding
 * holds no null view, and a missing child ends in an exception naming the first absent id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeListExamRatingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView degreeDate;

  @NonNull
  public final CardView isChanged;

  /**
   * Bound under its layout id as written, so code that uses this container refers to it by that
   * numbered name.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final AppCompatTextView mark;

  @NonNull
  public final AppCompatTextView note;

  /**
   * Declared as plain View, so a view of any class with this id passes the lookup, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View selectedCard;

  @NonNull
  public final AppCompatImageView stMarkItemBadge;

  @NonNull
  public final AppCompatTextView studentName;

  private TeListExamRatingItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView degreeDate, @NonNull CardView isChanged,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull AppCompatTextView mark,
      @NonNull AppCompatTextView note, @NonNull View selectedCard,
      @NonNull AppCompatImageView stMarkItemBadge, @NonNull AppCompatTextView studentName) {
    this.rootView = rootView;
    this.degreeDate = degreeDate;
    this.isChanged = isChanged;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.mark = mark;
    this.note = note;
    this.selectedCard = selectedCard;
    this.stMarkItemBadge = stMarkItemBadge;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListExamRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListExamRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root, not the parent, goes to bind. If attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.te_list_exam_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListExamRatingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.degreeDate;
      AppCompatTextView degreeDate = ViewBindings.findChildViewById(rootView, id);
      if (degreeDate == null) {
        break missingId;
      }

      id = R.id.isChanged;
      CardView isChanged = ViewBindings.findChildViewById(rootView, id);
      if (isChanged == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.mark;
      AppCompatTextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.selectedCard;
      View selectedCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedCard == null) {
        break missingId;
      }

      // The layout id is written with underscores while the field uses the camel-case form of the
      // same words; both name the same view.
      id = R.id.st_mark_item_badge;
      AppCompatImageView stMarkItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemBadge == null) {
        break missingId;
      }

      id = R.id.studentName;
      AppCompatTextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the cast throws ClassCastException if the root
      // is not a CardView.
      return new TeListExamRatingItemBinding((CardView) rootView, degreeDate, isChanged,
          linearLayoutCompat2, mark, note, selectedCard, stMarkItemBadge, studentName);
    }
    // Reached only through a break with id set to the failed lookup: if the first five resolve but
    // selectedCard is absent, the message ends with the package:id/selectedCard resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
