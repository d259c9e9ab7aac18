/*
 * Binds the st_fragment_main layout, whose root is a SwipeRefreshLayout wrapping a toolbar, an app
 * bar, a nested scroll view, two lists and a profile block. The profile block holds an image, a
 * name, a class label and their container. The inflate overloads build the tree and defer to bind.
 * bind resolves nine children by ID in fixed order and throws on the first one missing. The root
 * is exposed both through getRoot and through the swipeToRefresh field.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.CircleImageView;

public final class StFragmentMainBinding implements ViewBinding {
  /**
   * Same object as swipeToRefresh; getRoot exposes it under the ViewBinding contract with a
   * SwipeRefreshLayout return type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The field name follows the anim_toolbar resource entry that bind looks up.
   */
  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Typed as the library's EasyRecyclerView, while stMainListMenu is a plain RecyclerView, so the
   * two lists offer different APIs.
   */
  @NonNull
  public final EasyRecyclerView stMainList;

  @NonNull
  public final RecyclerView stMainListMenu;

  @NonNull
  public final AppCompatTextView stMainProfileClass;

  @NonNull
  public final LinearLayout stMainProfileContainer;

  @NonNull
  public final CircleImageView stMainProfileImage;

  @NonNull
  public final AppCompatTextView stMainProfileName;

  /**
   * Not looked up by ID: it is the root view itself, so calls on this field act on the same
   * refresh layout getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private StFragmentMainBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Toolbar animToolbar,
      @NonNull AppBarLayout appbar, @NonNull NestedScrollView nestedScroll,
      @NonNull EasyRecyclerView stMainList, @NonNull RecyclerView stMainListMenu,
      @NonNull AppCompatTextView stMainProfileClass, @NonNull LinearLayout stMainProfileContainer,
      @NonNull CircleImageView stMainProfileImage, @NonNull AppCompatTextView stMainProfileName,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appbar = appbar;
    this.nestedScroll = nestedScroll;
    this.stMainList = stMainList;
    this.stMainListMenu = stMainListMenu;
    this.stMainProfileClass = stMainProfileClass;
    this.stMainProfileContainer = stMainProfileContainer;
    this.stMainProfileImage = stMainProfileImage;
    this.stMainProfileName = stMainProfileName;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the addView below is the only attach step, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.st_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written before its lookup, so if nothing in the tree carries
    // st_main_profile_name, the break leaves that ID for the message. Earlier absent views win
    // over later ones.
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

      id = R.id.nestedScroll;
      // The lookup only finds descendants of the root; the root itself is handled separately as
      // swipeToRefresh.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.st_main_list;
      EasyRecyclerView stMainList = ViewBindings.findChildViewById(rootView, id);
      if (stMainList == null) {
        break missingId;
      }

      id = R.id.st_main_list_menu;
      RecyclerView stMainListMenu = ViewBindings.findChildViewById(rootView, id);
      if (stMainListMenu == null) {
        break missingId;
      }

      id = R.id.st_main_profile_class;
      AppCompatTextView stMainProfileClass = ViewBindings.findChildViewById(rootView, id);
      if (stMainProfileClass == null) {
        break missingId;
      }

      id = R.id.st_main_profile_container;
      LinearLayout stMainProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (stMainProfileContainer == null) {
        break missingId;
      }

      id = R.id.st_main_profile_image;
      CircleImageView stMainProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (stMainProfileImage == null) {
        break missingId;
      }

      id = R.id.st_main_profile_name;
      AppCompatTextView stMainProfileName = ViewBindings.findChildViewById(rootView, id);
      if (stMainProfileName == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, because the refresh layout is the layout's
      // top element; the cast fails with ClassCastException for any other root type.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      // The same root is passed twice, once as rootView and once as swipeToRefresh, so both fields
      // point to one view.
      return new StFragmentMainBinding((SwipeRefreshLayout) rootView, animToolbar, appbar,
          nestedScroll, stMainList, stMainListMenu, stMainProfileClass, stMainProfileContainer,
          stMainProfileImage, stMainProfileName, swipeToRefresh);
    }
    // Builds a message such as Missing required view with ID: iq.ixnolio.smartschools:id/appbar
    // when the appbar step failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
