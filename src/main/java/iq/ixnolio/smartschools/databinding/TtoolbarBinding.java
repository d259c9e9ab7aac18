/*
 * Gives typed access to the ttoolbar layout: an AppBarLayout root with a Toolbar and a title text
 * view. inflate builds the tree and bind resolves maintoolbar, then toolbartitle. bind returns a
 * filled instance, or throws a NullPointerException that names the first missing ID.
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

public final class TtoolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar maintoolbar;

  @NonNull
  public final AppCompatTextView toolbartitle;

  private TtoolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar maintoolbar,
      @NonNull AppCompatTextView toolbartitle) {
    this.rootView = rootView;
    this.maintoolbar = maintoolbar;
    this.toolbartitle = toolbartitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtoolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the AppBarLayout itself; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ttoolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtoolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, only maintoolbar is reported, since its check comes first.
      id = R.id.maintoolbar;
      Toolbar maintoolbar = ViewBindings.findChildViewById(rootView, id);
      if (maintoolbar == null) {
        break missingId;
      }

      id = R.id.toolbartitle;
      AppCompatTextView toolbartitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbartitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not an AppBarLayout.
      return new TtoolbarBinding((AppBarLayout) rootView, maintoolbar, toolbartitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
