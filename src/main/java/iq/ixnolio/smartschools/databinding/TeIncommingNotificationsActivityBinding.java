/*
 * Binds the te_incomming_notifications_activity layout: a LinearLayout root that holds an included
 * toolbar, exposed as a nested TtoolbarBinding, and a ListView. bind finds the included view by id
 * and wraps it with TtoolbarBinding.bind, then it finds the list. The first absent id becomes a
 * NullPointerException carrying its resource name.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeIncommingNotificationsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field wraps the view with id appBar, so views inside that include are reached through
   * this nested binding, not through this class.
   */
  @NonNull
  public final TtoolbarBinding appBar;

  @NonNull
  public final ListView notilist;

  private TeIncommingNotificationsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TtoolbarBinding appBar, @NonNull ListView notilist) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.notilist = notilist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeIncommingNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeIncommingNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.te_incomming_notifications_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeIncommingNotificationsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      // The include is fetched as a plain View because it is handed on to TtoolbarBinding.bind
      // instead of being stored directly.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included view is wrapped straight away, before notilist is checked, so anything that
      // TtoolbarBinding.bind throws propagates unchanged and is not reported through the missingId
      // path below.
      TtoolbarBinding binding_appBar = TtoolbarBinding.bind(appBar);

      id = R.id.notilist;
      ListView notilist = ViewBindings.findChildViewById(rootView, id);
      if (notilist == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException rather than with the missing-view message.
      return new TeIncommingNotificationsActivityBinding((LinearLayout) rootView, binding_appBar,
          notilist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
