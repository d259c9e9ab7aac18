/*
 * Wraps the st_fragment_info layout, whose root is a CoordinatorLayout, and keeps direct
 * references to four views inside it: a toolbar, an app bar, a collapsing toolbar layout and a
 * circular image. Callers either inflate the layout through one of the inflate overloads, which
 * end in bind, or pass an existing view tree straight to bind. bind finds each view by id in a
 * fixed order and builds the object only when all four are present; otherwise it throws.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.CircleImageView;

public final class StFragmentInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CircleImageView stInfoFirstImage;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private StFragmentInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar animToolbar,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CircleImageView stInfoFirstImage) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.stInfoFirstImage = stInfoFirstImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attachment is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.st_fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.anim_toolbar;
      Toolbar animToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.st_info_first_image;
      CircleImageView stInfoFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstImage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; any other root type makes bind
      // throw ClassCastException instead.
      return new StFragmentInfoBinding((CoordinatorLayout) rootView, animToolbar, appbar,
          collapsingToolbarLayout, stInfoFirstImage);
    }
    // Gives "package:type/entry", for example iq.ixnolio.smartschools:id/appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
