/*
 * Binds a homework list card with seven required children: attachment and lock images, and
 * content, start date, end date, score and title texts. inflate builds
 * R.layout.st_list_homework_item and passes the root to bind. bind checks the children one by one
 * and throws a NullPointerException naming the first missing id, so a returned binding always has
 * all seven fields set. Unlike StListHwItemBinding, this class treats score as mandatory.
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

public final class StListHomeworkItemBinding implements ViewBinding {
  /**
   * The card root, returned by getRoot with its CardView type.
   */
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

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from bind once all seven lookups have succeeded.
   */
  private StListHomeworkItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView attachment, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView endDate, @NonNull AppCompatImageView lock,
      @NonNull AppCompatTextView score, @NonNull AppCompatTextView startDate,
      @NonNull AppCompatTextView title) {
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
  public static StListHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the card stays detached and its root layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, and that call
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.st_list_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListHomeworkItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is attachment, content, endDate, lock, score, startDate, title. Only the first missing
    // view is reported, even when several are absent.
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

      // score is required here, so a layout without it makes bind throw even though every other
      // view is present.
      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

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

      // The cast to CardView assumes the layout root is a card; any other type throws a
      // ClassCastException.
      return new StListHomeworkItemBinding((CardView) rootView, attachment, content, endDate, lock,
          score, startDate, title);
    }
    // id still holds the failed lookup's resource id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
