/*
 * Binds the te_chat_row layout to typed fields for a message's date, time and text, and for the
 * LinearLayout that holds them. inflate builds the row's views and passes the root to bind. bind
 * checks the four children in order and returns a binding holding all of them, or throws naming
 * the first missing id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeChatRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  private TeChatRowBinding(@NonNull LinearLayout rootView, @NonNull TextView messageDate,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageText,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.messageDate = messageDate;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeChatRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the row root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeChatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand lets parent supply layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.te_chat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeChatRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw; for example, if message_text is absent, id
    // holds R.id.message_text, and the message_time lookup is never reached.
    missingId: {
      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, R.id.message_date);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, R.id.message_layout);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, R.id.message_time);
      if (messageTime == null) {
        break missingId;
      }

      // Reached only when all four views exist; the row root must be a LinearLayout for this cast
      // to succeed.
      return new TeChatRowBinding((LinearLayout) rootView, messageDate, messageLayout, messageText,
          messageTime);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
