/*
 * Holds the views of a library list row: a CardView root with a LibraryImageView and a title text.
 * Callers get an instance from inflate, which creates the layout and delegates, or from bind on a
 * view already inflated. Both paths end in the same id lookups, image first then title, and throw
 * NullPointerException naming the first id not found.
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
import iq.ixnolio.smartschools.customs.views.LibraryImageView;

public final class StListLibraryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LibraryImageView stLibraryItemImage;

  @NonNull
  public final AppCompatTextView stLibraryItemTitle;

  private StListLibraryItemBinding(@NonNull CardView rootView,
      @NonNull LibraryImageView stLibraryItemImage,
      @NonNull AppCompatTextView stLibraryItemTitle) {
    this.rootView = rootView;
    this.stLibraryItemImage = stLibraryItemImage;
    this.stLibraryItemTitle = stLibraryItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent without
    // adding it; the addView below adds it only when attachToParent is true, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.st_list_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListLibraryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.st_library_item_image;
      LibraryImageView stLibraryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (stLibraryItemImage == null) {
        break missingId;
      }

      id = R.id.st_library_item_title;
      AppCompatTextView stLibraryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (stLibraryItemTitle == null) {
        break missingId;
      }

      return new StListLibraryItemBinding((CardView) rootView, stLibraryItemImage,
          stLibraryItemTitle);
    }
    // id still holds the failed lookup, e.g. the title id when the image was found but the title
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
