/*
 * Binds the activity_update_notifications layout: a LinearLayout root with one required
 * FrameLayout child. The inflate overloads build the view tree and pass it to bind. bind returns
 * the binding, or throws when the child is missing.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class ActivityUpdateNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout stNotificationFrame;

  private ActivityUpdateNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout stNotificationFrame) {
    this.rootView = rootView;
    this.stNotificationFrame = stNotificationFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_update_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNotificationsBinding bind(@NonNull View rootView) {
    // Only this one id is checked. The failure message names it through getResourceName.
    FrameLayout stNotificationFrame = ViewBindings.findChildViewById(rootView, R.id.st_notification_frame);
    if (stNotificationFrame == null) {
      String missingId = rootView.getResources().getResourceName(R.id.st_notification_frame);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new ActivityUpdateNotificationsBinding((LinearLayout) rootView, stNotificationFrame);
  }
}
