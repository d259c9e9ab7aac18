/*
 * Binds the te_outcomming_notifications_activity layout: a LinearLayout root holding an included
 * toolbar and a RecyclerView. inflate builds the layout and calls bind. bind finds the appBar view
 * and wraps it in a TtoolbarBinding, then finds stdnotilist. The first id not found is reported in
 * a NullPointerException.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeOutcommingNotificationsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar, not a View itself; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final TtoolbarBinding appBar;

  @NonNull
  public final RecyclerView stdnotilist;

  private TeOutcommingNotificationsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TtoolbarBinding appBar, @NonNull RecyclerView stdnotilist) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.stdnotilist = stdnotilist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeOutcommingNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeOutcommingNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind requires; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.te_outcomming_notifications_activity, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeOutcommingNotificationsActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Bound before stdnotilist is looked up, so any exception from TtoolbarBinding.bind
      // propagates first and the id-based message below is not reached for it.
      TtoolbarBinding binding_appBar = TtoolbarBinding.bind(appBar);

      id = R.id.stdnotilist;
      RecyclerView stdnotilist = ViewBindings.findChildViewById(rootView, id);
      if (stdnotilist == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TeOutcommingNotificationsActivityBinding((LinearLayout) rootView, binding_appBar,
          stdnotilist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
