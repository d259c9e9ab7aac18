/*
 * Binds the st_list_message_item_text layout: nine required child views are looked up by ID and
 * stored in final fields, with the root kept behind getRoot. The two inflate methods inflate the
 * layout and then call bind. bind either returns a complete binding or throws, naming the first
 * view it could not find. Most IDs match those of the received-item binding, but here
 * st_message_item_titleContainer must be a RelativeLayout, not a ConstraintLayout.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

import xyz.hanks.library.bang.SmallBangView;

public final class StListMessageItemTextBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout; bind casts to it only after every child is found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout stMessageItemContainer;

  @NonNull
  public final AppCompatTextView stMessageItemDate;

  @NonNull
  public final LinearLayout stMessageItemDateCheckContainer;

  @NonNull
  public final AppCompatImageView stMessageItemRemove;

  @NonNull
  public final AppCompatImageView stMessageItemRetry;

  @NonNull
  public final AppCompatImageView stMessageItemSentDone;

  @NonNull
  public final SmallBangView stMessageItemSentDoneBang;

  @NonNull
  public final AppCompatTextView stMessageItemText;

  /**
   * Unlike the received-item layout, this container is typed RelativeLayout, so a ConstraintLayout
   * under this ID fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout stMessageItemTitleContainer;

  /**
   * Only bind calls this, and only once all nine views are known to be non-null.
   */
  private StListMessageItemTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout stMessageItemContainer, @NonNull AppCompatTextView stMessageItemDate,
      @NonNull LinearLayout stMessageItemDateCheckContainer,
      @NonNull AppCompatImageView stMessageItemRemove,
      @NonNull AppCompatImageView stMessageItemRetry,
      @NonNull AppCompatImageView stMessageItemSentDone,
      @NonNull SmallBangView stMessageItemSentDoneBang, @NonNull AppCompatTextView stMessageItemText,
      @NonNull RelativeLayout stMessageItemTitleContainer) {
    this.rootView = rootView;
    this.stMessageItemContainer = stMessageItemContainer;
    this.stMessageItemDate = stMessageItemDate;
    this.stMessageItemDateCheckContainer = stMessageItemDateCheckContainer;
    this.stMessageItemRemove = stMessageItemRemove;
    this.stMessageItemRetry = stMessageItemRetry;
    this.stMessageItemSentDone = stMessageItemSentDone;
    this.stMessageItemSentDoneBang = stMessageItemSentDoneBang;
    this.stMessageItemText = stMessageItemText;
    this.stMessageItemTitleContainer = stMessageItemTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching; the caller owns placing the returned
   * root in a hierarchy.
   */
  @NonNull
  public static StListMessageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-compatible layout params;
    // any attaching happens in the next step.
    View root = inflater.inflate(R.layout.st_list_message_item_text, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view already inflated from this layout; a root with fewer child views throws instead
   * of returning a partial binding.
   */
  @NonNull
  public static StListMessageItemTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Reaching the return means every lookup matched; any null result jumps straight to the throw
    // after the block.
    missingId: {
      id = R.id.st_message_item_container;
      ConstraintLayout stMessageItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemContainer == null) {
        break missingId;
      }

      id = R.id.st_message_item_date;
      AppCompatTextView stMessageItemDate = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemDate == null) {
        break missingId;
      }

      id = R.id.st_message_item_dateCheckContainer;
      LinearLayout stMessageItemDateCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemDateCheckContainer == null) {
        break missingId;
      }

      // Example: a root with no st_message_item_remove child gets past the first three lookups,
      // leaves id at this value, and the thrown message names it.
      id = R.id.st_message_item_remove;
      AppCompatImageView stMessageItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemRemove == null) {
        break missingId;
      }

      id = R.id.st_message_item_retry;
      AppCompatImageView stMessageItemRetry = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemRetry == null) {
        break missingId;
      }

      id = R.id.st_message_item_sent_done;
      AppCompatImageView stMessageItemSentDone = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemSentDone == null) {
        break missingId;
      }

      id = R.id.st_message_item_sent_done_bang;
      SmallBangView stMessageItemSentDoneBang = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemSentDoneBang == null) {
        break missingId;
      }

      id = R.id.st_message_item_text;
      AppCompatTextView stMessageItemText = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemText == null) {
        break missingId;
      }

      id = R.id.st_message_item_titleContainer;
      RelativeLayout stMessageItemTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemTitleContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // passed.
      return new StListMessageItemTextBinding((RelativeLayout) rootView, stMessageItemContainer,
          stMessageItemDate, stMessageItemDateCheckContainer, stMessageItemRemove,
          stMessageItemRetry, stMessageItemSentDone, stMessageItemSentDoneBang, stMessageItemText,
          stMessageItemTitleContainer);
    }
    // Converts the failed ID to its resource name for the message; an ID these resources lack
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
