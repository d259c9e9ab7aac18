/*
 * Binds a daily mark card: a CardView root with a badge image and text views for the name, exam
 * date, exam note and degree. inflate creates the card from its layout and always ends in bind.
 * bind fetches the five children in a fixed order and turns the first missing one into a
 * NullPointerException carrying its resource name.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListMarkDailyItem2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView stMarkItemBadge;

  @NonNull
  public final AppCompatTextView stMarkItemExamDate;

  @NonNull
  public final AppCompatTextView stMarkItemExamNote;

  @NonNull
  public final AppCompatTextView stMarkItemName;

  @NonNull
  public final AppCompatTextView stMarkItemYourDegree;

  /**
   * Private so that bind is the only way to build a binding, after each of its five lookups
   * returned non-null.
   */
  private StListMarkDailyItem2Binding(@NonNull CardView rootView,
      @NonNull AppCompatImageView stMarkItemBadge, @NonNull AppCompatTextView stMarkItemExamDate,
      @NonNull AppCompatTextView stMarkItemExamNote, @NonNull AppCompatTextView stMarkItemName,
      @NonNull AppCompatTextView stMarkItemYourDegree) {
    this.rootView = rootView;
    this.stMarkItemBadge = stMarkItemBadge;
    this.stMarkItemExamDate = stMarkItemExamDate;
    this.stMarkItemExamNote = stMarkItemExamNote;
    this.stMarkItemName = stMarkItemName;
    this.stMarkItemYourDegree = stMarkItemYourDegree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListMarkDailyItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the card is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMarkDailyItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attach false; the card joins the parent
    // through addView below when attachToParent is true, so a null parent must go with false.
    View root = inflater.inflate(R.layout.st_list_mark_daily_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMarkDailyItem2Binding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the id whose view was not found.
    int id;
    missingId: {
      // The badge comes first, so if several children are missing the error names the badge id
      // whenever it is among them.
      id = R.id.st_mark_item_badge;
      AppCompatImageView stMarkItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemBadge == null) {
        break missingId;
      }

      id = R.id.st_mark_item_exam_date;
      AppCompatTextView stMarkItemExamDate = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemExamDate == null) {
        break missingId;
      }

      id = R.id.st_mark_item_exam_note;
      AppCompatTextView stMarkItemExamNote = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemExamNote == null) {
        break missingId;
      }

      id = R.id.st_mark_item_name;
      AppCompatTextView stMarkItemName = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemName == null) {
        break missingId;
      }

      id = R.id.st_mark_item_your_degree;
      AppCompatTextView stMarkItemYourDegree = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemYourDegree == null) {
        break missingId;
      }

      // Reached only once all five lookups succeeded; the cast requires the inflated root to be a
      // CardView.
      return new StListMarkDailyItem2Binding((CardView) rootView, stMarkItemBadge,
          stMarkItemExamDate, stMarkItemExamNote, stMarkItemName, stMarkItemYourDegree);
    }
    // Gives e.g. "iq.ixnolio.smartschools:id/st_mark_item_name", which goes into the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
