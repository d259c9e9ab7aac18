/*
 * Gives typed access to the tnotification_item layout: a CardView root with text views for title,
 * destination and dates, a ProgressBar, and a seen section with its percentage labels. inflate
 * builds the tree, and bind fills every field by ID lookup except cardView, which is the root
 * itself. Nothing here sets text or progress; callers write to the public fields after binding.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TnotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root returned by getRoot, since bind assigns it from the cast root
   * rather than from a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView dateDay;

  @NonNull
  public final AppCompatTextView destination;

  /**
   * A child LinearLayout with ID parent; it is unrelated to the parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout seenContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView totalSeenPercent;

  @NonNull
  public final AppCompatTextView viewsPercentageLabel;

  /**
   * bind passes the cast root twice, once as rootView and once as cardView.
   */
  private TnotificationItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView dateDay,
      @NonNull AppCompatTextView destination, @NonNull LinearLayout parent,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout seenContainer,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView totalSeenPercent,
      @NonNull AppCompatTextView viewsPercentageLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.dateDay = dateDay;
    this.destination = destination;
    this.parent = parent;
    this.progress = progress;
    this.seenContainer = seenContainer;
    this.title = title;
    this.totalSeenPercent = totalSeenPercent;
    this.viewsPercentageLabel = viewsPercentageLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TnotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TnotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so bind gets the CardView even when
    // attaching; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tnotification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TnotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException at once. Because this field needs no ID lookup, a missing ID can never
      // be reported for it.
      CardView cardView = (CardView) rootView;

      // Each ID is stored before its lookup; e.g. if progress is the first missing view, the
      // checks stop there with id equal to R.id.progress and the remaining views are never looked
      // up.
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_day;
      AppCompatTextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.destination;
      AppCompatTextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seenContainer;
      ConstraintLayout seenContainer = ViewBindings.findChildViewById(rootView, id);
      if (seenContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalSeenPercent;
      AppCompatTextView totalSeenPercent = ViewBindings.findChildViewById(rootView, id);
      if (totalSeenPercent == null) {
        break missingId;
      }

      id = R.id.viewsPercentageLabel;
      AppCompatTextView viewsPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewsPercentageLabel == null) {
        break missingId;
      }

      // rootView is cast again here; the earlier cast already guarantees this one succeeds.
      return new TnotificationItemBinding((CardView) rootView, cardView, date, dateDay, destination,
          parent, progress, seenContainer, title, totalSeenPercent, viewsPercentageLabel);
    }
    // Resolves the int ID to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
