/*
 * Binds the st_fragment_info_card_5 layout: a CardView root, which is also
 * stInfoFeesListContainer, plus a RecyclerView and a title text view. Either inflate overload
 * creates the tree and calls bind. bind checks the list, takes the root as the container, then
 * checks the title, and throws on the first missing view.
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

public final class StFragmentInfoCard5Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView stInfoFeesList;

  /**
   * Same object as rootView. The constructor takes it after stInfoFeesList, so the arguments in
   * bind must follow that order.
   */
  @NonNull
  public final CardView stInfoFeesListContainer;

  @NonNull
  public final AppCompatTextView stIntoFourthTitle;

  private StFragmentInfoCard5Binding(@NonNull CardView rootView,
      @NonNull RecyclerView stInfoFeesList, @NonNull CardView stInfoFeesListContainer,
      @NonNull AppCompatTextView stIntoFourthTitle) {
    this.rootView = rootView;
    this.stInfoFeesList = stInfoFeesList;
    this.stInfoFeesListContainer = stInfoFeesListContainer;
    this.stIntoFourthTitle = stIntoFourthTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentInfoCard5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentInfoCard5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the detached root is added to it
    // by hand.
    View root = inflater.inflate(R.layout.st_fragment_info_card_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentInfoCard5Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.st_info_fees_list;
      RecyclerView stInfoFeesList = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFeesList == null) {
        break missingId;
      }

      // The root is cast only after the first lookup, so a missing fees list is reported as a
      // missing view even when the root is not a CardView. With the list present, a root of
      // another type throws ClassCastException here.
      CardView stInfoFeesListContainer = (CardView) rootView;

      id = R.id.st_into_fourth_title;
      AppCompatTextView stIntoFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (stIntoFourthTitle == null) {
        break missingId;
      }

      return new StFragmentInfoCard5Binding((CardView) rootView, stInfoFeesList,
          stInfoFeesListContainer, stIntoFourthTitle);
    }
    // For example, iq.ixnolio.smartschools:id/st_info_fees_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
