/*
 * Binds the te_list_add_quesion_class_item layout, a RelativeLayout root with a checkbox and a
 * class-name text. An inflate overload creates the tree, optionally attaches it to a parent, and
 * returns the result of bind. bind finds both children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeListAddQuesionClassItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatTextView className;

  private TeListAddQuesionClassItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatTextView className) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.className = className;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListAddQuesionClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListAddQuesionClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is done below by hand, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.te_list_add_quesion_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListAddQuesionClassItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkbox is searched for before className, so if both are missing the exception names
      // checkbox.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.className;
      AppCompatTextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast runs after both children are found, so a wrong
      // root type throws ClassCastException instead of the missing-view message.
      return new TeListAddQuesionClassItemBinding((RelativeLayout) rootView, checkbox, className);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
