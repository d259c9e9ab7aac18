/*
 * Binds the st_list_messages_header_item layout, whose root is a LinearLayout with one required
 * text view, st_message_header_item_text. inflate creates the tree and bind looks up that one
 * view. bind then either builds the binding or throws a NullPointerException naming the missing
 * ID.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListMessagesHeaderItemBinding implements ViewBinding {
  /**
   * A LinearLayout here, so bind casts the root to LinearLayout, not RelativeLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView stMessageHeaderItemText;

  private StListMessagesHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView stMessageHeaderItemText) {
    this.rootView = rootView;
    this.stMessageHeaderItemText = stMessageHeaderItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is returned detached, and its XML layout params are not
   * applied.
   */
  @NonNull
  public static StListMessagesHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMessagesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not parent, is returned; attaching happens
    // below.
    View root = inflater.inflate(R.layout.st_list_messages_header_item, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMessagesHeaderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // With a single lookup, the only ID that can reach the error path is
    // st_message_header_item_text.
    missingId: {
      id = R.id.st_message_header_item_text;
      AppCompatTextView stMessageHeaderItemText = ViewBindings.findChildViewById(rootView, id);
      if (stMessageHeaderItemText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new StListMessagesHeaderItemBinding((LinearLayout) rootView, stMessageHeaderItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
