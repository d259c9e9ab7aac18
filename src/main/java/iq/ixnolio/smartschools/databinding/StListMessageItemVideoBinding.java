/*
 * Binds the st_list_message_item_video layout, exposing thirteen required child views and a
 * RelativeLayout root as final fields. inflate creates the view tree and hands it to bind. bind
 * looks up imageView, playerViewContainer and runIcon first, then the st_message_item views, and
 * passes all of them to the private constructor. The first lookup that returns null stops the
 * process with a NullPointerException that names the missing ID. A binding therefore never holds a
 * null view.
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
import iq.ixnolio.smartschools.customs.views.SquareFrameLayout;

import xyz.hanks.library.bang.SmallBangView;

public final class StListMessageItemVideoBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot; its declared type is the reason bind casts
   * rootView to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its ID is imageView, not one with the st_message_item prefix, so a layout that renames it
   * fails the first lookup in bind.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Custom container class from this app; the view under playerViewContainer must be this type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareFrameLayout playerViewContainer;

  @NonNull
  public final AppCompatImageView runIcon;

  @NonNull
  public final ConstraintLayout stMessageItemContainer;

  @NonNull
  public final AppCompatTextView stMessageItemDate;

  @NonNull
  public final LinearLayout stMessageItemDateCheckContainer;

  /**
   * Must be a DownloadButtonProgress, the same type used under this ID in the received-item
   * layout.
   */
  @NonNull
  public final DownloadButtonProgress stMessageItemFileProgress;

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
   * Typed RelativeLayout, as in the text-item binding; a different container class under this ID
   * fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout stMessageItemTitleContainer;

  /**
   * Only bind calls this, passing thirteen views it has already checked for null, in the same
   * order as the fields.
   */
  private StListMessageItemVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull SquareFrameLayout playerViewContainer,
      @NonNull AppCompatImageView runIcon, @NonNull ConstraintLayout stMessageItemContainer,
      @NonNull AppCompatTextView stMessageItemDate,
      @NonNull LinearLayout stMessageItemDateCheckContainer,
      @NonNull DownloadButtonProgress stMessageItemFileProgress,
      @NonNull AppCompatImageView stMessageItemRemove,
      @NonNull AppCompatImageView stMessageItemRetry,
      @NonNull AppCompatImageView stMessageItemSentDone,
      @NonNull SmallBangView stMessageItemSentDoneBang, @NonNull AppCompatTextView stMessageItemText,
      @NonNull RelativeLayout stMessageItemTitleContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playerViewContainer = playerViewContainer;
    this.runIcon = runIcon;
    this.stMessageItemContainer = stMessageItemContainer;
    this.stMessageItemDate = stMessageItemDate;
    this.stMessageItemDateCheckContainer = stMessageItemDateCheckContainer;
    this.stMessageItemFileProgress = stMessageItemFileProgress;
    this.stMessageItemRemove = stMessageItemRemove;
    this.stMessageItemRetry = stMessageItemRetry;
    this.stMessageItemSentDone = stMessageItemSentDone;
    this.stMessageItemSentDoneBang = stMessageItemSentDoneBang;
    this.stMessageItemText = stMessageItemText;
    this.stMessageItemTitleContainer = stMessageItemTitleContainer;
  }

  /**
   * Returns the root given to bind, unchanged.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static StListMessageItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMessageItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attaching, the view is added manually below so that the
    // inflated root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.st_list_message_item_video, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the layout surfaces here as bind's exception, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Usable on any view inflated from this layout, such as a recycled row; lookups cover only the
   * descendants of rootView.
   */
  @NonNull
  public static StListMessageItemVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // A break from any step skips the constructor call and falls through to building the error
    // message.
    missingId: {
      // Checked first, so a layout missing both this view and st_message_item_text reports this
      // one.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playerViewContainer;
      SquareFrameLayout playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      // Example: with imageView and playerViewContainer present but no runIcon, id stops at
      // R.id.runIcon and the thrown message names it.
      id = R.id.runIcon;
      AppCompatImageView runIcon = ViewBindings.findChildViewById(rootView, id);
      if (runIcon == null) {
        break missingId;
      }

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

      // The root's type is checked only here; a non-RelativeLayout root throws ClassCastException
      // even after all thirteen lookups pass.
      return new StListMessageItemVideoBinding((RelativeLayout) rootView, imageView,
          playerViewContainer, runIcon, stMessageItemContainer, stMessageItemDate,
          stMessageItemDateCheckContainer, stMessageItemFileProgress, stMessageItemRemove,
          stMessageItemRetry, stMessageItemSentDone, stMessageItemSentDoneBang, stMessageItemText,
          stMessageItemTitleContainer);
    }
    // Builds a readable resource name from the ID that failed; getResourceName itself throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
