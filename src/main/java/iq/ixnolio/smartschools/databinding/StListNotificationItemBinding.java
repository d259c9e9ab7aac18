/*
 * Wraps one inflated notification list row, a CardView holding a LinearLayout and five text views,
 * and exposes each view as a final field so callers skip repeated lookups. inflate builds the row
 * from its layout and hands it to bind, which finds every required child by ID and creates the
 * instance only when all are present. The cardView field refers to the same root object as
 * rootView, not to a separate child.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListNotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it for both constructor
   * arguments, so a change through one is seen through the other.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final AppCompatTextView stNotificationItemDate;

  @NonNull
  public final AppCompatTextView stNotificationItemDay;

  @NonNull
  public final AppCompatTextView stNotificationItemDest;

  @NonNull
  public final AppCompatTextView stNotificationItemSender;

  @NonNull
  public final AppCompatTextView stNotificationItemTitle;

  private StListNotificationItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout parent, @NonNull AppCompatTextView stNotificationItemDate,
      @NonNull AppCompatTextView stNotificationItemDay,
      @NonNull AppCompatTextView stNotificationItemDest,
      @NonNull AppCompatTextView stNotificationItemSender,
      @NonNull AppCompatTextView stNotificationItemTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.parent = parent;
    this.stNotificationItemDate = stNotificationItemDate;
    this.stNotificationItemDay = stNotificationItemDay;
    this.stNotificationItemDest = stNotificationItemDest;
    this.stNotificationItemSender = stNotificationItemSender;
    this.stNotificationItemTitle = stNotificationItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout parameters
   * until a container adds it.
   */
  @NonNull
  public static StListNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters, since the inflater is always told not to attach; when
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static StListNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_list_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListNotificationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a CardView fails with ClassCastException
      // rather than the missing-view exception.
      CardView cardView = (CardView) rootView;

      // Lookups run in a fixed order and the first null ends the block; if both parent and the
      // title view were missing, only parent would be named.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.st_notification_item_date;
      AppCompatTextView stNotificationItemDate = ViewBindings.findChildViewById(rootView, id);
      if (stNotificationItemDate == null) {
        break missingId;
      }

      id = R.id.st_notification_item_day;
      AppCompatTextView stNotificationItemDay = ViewBindings.findChildViewById(rootView, id);
      if (stNotificationItemDay == null) {
        break missingId;
      }

      id = R.id.st_notification_item_dest;
      AppCompatTextView stNotificationItemDest = ViewBindings.findChildViewById(rootView, id);
      if (stNotificationItemDest == null) {
        break missingId;
      }

      id = R.id.st_notification_item_sender;
      AppCompatTextView stNotificationItemSender = ViewBindings.findChildViewById(rootView, id);
      if (stNotificationItemSender == null) {
        break missingId;
      }

      id = R.id.st_notification_item_title;
      AppCompatTextView stNotificationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (stNotificationItemTitle == null) {
        break missingId;
      }

      return new StListNotificationItemBinding((CardView) rootView, cardView, parent,
          stNotificationItemDate, stNotificationItemDay, stNotificationItemDest,
          stNotificationItemSender, stNotificationItemTitle);
    }
    // Reached only through break; getResourceName turns the saved numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
