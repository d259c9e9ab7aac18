/*
 * Binds the st_app_bar_main layout, an AppBarLayout root whose descendants include a Toolbar, a
 * title container, title and subtitle text views, an AvatarImageView icon, a MorphButton menu
 * toggle and a lock_screen image. The inflate overloads build the tree and delegate to bind. bind
 * fills seven fields by id lookup and takes the eighth, stAppBarMain, from the root itself. The
 * result is a holder of final references that callers use to set titles, the avatar and the toggle
 * state without searching the tree again.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.wnafee.vector.MorphButton;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;

public final class StAppBarMainBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView lockScreen;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so
   * this field and getRoot() return one instance.
   */
  @NonNull
  public final AppBarLayout stAppBarMain;

  @NonNull
  public final AvatarImageView stToolbarIcon;

  @NonNull
  public final MorphButton stToolbarMenuToggle;

  @NonNull
  public final AppCompatTextView stToolbarSubtitle;

  @NonNull
  public final AppCompatTextView stToolbarTitle;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow bind's call order. rootView and stAppBarMain receive the same view.
   */
  private StAppBarMainBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView lockScreen, @NonNull AppBarLayout stAppBarMain,
      @NonNull AvatarImageView stToolbarIcon, @NonNull MorphButton stToolbarMenuToggle,
      @NonNull AppCompatTextView stToolbarSubtitle, @NonNull AppCompatTextView stToolbarTitle,
      @NonNull LinearLayout titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lockScreen = lockScreen;
    this.stAppBarMain = stAppBarMain;
    this.stToolbarIcon = stToolbarIcon;
    this.stToolbarMenuToggle = stToolbarMenuToggle;
    this.stToolbarSubtitle = stToolbarSubtitle;
    this.stToolbarTitle = stToolbarTitle;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-attribute resolution. The explicit addView below
    // performs the attach and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.st_app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StAppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // lock_screen is looked up before the root is cast. A root of the wrong type that also lacks
    // lock_screen therefore reports the missing id rather than a ClassCastException.
    missingId: {
      id = R.id.lock_screen;
      AppCompatImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so the root cannot be found that way and
      // is cast directly. A root that is not an AppBarLayout throws ClassCastException here.
      AppBarLayout stAppBarMain = (AppBarLayout) rootView;

      id = R.id.st_toolbar_icon;
      AvatarImageView stToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (stToolbarIcon == null) {
        break missingId;
      }

      id = R.id.st_toolbar_menu_toggle;
      MorphButton stToolbarMenuToggle = ViewBindings.findChildViewById(rootView, id);
      if (stToolbarMenuToggle == null) {
        break missingId;
      }

      id = R.id.st_toolbar_subtitle;
      AppCompatTextView stToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.st_toolbar_title;
      AppCompatTextView stToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (stToolbarTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. Both casts yield the same reference that is
      // stored in stAppBarMain.
      return new StAppBarMainBinding((AppBarLayout) rootView, lockScreen, stAppBarMain,
          stToolbarIcon, stToolbarMenuToggle, stToolbarSubtitle, stToolbarTitle, titleContainer,
          toolbar);
    }
    // Example: if every lookup up to st_toolbar_title succeeds but title_container is absent, id
    // holds R.id.title_container and the message ends in package:id/title_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
