/*
 * Holds typed references to the eleven views of the st_list_message_item_image layout under its
 * RelativeLayout root, including a MessageItemImageView from the app's own views package, a
 * DownloadButtonProgress and a SmallBangView. It follows the same steps as the audio item binding.
 * inflate creates the layout and passes its root to bind, which finds each view by id in order and
 * returns an instance only when all are found. A missing view makes bind throw a
 * NullPointerException naming that view's resource id, so public fields are never null. Several
 * ids are shared with the audio item, but here the title container is a ConstraintLayout.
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

/** Implementation of {@link ViewBinding} for {@code st_list_message_item_image}. */
public final class StListMessageItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout stMessageItemContainer;

  @NonNull
  public final AppCompatTextView stMessageItemDate;

  @NonNull
  public final LinearLayout stMessageItemDateCheckContainer;

  @NonNull
  public final DownloadButtonProgress stMessageItemFileProgress;

  /**
   * Custom view class from the app's customs.views package; its behavior lives in that class, and
   * the layout must use that class for bind's lookup to pass the cast.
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

  /**
   * Same id as the audio item's title container, but typed ConstraintLayout here to match this
   * layout.
   */
  @NonNull
  public final ConstraintLayout stMessageItemTitleContainer;

  /**
   * Private; bind is the only caller and passes each view it found, in the order it looked them
   * up.
   */
  private StListMessageItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout stMessageItemContainer,
      @NonNull AppCompatTextView stMessageItemDate,
      @NonNull LinearLayout stMessageItemDateCheckContainer,
      @NonNull DownloadButtonProgress stMessageItemFileProgress,
      @NonNull MessageItemImageView stMessageItemImage,
      @NonNull AppCompatImageView stMessageItemRemove, @NonNull AppCompatImageView stMessageItemRetry,
      @NonNull AppCompatImageView stMessageItemSentDone,
      @NonNull SmallBangView stMessageItemSentDoneBang, @NonNull AppCompatTextView stMessageItemText,
      @NonNull ConstraintLayout stMessageItemTitleContainer) {
    this.rootView = rootView;
    this.stMessageItemContainer = stMessageItemContainer;
    this.stMessageItemDate = stMessageItemDate;
    this.stMessageItemDateCheckContainer = stMessageItemDateCheckContainer;
    this.stMessageItemFileProgress = stMessageItemFileProgress;
    this.stMessageItemImage = stMessageItemImage;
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

  @NonNull
  public static StListMessageItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMessageItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the new root rather than the parent, which bind
    // requires; attaching happens below instead.
    View root = inflater.inflate(R.layout.st_list_message_item_image, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMessageItemImageBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was missing
    // rather than one found earlier.
    int id;
    // Any missing view jumps past the return to the exception; with eleven checks in fixed order,
    // only the first absent one is reported.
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

      id = R.id.st_message_item_fileProgress;
      DownloadButtonProgress stMessageItemFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (stMessageItemFileProgress == null) {
        break missingId;
      }

      id = R.id.st_message_item_image;
      // The generic lookup casts the result to MessageItemImageView, so a view of a different
      // class at this id throws ClassCastException.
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

      // The cast to RelativeLayout fails if bind was given a root of another type.
      return new StListMessageItemImageBinding((RelativeLayout) rootView, stMessageItemContainer,
          stMessageItemDate, stMessageItemDateCheckContainer, stMessageItemFileProgress,
          stMessageItemImage, stMessageItemRemove, stMessageItemRetry, stMessageItemSentDone,
          stMessageItemSentDoneBang, stMessageItemText, stMessageItemTitleContainer);
    }
    // For example, if st_message_item_image is absent, id still holds R.id.st_message_item_image
    // and the message ends with "id/st_message_item_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
