/*
 * Gives typed access to the te_lecture_bottom_sheet layout, whose LinearLayout root holds five
 * LinearLayout action rows: delete, edit, hide, reports and setVisible. The inflate overloads
 * create the tree and pass it to bind. bind checks the rows by id in that order and throws a
 * NullPointerException naming the first one that is absent. bottomSheet is the only field that is
 * not looked up by id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeLectureBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final LinearLayout hide;

  @NonNull
  public final LinearLayout reports;

  @NonNull
  public final LinearLayout setVisible;

  private TeLectureBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout delete, @NonNull LinearLayout edit,
      @NonNull LinearLayout hide, @NonNull LinearLayout reports, @NonNull LinearLayout setVisible) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.delete = delete;
    this.edit = edit;
    this.hide = hide;
    this.reports = reports;
    this.setVisible = setVisible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeLectureBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeLectureBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout parameters. Attaching is done separately,
    // so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.te_lecture_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeLectureBottomSheetBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom sheet
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before any id is checked. From here on, id always holds the id currently
    // being searched, so a break reports that view.
    int id;
    missingId: {
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hide;
      LinearLayout hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.reports;
      LinearLayout reports = ViewBindings.findChildViewById(rootView, id);
      if (reports == null) {
        break missingId;
      }

      id = R.id.setVisible;
      LinearLayout setVisible = ViewBindings.findChildViewById(rootView, id);
      if (setVisible == null) {
        break missingId;
      }

      // rootView and bottomSheet are passed as the same instance, so getRoot() and the bottomSheet
      // field refer to one object.
      return new TeLectureBottomSheetBinding((LinearLayout) rootView, bottomSheet, delete, edit,
          hide, reports, setVisible);
    }
    // This is reached only through a break, with id set to the first row that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
