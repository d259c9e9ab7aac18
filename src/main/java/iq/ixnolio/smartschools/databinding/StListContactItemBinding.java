/*
 * Binds the views of a contact list card: name, detail and messages texts and an AvatarImageView.
 * Both inflate methods build R.layout.st_list_contact_item and funnel into bind. bind resolves the
 * four children in a fixed order and builds the immutable binding only when every one is present.
 * A failed lookup ends in a NullPointerException carrying that id's resource name, so a mismatch
 * between layout and binding surfaces at bind time rather than at the first use of a field.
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

public final class StListContactItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView stContactItemDetail;

  @NonNull
  public final AvatarImageView stContactItemImage;

  @NonNull
  public final AppCompatTextView stContactItemMessages;

  @NonNull
  public final AppCompatTextView stContactItemName;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private StListContactItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView stContactItemDetail,
      @NonNull AvatarImageView stContactItemImage,
      @NonNull AppCompatTextView stContactItemMessages,
      @NonNull AppCompatTextView stContactItemName) {
    this.rootView = rootView;
    this.stContactItemDetail = stContactItemDetail;
    this.stContactItemImage = stContactItemImage;
    this.stContactItemMessages = stContactItemMessages;
    this.stContactItemName = stContactItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that bind receives the card; attaching, when asked for, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.st_list_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListContactItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is detail, image, messages, name; the first null among them decides which id
    // the error names.
    missingId: {
      id = R.id.st_contact_item_detail;
      AppCompatTextView stContactItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (stContactItemDetail == null) {
        break missingId;
      }

      id = R.id.st_contact_item_image;
      // findChildViewById's generic return is cast to AvatarImageView on assignment. A view with
      // this id but of another class therefore fails with a ClassCastException, not with the
      // missing-view error.
      AvatarImageView stContactItemImage = ViewBindings.findChildViewById(rootView, id);
      if (stContactItemImage == null) {
        break missingId;
      }

      id = R.id.st_contact_item_messages;
      AppCompatTextView stContactItemMessages = ViewBindings.findChildViewById(rootView, id);
      if (stContactItemMessages == null) {
        break missingId;
      }

      id = R.id.st_contact_item_name;
      AppCompatTextView stContactItemName = ViewBindings.findChildViewById(rootView, id);
      if (stContactItemName == null) {
        break missingId;
      }

      return new StListContactItemBinding((CardView) rootView, stContactItemDetail,
          stContactItemImage, stContactItemMessages, stContactItemName);
    }
    // getResourceName needs the failing id still in id, which is why each step assigns id before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
