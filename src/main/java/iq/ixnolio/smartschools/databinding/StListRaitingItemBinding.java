package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListRaitingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView stInfoRatingListDate;

  @NonNull
  public final AppCompatTextView stInfoRatingListTitle;

  private StListRaitingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView stInfoRatingListDate,
      @NonNull AppCompatTextView stInfoRatingListTitle) {
    this.rootView = rootView;
    this.stInfoRatingListDate = stInfoRatingListDate;
    this.stInfoRatingListTitle = stInfoRatingListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StListRaitingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so it returns the row root; when attachToParent is true
   * the row is added by hand, which requires parent to be non-null.
   */
  @NonNull
  public static StListRaitingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_list_raiting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListRaitingItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The date view is checked before the title, so a row missing both reports
      // st_info_rating_list_date.
      id = R.id.st_info_rating_list_date;
      AppCompatTextView stInfoRatingListDate = ViewBindings.findChildViewById(rootView, id);
      if (stInfoRatingListDate == null) {
        break missingId;
      }

      id = R.id.st_info_rating_list_title;
      AppCompatTextView stInfoRatingListTitle = ViewBindings.findChildViewById(rootView, id);
      if (stInfoRatingListTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException here.
      return new StListRaitingItemBinding((ConstraintLayout) rootView, stInfoRatingListDate,
          stInfoRatingListTitle);
    }
    // Only the break path reaches this line; getResourceName gives the readable name for the
    // stored ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
