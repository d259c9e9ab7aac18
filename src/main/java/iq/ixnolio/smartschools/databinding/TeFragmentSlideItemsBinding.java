/*
 * Binds the te_fragment_slide_items layout, whose RelativeLayout root contains a CardView, an
 * EasyRecyclerView, a ProgressBar and the app's own Button from customs.views. The inflate
 * overloads inflate the layout, optionally add it to a parent, and hand the root to bind. bind
 * resolves the four children in a fixed order and returns a fully populated instance, or throws
 * naming the first id it could not find. The references are final and set once in the private
 * constructor.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class TeFragmentSlideItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EasyRecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submit;

  private TeFragmentSlideItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull EasyRecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull Button submit) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.list = list;
    this.progressBar = progressBar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeFragmentSlideItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to produce layout params
    // from, and nothing is attached; the caller adds the view wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeFragmentSlideItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.te_fragment_slide_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeFragmentSlideItemsBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported when several views are missing:
    // cardView is checked first and submit last.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.list;
      EasyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit has the type of the app's customs.views Button, so the view in the layout with this
      // id must be of that class for the assignment to succeed.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type fails here
      // with a ClassCastException instead of the missing-view error.
      return new TeFragmentSlideItemsBinding((RelativeLayout) rootView, cardView, list, progressBar,
          submit);
    }
    // id still holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
