/*
 * Gives typed access to the views of the te_toolbar2 layout, whose root is an AppBarLayout. Both
 * inflate overloads build the tree and pass it to bind. bind finds each required child by ID and
 * returns an instance holding them in public final fields, or throws naming the first ID it could
 * not find.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.OpenImageView;

public final class TeToolbar2Binding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView classname;

  @NonNull
  public final Toolbar maintoolbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final OpenImageView profileImage;

  private TeToolbar2Binding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView back,
      @NonNull TextView classname, @NonNull Toolbar maintoolbar, @NonNull TextView name,
      @NonNull OpenImageView profileImage) {
    this.rootView = rootView;
    this.back = back;
    this.classname = classname;
    this.maintoolbar = maintoolbar;
    this.name = name;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root itself, not the parent, is returned and
    // passed to bind. The parent still supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.te_toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeToolbar2Binding bind(@NonNull View rootView) {
    // The ID is set before each lookup, so after a break it names the missing view; e.g. if
    // classname is absent, id holds R.id.classname.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.classname;
      TextView classname = ViewBindings.findChildViewById(rootView, id);
      if (classname == null) {
        break missingId;
      }

      id = R.id.maintoolbar;
      Toolbar maintoolbar = ViewBindings.findChildViewById(rootView, id);
      if (maintoolbar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      OpenImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not an AppBarLayout.
      return new TeToolbar2Binding((AppBarLayout) rootView, back, classname, maintoolbar, name,
          profileImage);
    }
    // Reached only through a break; the int ID becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
