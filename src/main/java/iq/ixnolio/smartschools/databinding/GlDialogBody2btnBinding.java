/*
 * Binds the gl_dialog_body_2btn layout, a LinearLayout root holding a message text and a left and
 * a right button of the app's own Button type. The inflate overloads create the tree and pass its
 * root to bind. bind requires all three children and fills the final fields through the private
 * constructor. A missing child raises an exception naming its id.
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
import iq.ixnolio.smartschools.customs.views.Button;

public final class GlDialogBody2btnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBodyBtnLeft;

  @NonNull
  public final Button dialogBodyBtnRight;

  @NonNull
  public final AppCompatTextView dialogBodyMessage;

  private GlDialogBody2btnBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBodyBtnLeft,
      @NonNull Button dialogBodyBtnRight, @NonNull AppCompatTextView dialogBodyMessage) {
    this.rootView = rootView;
    this.dialogBodyBtnLeft = dialogBodyBtnLeft;
    this.dialogBodyBtnRight = dialogBodyBtnRight;
    this.dialogBodyMessage = dialogBodyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlDialogBody2btnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the root is attached afterwards, and only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static GlDialogBody2btnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gl_dialog_body_2btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlDialogBody2btnBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error below can name the first missing view; the
    // checks run left button, right button, then message.
    int id;
    missingId: {
      id = R.id.dialog_body_btn_left;
      Button dialogBodyBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyBtnLeft == null) {
        break missingId;
      }

      id = R.id.dialog_body_btn_right;
      Button dialogBodyBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyBtnRight == null) {
        break missingId;
      }

      id = R.id.dialog_body_message;
      AppCompatTextView dialogBodyMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast assumes the layout root is a
      // LinearLayout, and any other root type fails with ClassCastException.
      return new GlDialogBody2btnBinding((LinearLayout) rootView, dialogBodyBtnLeft,
          dialogBodyBtnRight, dialogBodyMessage);
    }
    // The resource name makes the message readable, e.g. one ending in id/dialog_body_btn_right
    // when only the right button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
