/*
 * Binds the te_item_side_contact layout: a ConstraintLayout root with two AppCompatTextViews and
 * the app's AvatarImageView. The two inflate overloads inflate the layout, attach it only when
 * asked, and pass the root to bind. bind finds className, name and profileImage in that order and
 * either builds the binding or throws naming the first id not found.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;

public final class TeItemSideContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView className;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AvatarImageView profileImage;

  /**
   * The constructor is private, so instances come only from bind, which guarantees all three
   * children were found.
   */
  private TeItemSideContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView className, @NonNull AppCompatTextView name,
      @NonNull AvatarImageView profileImage) {
    this.rootView = rootView;
    this.className = className;
    this.name = name;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeItemSideContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeItemSideContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the view is added to parent
    // explicitly on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.te_item_side_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeItemSideContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error code below, with id left
    // at the value it had when that lookup failed.
    missingId: {
      id = R.id.className;
      AppCompatTextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; otherwise it throws
      // ClassCastException instead of the missing-view exception.
      return new TeItemSideContactBinding((ConstraintLayout) rootView, className, name,
          profileImage);
    }
    // The resource name is resolved from the root's Resources, so the message shows a readable
    // name instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
