/*
 * Wraps the views of the te_fragment_contacts layout in typed final fields so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree and hand its
 * root to bind, which is the only path to the private constructor. bind looks up each required
 * child by id in a fixed order, and either returns an instance with every field filled or throws
 * an exception naming the first id it could not find. The root itself must be a LinearLayout,
 * because bind casts it without checking.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class TeFragmentContactsBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree, returned by getRoot; every other field is a descendant
   * found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final LinearLayout drawerid;

  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final AppCompatImageView imageButton2;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final EasyRecyclerView list;

  @NonNull
  public final EditText search;

  @NonNull
  public final EditText search1;

  private TeFragmentContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactsList, @NonNull LinearLayout drawerid,
      @NonNull DrawerLayout drawerlayout, @NonNull AppCompatImageView imageButton2,
      @NonNull ConstraintLayout linearLayout2, @NonNull EasyRecyclerView list,
      @NonNull EditText search, @NonNull EditText search1) {
    this.rootView = rootView;
    this.contactsList = contactsList;
    this.drawerid = drawerid;
    this.drawerlayout = drawerlayout;
    this.imageButton2 = imageButton2;
    this.linearLayout2 = linearLayout2;
    this.list = list;
    this.search = search;
    this.search1 = search1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeFragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params. Attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.te_fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeFragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id always
    // holds the last id tried, the message names the first missing view: if drawerid is absent,
    // the search stops there and imageButton2 onward are never looked up.
    missingId: {
      id = R.id.contactsList;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.drawerid;
      LinearLayout drawerid = ViewBindings.findChildViewById(rootView, id);
      if (drawerid == null) {
        break missingId;
      }

      id = R.id.drawerlayout;
      DrawerLayout drawerlayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerlayout == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      AppCompatImageView imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.list;
      EasyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search1;
      EditText search1 = ViewBindings.findChildViewById(rootView, id);
      if (search1 == null) {
        break missingId;
      }

      return new TeFragmentContactsBinding((LinearLayout) rootView, contactsList, drawerid,
          drawerlayout, imageButton2, linearLayout2, list, search, search1);
    }
    // Reached only through a break, never after the return above; getResourceName turns the
    // failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
