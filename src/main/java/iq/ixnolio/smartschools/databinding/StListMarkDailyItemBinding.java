/*
 * Holds typed references to the views of the st_list_mark_daily_item layout: a CardView root, a
 * container, a badge image and five text views. Callers either call inflate, which builds the
 * layout and hands the new root to bind, or pass an existing root straight to bind. bind looks up
 * every required child by id in a fixed order and builds an instance only once all seven are
 * found, so every public field of a returned instance is non-null. If any view is absent, bind
 * throws instead of returning a partial binding.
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

/** Implementation of {@link ViewBinding} for {@code st_list_mark_daily_item}. */
public final class StListMarkDailyItemBinding implements ViewBinding {
  /**
   * The layout's root, typed as CardView because bind casts whatever view it receives to that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat markContainer;

  @NonNull
  public final AppCompatImageView stMarkItemBadge;

  @NonNull
  public final AppCompatTextView stMarkItemExamDate;

  @NonNull
  public final AppCompatTextView stMarkItemExamNote;

  @NonNull
  public final AppCompatTextView stMarkItemMax;

  @NonNull
  public final AppCompatTextView stMarkItemName;

  @NonNull
  public final AppCompatTextView stMarkItemYourDegree;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private StListMarkDailyItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat markContainer, @NonNull AppCompatImageView stMarkItemBadge,
      @NonNull AppCompatTextView stMarkItemExamDate, @NonNull AppCompatTextView stMarkItemExamNote,
      @NonNull AppCompatTextView stMarkItemMax, @NonNull AppCompatTextView stMarkItemName,
      @NonNull AppCompatTextView stMarkItemYourDegree) {
    this.rootView = rootView;
    this.markContainer = markContainer;
    this.stMarkItemBadge = stMarkItemBadge;
    this.stMarkItemExamDate = stMarkItemExamDate;
    this.stMarkItemExamNote = stMarkItemExamNote;
    this.stMarkItemMax = stMarkItemMax;
    this.stMarkItemName = stMarkItemName;
    this.stMarkItemYourDegree = stMarkItemYourDegree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListMarkDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMarkDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true would return the
    // parent instead of the new root, and bind would then search the wrong view; the parent still
    // supplies layout params here.
    View root = inflater.inflate(R.layout.st_list_mark_daily_item, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMarkDailyItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, id still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all seven views were found. Labels and locals are in separate namespaces, so
    // the String named missingId below does not clash.
    missingId: {
      id = R.id.markContainer;
      LinearLayoutCompat markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }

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

      id = R.id.st_mark_item_max;
      AppCompatTextView stMarkItemMax = ViewBindings.findChildViewById(rootView, id);
      if (stMarkItemMax == null) {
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

      // The cast throws ClassCastException if the given root is not a CardView.
      return new StListMarkDailyItemBinding((CardView) rootView, markContainer, stMarkItemBadge,
          stMarkItemExamDate, stMarkItemExamNote, stMarkItemMax, stMarkItemName,
          stMarkItemYourDegree);
    }
    // getResourceName gives the full "package:type/entry" name. For example, a missing badge gives
    // a message ending in "id/st_mark_item_badge". Only the first missing view in check order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
