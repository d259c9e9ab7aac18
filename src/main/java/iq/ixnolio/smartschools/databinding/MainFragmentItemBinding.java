/*
 * Binds the main_fragment_item layout, a CardView root holding an image, a title text and a
 * message count text. inflate creates the tree from the layout and passes its root to bind. bind
 * collects the three children in image, title, count order into final fields. If any child is
 * missing, it throws with the first missing id's name.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class MainFragmentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView menuItemImage;

  @NonNull
  public final AppCompatTextView menuItemTitle;

  @NonNull
  public final AppCompatTextView messageCount;

  private MainFragmentItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView menuItemImage, @NonNull AppCompatTextView menuItemTitle,
      @NonNull AppCompatTextView messageCount) {
    this.rootView = rootView;
    this.menuItemImage = menuItemImage;
    this.menuItemTitle = menuItemTitle;
    this.messageCount = messageCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the card layout params based on parent while
   * leaving it detached for the caller to add.
   */
  @NonNull
  public static MainFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a failed check leaves the id of the view that was missing,
    // e.g. R.id.message_count when only the count text is absent.
    int id;
    missingId: {
      id = R.id.menu_item_image;
      AppCompatImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      AppCompatTextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      id = R.id.message_count;
      AppCompatTextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      // The CardView cast holds only if the layout root is a CardView; messageCount is required
      // like the others, so a layout without it never yields a binding.
      return new MainFragmentItemBinding((CardView) rootView, menuItemImage, menuItemTitle,
          messageCount);
    }
    // The lookup of the name needs the id to exist in these resources; the resulting name ends up
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
