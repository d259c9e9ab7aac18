/*
 * Gives typed access to the seven text views that sit under the CardView root of the
 * te_list_quiz_item layout. The inflate overloads create the tree and pass its root to bind. bind
 * resolves each text view by id and returns an instance only if all of them are found; otherwise
 * it throws.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeListQuizItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final AppCompatTextView endDateLabel;

  @NonNull
  public final AppCompatTextView remainingLabel;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView startDateLabel;

  @NonNull
  public final AppCompatTextView state;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so only bind constructs instances, after confirming that each of the seven children
   * exists.
   */
  private TeListQuizItemBinding(@NonNull CardView rootView, @NonNull AppCompatTextView endDate,
      @NonNull AppCompatTextView endDateLabel, @NonNull AppCompatTextView remainingLabel,
      @NonNull AppCompatTextView startDate, @NonNull AppCompatTextView startDateLabel,
      @NonNull AppCompatTextView state, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.endDateLabel = endDateLabel;
    this.remainingLabel = remainingLabel;
    this.startDate = startDate;
    this.startDateLabel = startDateLabel;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListQuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListQuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent, so bind receives
    // the right view. A given parent still supplies layout params. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.te_list_quiz_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListQuizItemBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break reports the first missing view. For
    // example, with startDateLabel absent, the lookups for endDate, endDateLabel, remainingLabel
    // and startDate succeed and id holds R.id.startDateLabel. state and title are not searched.
    missingId: {
      id = R.id.endDate;
      AppCompatTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateLabel;
      AppCompatTextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.remainingLabel;
      AppCompatTextView remainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingLabel == null) {
        break missingId;
      }

      id = R.id.startDate;
      AppCompatTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      AppCompatTextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new TeListQuizItemBinding((CardView) rootView, endDate, endDateLabel, remainingLabel,
          startDate, startDateLabel, state, title);
    }
    // Using the resource name rather than the raw integer makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
