/*
 * Binds the te_item_contact layout: a CardView root holding two AppCompatTextViews, a plain
 * TextView and the app's AvatarImageView from customs.views. Callers get an instance from inflate,
 * which inflates the card, optionally attaches it and then calls bind, or they call bind directly
 * on an existing card view. bind looks up the four children in the order className, messagesCount,
 * name, profileImage and stops at the first one that is missing, throwing with that view's
 * resource name.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;

public final class TeItemContactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView className;

  @NonNull
  public final TextView messagesCount;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AvatarImageView profileImage;

  private TeItemContactBinding(@NonNull CardView rootView, @NonNull AppCompatTextView className,
      @NonNull TextView messagesCount, @NonNull AppCompatTextView name,
      @NonNull AvatarImageView profileImage) {
    this.rootView = rootView;
    this.className = className;
    this.messagesCount = messagesCount;
    this.name = name;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given but attachToParent is false, the card gets layout params from parent
    // but stays detached.
    View root = inflater.inflate(R.layout.te_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeItemContactBinding bind(@NonNull View rootView) {
    int id;
    // A view with the right id but the wrong class fails at the assignment with a
    // ClassCastException, because findChildViewById returns an unchecked generic type, not the
    // missing-view message.
    missingId: {
      id = R.id.className;
      AppCompatTextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.messagesCount;
      // messagesCount is typed as a plain TextView, unlike the two AppCompatTextView fields, so
      // only TextView methods are available on it without a cast.
      TextView messagesCount = ViewBindings.findChildViewById(rootView, id);
      if (messagesCount == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AvatarImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new TeItemContactBinding((CardView) rootView, className, messagesCount, name,
          profileImage);
    }
    // id holds the lookup that failed, so if name is missing, for example, the message names
    // R.id.name even though className and messagesCount were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
