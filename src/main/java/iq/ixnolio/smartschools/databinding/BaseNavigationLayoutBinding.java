/*
 * Binds base_navigation_layout, whose root is a ScrimInsetsFrameLayout holding two RecyclerView
 * menus, a NestedScrollView and an AccountManagerView. bind finds the four children in a fixed
 * order and throws on the first missing one, naming it. Otherwise it casts the root and builds the
 * binding. The inflate overloads create the tree and then call bind.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.scrimInsets.ScrimInsetsFrameLayout;
import iq.ixnolio.smartschools.customs.views.AccountManagerView;

public final class BaseNavigationLayoutBinding implements ViewBinding {
  /**
   * Typed as ScrimInsetsFrameLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  @NonNull
  public final RecyclerView navMainMenu;

  @NonNull
  public final RecyclerView navSecMenu;

  @NonNull
  public final NestedScrollView stBaseNavScroll;

  @NonNull
  public final AccountManagerView stNavAccountManagerView;

  /**
   * Private; only bind creates instances, after checking every argument.
   */
  private BaseNavigationLayoutBinding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull RecyclerView navMainMenu, @NonNull RecyclerView navSecMenu,
      @NonNull NestedScrollView stBaseNavScroll,
      @NonNull AccountManagerView stNavAccountManagerView) {
    this.rootView = rootView;
    this.navMainMenu = navMainMenu;
    this.navSecMenu = navSecMenu;
    this.stBaseNavScroll = stBaseNavScroll;
    this.stNavAccountManagerView = stNavAccountManagerView;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.base_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNavigationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The checks run in declaration order. If nav_sec_menu and st_base_nav_scroll were both
    // absent, the error would name nav_sec_menu, because the first break ends the block.
    missingId: {
      id = R.id.nav_main_menu;
      // Searches the descendants of rootView, not rootView itself.
      RecyclerView navMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (navMainMenu == null) {
        break missingId;
      }

      id = R.id.nav_sec_menu;
      RecyclerView navSecMenu = ViewBindings.findChildViewById(rootView, id);
      if (navSecMenu == null) {
        break missingId;
      }

      id = R.id.st_base_nav_scroll;
      NestedScrollView stBaseNavScroll = ViewBindings.findChildViewById(rootView, id);
      if (stBaseNavScroll == null) {
        break missingId;
      }

      id = R.id.st_nav_account_manager_view;
      AccountManagerView stNavAccountManagerView = ViewBindings.findChildViewById(rootView, id);
      if (stNavAccountManagerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrimInsetsFrameLayout, or a
      // ClassCastException is thrown.
      return new BaseNavigationLayoutBinding((ScrimInsetsFrameLayout) rootView, navMainMenu,
          navSecMenu, stBaseNavScroll, stNavAccountManagerView);
    }
    // Runs only after a break; id holds the failed lookup, which getResourceName turns into a full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
