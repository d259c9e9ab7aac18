/*
 * Wraps a card layout that has no child views with ids, so bind only checks and casts the root.
 * inflate creates the layout, optionally attaches it, and returns the wrapper around that same
 * root view.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import iq.ixnolio.smartschools.R;

public final class StListMainCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private StListMainCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_list_main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMainCardBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here touches rootView, and a cast of null succeeds, so
    // without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StListMainCardBinding((CardView) rootView);
  }
}
