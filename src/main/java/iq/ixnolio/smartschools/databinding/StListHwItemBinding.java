/*
 * Binds a homework-style list card with attachment and lock images and content, start date, end
 * date, score and title texts. Every child except score must be present. inflate builds
 * R.layout.st_list_hw_item and hands the root to bind. bind throws a NullPointerException naming
 * the first required id it cannot find, and otherwise builds the binding with score possibly null.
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

public final class StListHwItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView attachment;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final AppCompatImageView lock;

  /**
   * The only field that can be null, so callers must check it before setting text on it.
   */
  @Nullable
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this; score may arrive as null, and every other argument has passed its null
   * check.
   */
  private StListHwItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView attachment,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView endDate,
      @NonNull AppCompatImageView lock, @Nullable AppCompatTextView score,
      @NonNull AppCompatTextView startDate, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.content = content;
    this.endDate = endDate;
    this.lock = lock;
    this.score = score;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListHwItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the card stays detached and its root layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListHwItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by addView so bind gets the card; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.st_list_hw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListHwItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Required views are checked in the order attachment, content, endDate, lock, startDate,
    // title; score is looked up between lock and startDate but never checked.
    missingId: {
      id = R.id.attachment;
      AppCompatImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.endDate;
      AppCompatTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);

      // id is overwritten without ever being used for score, so a later failure still names the
      // right id, and a missing score never reaches the error path.
      id = R.id.startDate;
      AppCompatTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // score is passed on exactly as found, possibly null.
      return new StListHwItemBinding((CardView) rootView, attachment, content, endDate, lock, score,
          startDate, title);
    }
    // Only a required view's id can reach this point, because the score lookup has no break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
