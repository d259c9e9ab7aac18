/*
 * Holds the root of the te_fragment_homework layout, a LinearLayoutCompat, and its single required
 * child, the EasyRecyclerView list. inflate builds the tree and passes its root to bind, which is
 * the only way to construct an instance. bind throws a NullPointerException naming the id when
 * list is missing.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;

public final class TeFragmentHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EasyRecyclerView list;

  private TeFragmentHomeworkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EasyRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TeFragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeFragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root instead of the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.te_fragment_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeFragmentHomeworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      EasyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayoutCompat.
      return new TeFragmentHomeworkBinding((LinearLayoutCompat) rootView, list);
    }
    // The id still holds R.id.list here, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
