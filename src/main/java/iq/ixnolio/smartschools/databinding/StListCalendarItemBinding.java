/*
 * Holds the date and occasion text views of a calendar list card, found by id under the card root.
 * inflate creates the views from R.layout.st_list_calendar_item and passes the root to bind. bind
 * either returns the binding or throws a NullPointerException naming the missing id, and the
 * private constructor leaves bind as the only factory.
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

public final class StListCalendarItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView stCalendarItemDate;

  @NonNull
  public final AppCompatTextView stCalendarItemOccasion;

  private StListCalendarItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView stCalendarItemDate,
      @NonNull AppCompatTextView stCalendarItemOccasion) {
    this.rootView = rootView;
    this.stCalendarItemDate = stCalendarItemDate;
    this.stCalendarItemOccasion = stCalendarItemOccasion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned unattached and its root layout attributes
    // are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the card, not the parent, as the
    // view passed to bind. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.st_list_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListCalendarItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Date is checked before occasion, so when both are missing the exception reports the date id.
    missingId: {
      id = R.id.st_calendar_item_date;
      AppCompatTextView stCalendarItemDate = ViewBindings.findChildViewById(rootView, id);
      if (stCalendarItemDate == null) {
        break missingId;
      }

      id = R.id.st_calendar_item_occasion;
      AppCompatTextView stCalendarItemOccasion = ViewBindings.findChildViewById(rootView, id);
      if (stCalendarItemOccasion == null) {
        break missingId;
      }

      // The cast matches getRoot's CardView return type; a layout whose root is another view type
      // fails here with a ClassCastException.
      return new StListCalendarItemBinding((CardView) rootView, stCalendarItemDate,
          stCalendarItemOccasion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
