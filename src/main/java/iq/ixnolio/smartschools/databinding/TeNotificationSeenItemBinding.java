/*
 * Holds typed references to the views of the te_notification_seen_item layout, whose root is a
 * CardView. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * five child views by id in a fixed order and stores them in the final fields. Callers then read
 * the public fields and use getRoot to place the card. If a child is missing, the lookup stops and
 * a NullPointerException names the first absent id.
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
import iq.ixnolio.smartschools.customs.views.AvatarImageView;

public final class TeNotificationSeenItemBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it, and it is the same view that was passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView notificationUnSeen;

  @NonNull
  public final AvatarImageView profileImage;

  @NonNull
  public final AppCompatTextView type;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TeNotificationSeenItemBinding(@NonNull CardView rootView, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView notificationUnSeen,
      @NonNull AvatarImageView profileImage, @NonNull AppCompatTextView type) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.notificationUnSeen = notificationUnSeen;
    this.profileImage = profileImage;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeNotificationSeenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeNotificationSeenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the layout's own root
    // rather than the parent, which is what bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.te_notification_seen_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeNotificationSeenItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notificationUnSeen;
      AppCompatTextView notificationUnSeen = ViewBindings.findChildViewById(rootView, id);
      if (notificationUnSeen == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AvatarImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a CardView.
      return new TeNotificationSeenItemBinding((CardView) rootView, date, name, notificationUnSeen,
          profileImage, type);
    }
    // id still holds the id whose lookup failed, e.g. R.id.name when date was found but name was
    // not; getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
