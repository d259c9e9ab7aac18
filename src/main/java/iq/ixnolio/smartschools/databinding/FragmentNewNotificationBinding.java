/*
 * Wraps the fragment_new_notification layout, whose root is a FrameLayout with no child views
 * referenced, so the binding holds only that root and bind does no id lookups.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import iq.ixnolio.smartschools.R;

public final class FragmentNewNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentNewNotificationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching happens in the next step so
    // that bind receives the root itself.
    View root = inflater.inflate(R.layout.fragment_new_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewNotificationBinding bind(@NonNull View rootView) {
    // Needed because nothing else in bind touches rootView; without it, casting null to
    // FrameLayout succeeds and a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    return new FragmentNewNotificationBinding((FrameLayout) rootView);
  }
}
