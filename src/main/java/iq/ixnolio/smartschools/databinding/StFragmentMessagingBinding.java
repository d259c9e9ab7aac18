/*
 * Binds the st_fragment_messaging layout: a FrameLayout root holding an EasyRecyclerView message
 * list and a SendMessageWidget. inflate creates the tree and calls bind. bind finds both children
 * by ID and returns an object with both set, or throws naming the first absent one.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.student.ui.SendMessageWidget;

public final class StFragmentMessagingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerView list;

  /**
   * Typed as the app's SendMessageWidget, so callers reach the widget's own API without casting.
   */
  @NonNull
  public final SendMessageWidget stMessagingSendGroup;

  private StFragmentMessagingBinding(@NonNull FrameLayout rootView,
      @NonNull EasyRecyclerView list, @NonNull SendMessageWidget stMessagingSendGroup) {
    this.rootView = rootView;
    this.list = list;
    this.stMessagingSendGroup = stMessagingSendGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it afterwards if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.st_fragment_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentMessagingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      EasyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Checked after the list, so this ID appears in the message only when the list was found but
      // the send widget was not.
      id = R.id.st_messaging_send_group;
      SendMessageWidget stMessagingSendGroup = ViewBindings.findChildViewById(rootView, id);
      if (stMessagingSendGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout and throws ClassCastException
      // otherwise.
      return new StFragmentMessagingBinding((FrameLayout) rootView, list, stMessagingSendGroup);
    }
    // Only reachable through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
