/*
 * Binds a course list card: an arrow image, a header FrameLayout, a name text and a RecyclerView
 * field named for marks. The card itself is exposed a second time as stCourseItemRoot. inflate
 * builds R.layout.st_list_course_item and hands the root to bind, which resolves the four children
 * by id and throws a NullPointerException naming the first missing one. The root needs no lookup
 * because it is the view bind was given.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListCourseItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView stCourseItemMark;

  @NonNull
  public final AppCompatTextView stCourseItemName;

  /**
   * Same object as rootView, so callers can reach the card through this public field as well as
   * through getRoot().
   */
  @NonNull
  public final CardView stCourseItemRoot;

  private StListCourseItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView arrow,
      @NonNull FrameLayout header, @NonNull RecyclerView stCourseItemMark,
      @NonNull AppCompatTextView stCourseItemName, @NonNull CardView stCourseItemRoot) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.header = header;
    this.stCourseItemMark = stCourseItemMark;
    this.stCourseItemName = stCourseItemName;
    this.stCourseItemRoot = stCourseItemRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card's layout_ attributes are not applied, and the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView so that bind always receives the inflated card; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.st_list_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListCourseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Four children are checked in the order arrow, header, mark list, name. The root field needs
    // no lookup, so its id can never be the one reported.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.st_course_item_mark;
      RecyclerView stCourseItemMark = ViewBindings.findChildViewById(rootView, id);
      if (stCourseItemMark == null) {
        break missingId;
      }

      id = R.id.st_course_item_name;
      AppCompatTextView stCourseItemName = ViewBindings.findChildViewById(rootView, id);
      if (stCourseItemName == null) {
        break missingId;
      }

      // No null check is needed here: rootView is non-null by contract, and the cast either
      // succeeds or throws a ClassCastException.
      CardView stCourseItemRoot = (CardView) rootView;

      // The first and last arguments are the same card, so getRoot() and stCourseItemRoot always
      // refer to one view.
      return new StListCourseItemBinding((CardView) rootView, arrow, header, stCourseItemMark,
          stCourseItemName, stCourseItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
