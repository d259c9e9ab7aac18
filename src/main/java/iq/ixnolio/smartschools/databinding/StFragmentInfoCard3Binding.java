/*
 * Binds the st_fragment_info_card_3 layout: a CardView root that also serves as
 * stInfoRatingsContainer, plus a RecyclerView and one title text view. Either inflate overload
 * creates the tree and calls bind. bind checks the two child views in order and throws on the
 * first that is missing.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StFragmentInfoCard3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView stInfoRatingsContainer;

  @NonNull
  public final RecyclerView stInfoRatingsList;

  @NonNull
  public final AppCompatTextView stIntoThirdTitle;

  private StFragmentInfoCard3Binding(@NonNull CardView rootView,
      @NonNull CardView stInfoRatingsContainer, @NonNull RecyclerView stInfoRatingsList,
      @NonNull AppCompatTextView stIntoThirdTitle) {
    this.rootView = rootView;
    this.stInfoRatingsContainer = stInfoRatingsContainer;
    this.stInfoRatingsList = stInfoRatingsList;
    this.stIntoThirdTitle = stIntoThirdTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentInfoCard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentInfoCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is added to parent by hand when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.st_fragment_info_card_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentInfoCard3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException even
      // when both child views exist.
      CardView stInfoRatingsContainer = (CardView) rootView;

      id = R.id.st_info_ratings_list;
      RecyclerView stInfoRatingsList = ViewBindings.findChildViewById(rootView, id);
      if (stInfoRatingsList == null) {
        break missingId;
      }

      // Checked after the list, so when both views are missing the exception names
      // st_info_ratings_list.
      id = R.id.st_into_third_title;
      AppCompatTextView stIntoThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (stIntoThirdTitle == null) {
        break missingId;
      }

      return new StFragmentInfoCard3Binding((CardView) rootView, stInfoRatingsContainer,
          stInfoRatingsList, stIntoThirdTitle);
    }
    // For example, iq.ixnolio.smartschools:id/st_into_third_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
