/*
 * Binds the st_fragment_info_card_4 layout, whose CardView root doubles as
 * stInfoBehaviorsContainer and holds a RecyclerView and a title text view. inflate builds the tree
 * and delegates to bind. bind looks up the two children in order and either builds the binding or
 * throws, naming the first missing id.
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

public final class StFragmentInfoCard4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Assigned from the root in bind, never from an id lookup, so this field and rootView are one
   * object.
   */
  @NonNull
  public final CardView stInfoBehaviorsContainer;

  @NonNull
  public final RecyclerView stInfoBehaviorsList;

  @NonNull
  public final AppCompatTextView stIntoFourthTitle;

  private StFragmentInfoCard4Binding(@NonNull CardView rootView,
      @NonNull CardView stInfoBehaviorsContainer, @NonNull RecyclerView stInfoBehaviorsList,
      @NonNull AppCompatTextView stIntoFourthTitle) {
    this.rootView = rootView;
    this.stInfoBehaviorsContainer = stInfoBehaviorsContainer;
    this.stInfoBehaviorsList = stInfoBehaviorsList;
    this.stIntoFourthTitle = stIntoFourthTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentInfoCard4Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached card: with no parent there are no parent-derived layout params, and nothing
    // is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentInfoCard4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_fragment_info_card_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentInfoCard4Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      // This cast runs first, so a root of another type stops bind with ClassCastException before
      // either lookup.
      CardView stInfoBehaviorsContainer = (CardView) rootView;

      id = R.id.st_info_behaviors_list;
      RecyclerView stInfoBehaviorsList = ViewBindings.findChildViewById(rootView, id);
      if (stInfoBehaviorsList == null) {
        break missingId;
      }

      // Reached only if the behaviors list was found; a miss here leaves id at
      // R.id.st_into_fourth_title for the message below.
      id = R.id.st_into_fourth_title;
      AppCompatTextView stIntoFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (stIntoFourthTitle == null) {
        break missingId;
      }

      return new StFragmentInfoCard4Binding((CardView) rootView, stInfoBehaviorsContainer,
          stInfoBehaviorsList, stIntoFourthTitle);
    }
    // For example, iq.ixnolio.smartschools:id/st_info_behaviors_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
