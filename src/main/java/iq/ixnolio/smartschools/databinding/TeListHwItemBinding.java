/*
 * Gives typed access to the views of the te_list_hw_item layout: a CardView root holding two image
 * views and five text views. Both inflate overloads build the view tree and pass its root to bind.
 * Callers that already hold an inflated root call bind directly. bind looks each child up by id
 * and returns an instance only when all seven are present; otherwise it throws.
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

public final class TeListHwItemBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after every child has been found.
   */
  private TeListHwItemBinding(@NonNull CardView rootView,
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
  public static TeListHwItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListHwItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not the parent, which is
    // what bind needs. A non-null parent still supplies layout params. Attaching is done by hand
    // on the next line, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.te_list_hw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListHwItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was
    // missing. Lookups stop at the first miss: if lock is absent, id holds R.id.lock and score,
    // startDate and title are never searched.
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

      return new TeListHwItemBinding((CardView) rootView, attachment, content, endDate, lock,
          score, startDate, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
