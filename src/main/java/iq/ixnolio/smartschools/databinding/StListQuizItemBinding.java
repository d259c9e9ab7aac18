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

public final class StListQuizItemBinding implements ViewBinding {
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

  private StListQuizItemBinding(@NonNull CardView rootView, @NonNull AppCompatTextView endDate,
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

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout parameters
   * until a container adds it.
   */
  @NonNull
  public static StListQuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build matching layout parameters while still returning the
   * row itself; attaching, if asked for, is done by addView and needs a non-null parent.
   */
  @NonNull
  public static StListQuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_list_quiz_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListQuizItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup order is endDate, endDateLabel, remainingLabel, startDate, startDateLabel, state,
      // title; if startDate and title are both absent, the message names startDate.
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

      // The cast to CardView happens after every lookup, so a wrong root type throws
      // ClassCastException here.
      return new StListQuizItemBinding((CardView) rootView, endDate, endDateLabel, remainingLabel,
          startDate, startDateLabel, state, title);
    }
    // The message uses the resource name rather than the number, a string of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
