/*
 * Gives typed, non-null access to the views of the st_list_message_item_recieved layout, so
 * callers read fields instead of doing their own ID lookups. Both inflate overloads lead into
 * bind, which looks up twelve child views by ID in a fixed order and then passes them, with the
 * root, to the private constructor. The fields are final and set only there, so a binding never
 * changes which views it refers to. If any one view is absent, no binding is built and bind throws
 * instead.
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

import com.github.abdularis.buttonprogress.DownloadButtonProgress;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.MessageItemImageView;

import xyz.hanks.library.bang.SmallBangView;

public final class StListMessageItemRecievedBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as RelativeLayout; it is private and reached only through
   * getRoot.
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
  public final AppCompatImageView stMessageItemFileIcon;

  @NonNull
  public final DownloadButtonProgress stMessageItemFileProgress;

  /**
   * Custom view type from this app; the view under st_message_item_image must be this class, or
   * the generic lookup result fails its cast when it is assigned in bind.
   */
  @NonNull
  public final MessageItemImageView stMessageItemImage;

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

  @NonNull
  public final ConstraintLayout stMessageItemTitleContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private StListMessageItemRecievedBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout stMessageItemContainer, @NonNull AppCompatTextView stMessageItemDate,
      @NonNull LinearLayout stMessageItemDateCheckContainer,
      @NonNull AppCompatImageView stMessageItemFileIcon,
      @NonNull DownloadButtonProgress stMessageItemFileProgress,
      @NonNull MessageItemImageView stMessageItemImage,
      @NonNull AppCompatImageView stMessageItemRemove,
      @NonNull AppCompatImageView stMessageItemRetry,
      @NonNull AppCompatImageView stMessageItemSentDone,
      @NonNull SmallBangView stMessageItemSentDoneBang, @NonNull AppCompatTextView stMessageItemText,
      @NonNull ConstraintLayout stMessageItemTitleContainer) {
    this.rootView = rootView;
    this.stMessageItemContainer = stMessageItemContainer;
    this.stMessageItemDate = stMessageItemDate;
    this.stMessageItemDateCheckContainer = stMessageItemDateCheckContainer;
    this.stMessageItemFileIcon = stMessageItemFileIcon;
    this.stMessageItemFileProgress = stMessageItemFileProgress;
    this.stMessageItemImage = stMessageItemImage;
    this.stMessageItemRemove = stMessageItemRemove;
    this.stMessageItemRetry = stMessageItemRetry;
    this.stMessageItemSentDone = stMessageItemSentDone;
    this.stMessageItemSentDoneBang = stMessageItemSentDoneBang;
    this.stMessageItemText = stMessageItemText;
    this.stMessageItemTitleContainer = stMessageItemTitleContainer;
  }

  /**
   * Meets the ViewBinding contract with the same root that was passed to bind, typed here as
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from the XML root are not applied and the view stays
   * detached until the caller adds it.
   */
  @NonNull
  public static StListMessageItemRecievedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMessageItemRecievedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the inflater still builds layout params
    // matching parent but returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.st_list_message_item_recieved, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so it is already attached if bind then throws.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; each lookup searches the descendants of rootView, not
   * rootView itself.
   */
  @NonNull
  public static StListMessageItemRecievedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each break jumps past the return to the throw below; reaching the return means all twelve
    // lookups succeeded.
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

      id = R.id.st_message_item_fileIcon;
      AppCompatImageView stMessageItemFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemFileIcon == null) {
        break missingId;
      }

      // Example: if only this view is absent, the first four lookups pass, id is left at
      // st_message_item_fileProgress, and the message names it.
      id = R.id.st_message_item_fileProgress;
      DownloadButtonProgress stMessageItemFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemFileProgress == null) {
        break missingId;
      }

      id = R.id.st_message_item_image;
      MessageItemImageView stMessageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemImage == null) {
        break missingId;
      }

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
      ConstraintLayout stMessageItemTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemTitleContainer == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout throws ClassCastException even
      // when every child exists.
      return new StListMessageItemRecievedBinding((RelativeLayout) rootView, stMessageItemContainer,
          stMessageItemDate, stMessageItemDateCheckContainer, stMessageItemFileIcon,
          stMessageItemFileProgress, stMessageItemImage, stMessageItemRemove, stMessageItemRetry,
          stMessageItemSentDone, stMessageItemSentDoneBang, stMessageItemText,
          stMessageItemTitleContainer);
    }
    // Turns the int ID into its full package:type/name form for the message; getResourceName
    // throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
