/*
 * Wraps an inflated category list row whose root is a CardView and exposes its single name text
 * view. inflate builds the view tree from the layout, optionally adds it to a parent, and hands it
 * to bind. bind looks up the child by id and either returns a binding or throws naming the missing
 * id.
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

public final class StListLibraryCatItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView stLibraryCatItemName;

  private StListLibraryCatItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView stLibraryCatItemName) {
    this.rootView = rootView;
    this.stLibraryCatItemName = stLibraryCatItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListLibraryCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListLibraryCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.st_list_library_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListLibraryCatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.st_library_cat_item_name;
      AppCompatTextView stLibraryCatItemName = ViewBindings.findChildViewById(rootView, id);
      if (stLibraryCatItemName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root fails here with
      // ClassCastException.
      return new StListLibraryCatItemBinding((CardView) rootView, stLibraryCatItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
