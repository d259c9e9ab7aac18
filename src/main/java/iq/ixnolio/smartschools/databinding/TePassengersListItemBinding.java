/*
 * Binds te_passengers_list_item, a CardView holding a passenger avatar, a name text, a location
 * icon and two buttons of the app's own Button class. inflate builds the card and delegates to
 * bind. bind resolves the five children by id in this order: arrive button, image, location, name,
 * near button. It builds the binding only when all five are found. Callers read the public fields,
 * and getRoot returns the card.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;
import iq.ixnolio.smartschools.customs.views.Button;

public final class TePassengersListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Uses the app's Button type from customs.views, not android.widget.Button; if the view under
   * this id is of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button passengerArriveButton;

  @NonNull
  public final AvatarImageView passengerImage;

  @NonNull
  public final ImageView passengerLocation;

  @NonNull
  public final AppCompatTextView passengerName;

  @NonNull
  public final Button passengerNearButton;

  private TePassengersListItemBinding(@NonNull CardView rootView,
      @NonNull Button passengerArriveButton, @NonNull AvatarImageView passengerImage,
      @NonNull ImageView passengerLocation, @NonNull AppCompatTextView passengerName,
      @NonNull Button passengerNearButton) {
    this.rootView = rootView;
    this.passengerArriveButton = passengerArriveButton;
    this.passengerImage = passengerImage;
    this.passengerLocation = passengerLocation;
    this.passengerName = passengerName;
    this.passengerNearButton = passengerNearButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TePassengersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TePassengersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself; attaching afterwards keeps bind working on the card
    // instead of on the parent.
    View root = inflater.inflate(R.layout.te_passengers_list_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TePassengersListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the earliest
      // one; e.g. if both passenger_image and passenger_name are missing, only passenger_image is
      // reported.
      id = R.id.passenger_arrive_button;
      Button passengerArriveButton = ViewBindings.findChildViewById(rootView, id);
      if (passengerArriveButton == null) {
        break missingId;
      }

      id = R.id.passenger_image;
      AvatarImageView passengerImage = ViewBindings.findChildViewById(rootView, id);
      if (passengerImage == null) {
        break missingId;
      }

      id = R.id.passenger_location;
      ImageView passengerLocation = ViewBindings.findChildViewById(rootView, id);
      if (passengerLocation == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      AppCompatTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passenger_near_button;
      Button passengerNearButton = ViewBindings.findChildViewById(rootView, id);
      if (passengerNearButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new TePassengersListItemBinding((CardView) rootView, passengerArriveButton,
          passengerImage, passengerLocation, passengerName, passengerNearButton);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
