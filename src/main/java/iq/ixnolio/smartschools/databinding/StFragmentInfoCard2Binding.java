/*
 * Binds the st_fragment_info_card_2 layout, a CardView holding a RecyclerView, a LinearLayout and
 * four text views. inflate builds the tree and passes it to bind. bind takes the root itself as
 * stInfoFeeContainer, then looks up the other five views in order and throws on the first one
 * missing. As a result, rootView and stInfoFeeContainer are always the same CardView object.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StFragmentInfoCard2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root in bind rather than found by a lookup, so it can never be reported as
   * missing.
   */
  @NonNull
  public final CardView stInfoFeeContainer;

  @NonNull
  public final RecyclerView stInfoFeesList;

  @NonNull
  public final AppCompatTextView stInfoSecondFee;

  @NonNull
  public final LinearLayout stInfoSecondTitles;

  @NonNull
  public final AppCompatTextView stInfoSecondTotalFee;

  @NonNull
  public final AppCompatTextView stIntoFourthTitle;

  @NonNull
  public final AppCompatTextView stIntoSecondTitle;

  private StFragmentInfoCard2Binding(@NonNull CardView rootView,
      @NonNull CardView stInfoFeeContainer, @NonNull RecyclerView stInfoFeesList,
      @NonNull AppCompatTextView stInfoSecondFee, @NonNull LinearLayout stInfoSecondTitles,
      @NonNull AppCompatTextView stInfoSecondTotalFee,
      @NonNull AppCompatTextView stIntoFourthTitle, @NonNull AppCompatTextView stIntoSecondTitle) {
    this.rootView = rootView;
    this.stInfoFeeContainer = stInfoFeeContainer;
    this.stInfoFeesList = stInfoFeesList;
    this.stInfoSecondFee = stInfoSecondFee;
    this.stInfoSecondTitles = stInfoSecondTitles;
    this.stInfoSecondTotalFee = stInfoSecondTotalFee;
    this.stIntoFourthTitle = stIntoFourthTitle;
    this.stIntoSecondTitle = stIntoSecondTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentInfoCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentInfoCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; the
    // inflater itself never attaches the root.
    View root = inflater.inflate(R.layout.st_fragment_info_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentInfoCard2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      // The root is taken as the container with no id check, so a root that is not a CardView
      // fails here with ClassCastException before any child lookup runs.
      CardView stInfoFeeContainer = (CardView) rootView;

      // Five lookups follow, each setting id before its null check. For example, if
      // st_info_second_totalFee is absent, the first three pass, the fourth breaks out, and id is
      // left at R.id.st_info_second_totalFee.
      id = R.id.st_info_fees_list;
      RecyclerView stInfoFeesList = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFeesList == null) {
        break missingId;
      }

      id = R.id.st_info_second_fee;
      AppCompatTextView stInfoSecondFee = ViewBindings.findChildViewById(rootView, id);
      if (stInfoSecondFee == null) {
        break missingId;
      }

      id = R.id.st_info_second_titles;
      LinearLayout stInfoSecondTitles = ViewBindings.findChildViewById(rootView, id);
      if (stInfoSecondTitles == null) {
        break missingId;
      }

      id = R.id.st_info_second_totalFee;
      AppCompatTextView stInfoSecondTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (stInfoSecondTotalFee == null) {
        break missingId;
      }

      id = R.id.st_into_fourth_title;
      AppCompatTextView stIntoFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (stIntoFourthTitle == null) {
        break missingId;
      }

      id = R.id.st_into_second_title;
      AppCompatTextView stIntoSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (stIntoSecondTitle == null) {
        break missingId;
      }

      // The rootView and container arguments are the same CardView, cast again here.
      return new StFragmentInfoCard2Binding((CardView) rootView, stInfoFeeContainer, stInfoFeesList,
          stInfoSecondFee, stInfoSecondTitles, stInfoSecondTotalFee, stIntoFourthTitle,
          stIntoSecondTitle);
    }
    // Produces, for example, iq.ixnolio.smartschools:id/st_info_second_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
