/*
 * Binds the grid_list layout, a FrameLayout root wrapping one EasyRecyclerView that is kept in
 * list. inflate builds the tree and passes the root to bind. bind returns a binding only when list
 * is present and otherwise throws an exception naming the list id.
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

public final class GridListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerView list;

  private GridListBinding(@NonNull FrameLayout rootView, @NonNull EasyRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view the labeled block has two outcomes: list is found and returned
   * with the root cast to FrameLayout, or id still holds R.id.list for the error message.
   */
  @NonNull
  public static GridListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      EasyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new GridListBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
