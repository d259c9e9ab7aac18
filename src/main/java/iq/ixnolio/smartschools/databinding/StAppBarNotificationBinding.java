/*
 * Binds the st_app_bar_notification layout, an AppBarLayout root whose descendants include a
 * Toolbar, an AvatarImageView and title and subtitle text views. Inflation goes through either
 * inflate overload into bind. bind first takes the root itself as stAppBarMain and then looks up
 * the four children by id, reporting the first one absent. The finished holder gives callers final
 * typed references for filling in the header.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;

public final class StAppBarNotificationBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The very view returned by getRoot(). bind obtains it by casting the root, not by searching for
   * an id.
   */
  @NonNull
  public final AppBarLayout stAppBarMain;

  @NonNull
  public final AvatarImageView stToolbarIcon;

  @NonNull
  public final AppCompatTextView stToolbarSubtitle;

  @NonNull
  public final AppCompatTextView stToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private StAppBarNotificationBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout stAppBarMain, @NonNull AvatarImageView stToolbarIcon,
      @NonNull AppCompatTextView stToolbarSubtitle, @NonNull AppCompatTextView stToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.stAppBarMain = stAppBarMain;
    this.stToolbarIcon = stToolbarIcon;
    this.stToolbarSubtitle = stToolbarSubtitle;
    this.stToolbarTitle = stToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StAppBarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StAppBarNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides how layout attributes are read. Attaching is done explicitly below
    // and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.st_app_bar_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StAppBarNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not an AppBarLayout throws
      // ClassCastException before any missing-view check, and the id variable is still unset at
      // this point.
      AppBarLayout stAppBarMain = (AppBarLayout) rootView;

      id = R.id.st_toolbar_icon;
      AvatarImageView stToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (stToolbarIcon == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as stAppBarMain.
      return new StAppBarNotificationBinding((AppBarLayout) rootView, stAppBarMain, stToolbarIcon,
          stToolbarSubtitle, stToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
