/*
 * Binds the views of the te_activity_chat layout to typed final fields, so callers reach the
 * message list, the input box, the send controls and the toolbar without doing their own id
 * lookups. The inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child in a fixed order and returns a fully filled binding, or throws naming the first
 * child it could not find. The toolbar view is wrapped in its own TeToolbar2Binding instead of
 * being kept as a plain view.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityChat;

  /**
   * Holds the TeToolbar2Binding that bind builds from the appBar view, not the view itself.
   */
  @NonNull
  public final TeToolbar2Binding appBar;

  @NonNull
  public final ListView messagesList;

  @NonNull
  public final EditText newmessage;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final ImageButton sendMessageBtn;

  private TeActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityChat, @NonNull TeToolbar2Binding appBar,
      @NonNull ListView messagesList, @NonNull EditText newmessage,
      @NonNull LinearLayout sendLayout, @NonNull ImageButton sendMessageBtn) {
    this.rootView = rootView;
    this.activityChat = activityChat;
    this.appBar = appBar;
    this.messagesList = messagesList;
    this.newmessage = newmessage;
    this.sendLayout = sendLayout;
    this.sendMessageBtn = sendMessageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards lets parent supply layout params while
    // this method decides on attachment; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.te_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id still set to the view that was missing;
    // for example, if newmessage is absent, id is R.id.newmessage there even when later views are
    // missing too.
    missingId: {
      id = R.id.activity_chat;
      RelativeLayout activityChat = ViewBindings.findChildViewById(rootView, R.id.activity_chat);
      if (activityChat == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }
      // Reached only after appBar is known to be non-null, so the nested bind always receives a
      // real view.
      TeToolbar2Binding binding_appBar = TeToolbar2Binding.bind(appBar);

      id = R.id.messages_list;
      ListView messagesList = ViewBindings.findChildViewById(rootView, R.id.messages_list);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.newmessage;
      EditText newmessage = ViewBindings.findChildViewById(rootView, R.id.newmessage);
      if (newmessage == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, R.id.sendLayout);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.sendMessageBtn;
      ImageButton sendMessageBtn = ViewBindings.findChildViewById(rootView, R.id.sendMessageBtn);
      if (sendMessageBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TeActivityChatBinding((LinearLayout) rootView, activityChat, binding_appBar,
          messagesList, newmessage, sendLayout, sendMessageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
