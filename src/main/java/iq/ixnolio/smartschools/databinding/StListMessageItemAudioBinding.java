/*
 * Holds typed references to the fifteen views of the st_list_message_item_audio layout under a
 * RelativeLayout root: four text views, four image views, three layout containers, a progress bar,
 * a seek bar, a DownloadButtonProgress and a SmallBangView. inflate creates the layout and hands
 * its root to bind. bind looks each view up by id in a fixed order and builds the binding only
 * when all fifteen are present. A missing view ends the lookup at once with a NullPointerException
 * naming its resource id, so every public field of a returned instance is non-null. The binding
 * keeps no state beyond these references.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.abdularis.buttonprogress.DownloadButtonProgress;

import iq.ixnolio.smartschools.R;

import xyz.hanks.library.bang.SmallBangView;

/** Implementation of {@link ViewBinding} for {@code st_list_message_item_audio}. */
public final class StListMessageItemAudioBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to RelativeLayout, so a root of any other type
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView playPosition;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView runIcon;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ConstraintLayout stMessageItemContainer;

  @NonNull
  public final AppCompatTextView stMessageItemDate;

  @NonNull
  public final LinearLayout stMessageItemDateCheckContainer;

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
   * Typed RelativeLayout here, while the image item binding types the same id as ConstraintLayout,
   * so code shared by both bindings can only treat it through a common supertype such as
   * ViewGroup.
   */
  @NonNull
  public final RelativeLayout stMessageItemTitleContainer;

  /**
   * Takes the root and each found view in the order bind looked them up; private, so only bind can
   * create an instance, after checking all fifteen views.
   */
  private StListMessageItemAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView duration, @NonNull AppCompatTextView playPosition,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView runIcon,
      @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout stMessageItemContainer,
      @NonNull AppCompatTextView stMessageItemDate,
      @NonNull LinearLayout stMessageItemDateCheckContainer,
      @NonNull DownloadButtonProgress stMessageItemFileProgress,
      @NonNull AppCompatImageView stMessageItemRemove, @NonNull AppCompatImageView stMessageItemRetry,
      @NonNull AppCompatImageView stMessageItemSentDone,
      @NonNull SmallBangView stMessageItemSentDoneBang, @NonNull AppCompatTextView stMessageItemText,
      @NonNull RelativeLayout stMessageItemTitleContainer) {
    this.rootView = rootView;
    this.duration = duration;
    this.playPosition = playPosition;
    this.progressBar = progressBar;
    this.runIcon = runIcon;
    this.seekBar = seekBar;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is the view that gets added to a parent.
    return rootView;
  }

  @NonNull
  public static StListMessageItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMessageItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root, which bind needs, instead of the
    // parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.st_list_message_item_audio, parent, false);
    // Adds the root by hand, so callers must pair attachToParent true with a real, non-null
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMessageItemAudioBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Leaving this labeled block through break is the only way to reach the exception below;
    // falling through to the return needs all fifteen lookups to succeed.
    missingId: {
      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.playPosition;
      AppCompatTextView playPosition = ViewBindings.findChildViewById(rootView, id);
      if (playPosition == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById is generic, so its result takes the type of this local declaration; a
      // view of another class with this id would fail the implicit cast with ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.runIcon;
      AppCompatImageView runIcon = ViewBindings.findChildViewById(rootView, id);
      if (runIcon == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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
      // DownloadButtonProgress and SmallBangView come from external view libraries, and the layout
      // must declare those exact classes (or subclasses) for these lookups to pass the cast.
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

      // Arguments follow the constructor's parameter order; the cast to RelativeLayout fails if
      // the root passed to bind is of another type.
      return new StListMessageItemAudioBinding((RelativeLayout) rootView, duration, playPosition,
          progressBar, runIcon, seekBar, stMessageItemContainer, stMessageItemDate,
          stMessageItemDateCheckContainer, stMessageItemFileProgress, stMessageItemRemove,
          stMessageItemRetry, stMessageItemSentDone, stMessageItemSentDoneBang, stMessageItemText,
          stMessageItemTitleContainer);
    }
    // For example, if the seek bar is missing, id holds R.id.seekBar and the message is "Missing
    // required view with ID: " followed by the full resource name ending in "id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
