/*
 * Binds the te_absence_list_item layout, a LinearLayout root around one AppCompatTextView. inflate
 * creates the tree and passes it to bind. bind finds that text view by ID or throws a
 * NullPointerException whose message carries the full resource name of the missing ID.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeAbsenceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView expandedListItem;

  private TeAbsenceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView expandedListItem) {
    this.rootView = rootView;
    this.expandedListItem = expandedListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeAbsenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not applied until it is added to a view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeAbsenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.te_absence_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeAbsenceListItemBinding bind(@NonNull View rootView) {
    int id = R.id.expandedListItem;
    AppCompatTextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
    // A null result means the given root lacks this ID. The throw names it, so nothing is built
    // with a missing view.
    if (expandedListItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a LinearLayout root; any other type fails the cast.
    return new TeAbsenceListItemBinding((LinearLayout) rootView, expandedListItem);
  }
}
