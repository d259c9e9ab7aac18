/*
 * Binds the te_list_answer_add layout, a RelativeLayout root holding a checkbox inside a
 * LinearLayout wrapper, a delete image and the app's own EditText. The inflate overloads build the
 * tree and pass it to bind. bind resolves the four children in the order checkbox,
 * checkboxContainer, delete, text, and throws a NullPointerException naming the first one that is
 * missing. The fields are final, so each binding belongs to exactly one inflated tree.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class TeListAnswerAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final EditText text;

  private TeListAnswerAddBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout checkboxContainer,
      @NonNull AppCompatImageView delete, @NonNull EditText text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.delete = delete;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListAnswerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListAnswerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. Attaching is manual, so attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.te_list_answer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListAnswerAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every search, which is what lets the message after the labeled
      // block name the exact view that was absent.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxContainer;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.text;
      // text must be the app's own EditText from customs.views, not android.widget.EditText. A
      // view of another class under this id makes the assignment throw ClassCastException.
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four children are found, so a wrong root
      // type is reported as ClassCastException, not as a missing view.
      return new TeListAnswerAddBinding((RelativeLayout) rootView, checkbox, checkboxContainer,
          delete, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
