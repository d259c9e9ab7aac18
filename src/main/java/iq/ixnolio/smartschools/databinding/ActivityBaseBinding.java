/*
 * Holds typed references to the views of the activity_base layout: a menu drawer, a cover view,
 * the drawer layout, the main frame and the nested app bar binding. Both inflate methods end in
 * bind, which checks each required child in a fixed order and fails on the first one that is
 * absent. The app bar is found as a plain View and then wrapped by StAppBarMainBinding.bind, so
 * callers reach its children through stAppBarMain.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.ui.BaseMenuDrawer;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseMenuDrawer baseMenuDrawer;

  @NonNull
  public final View cover;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding rather than a view; use its getRoot for the app bar view itself.
   */
  @NonNull
  public final StAppBarMainBinding stAppBarMain;

  @NonNull
  public final FrameLayout stMainFrame;

  private ActivityBaseBinding(@NonNull FrameLayout rootView,
      @NonNull BaseMenuDrawer baseMenuDrawer, @NonNull View cover,
      @NonNull DrawerLayout drawerLayout, @NonNull StAppBarMainBinding stAppBarMain,
      @NonNull FrameLayout stMainFrame) {
    this.rootView = rootView;
    this.baseMenuDrawer = baseMenuDrawer;
    this.cover = cover;
    this.drawerLayout = drawerLayout;
    this.stAppBarMain = stAppBarMain;
    this.stMainFrame = stMainFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params, and attaching
    // is left to addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.baseMenuDrawer;
      // findChildViewById searches the descendants of rootView; null means the layout lacks this
      // id.
      BaseMenuDrawer baseMenuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (baseMenuDrawer == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.st_app_bar_main;
      View stAppBarMain = ViewBindings.findChildViewById(rootView, id);
      if (stAppBarMain == null) {
        break missingId;
      }
      // The nested binding is built only after the app bar view is known to exist.
      StAppBarMainBinding binding_stAppBarMain = StAppBarMainBinding.bind(stAppBarMain);

      id = R.id.st_main_frame;
      FrameLayout stMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (stMainFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityBaseBinding((FrameLayout) rootView, baseMenuDrawer, cover, drawerLayout,
          binding_stAppBarMain, stMainFrame);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName expands
    // it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
