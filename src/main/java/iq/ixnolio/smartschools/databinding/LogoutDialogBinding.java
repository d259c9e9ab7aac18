/*
 * Binds the logout_dialog layout, a ConstraintLayout root with dismiss and logout buttons, a
 * CheckBox, two LinearLayouts and four text views. inflate builds the tree and passes its root to
 * bind. bind requires all nine children, looks them up in a fixed order and hands them to the
 * private constructor. Once a binding exists, every field is final and non-null. A missing view
 * stops binding with an exception that carries its resource name.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

/**
 * Instances exist only through bind; the text view fields keep their layout ids as names:
 * textView5, textView6, textView7 and textView899.
 */
public final class LogoutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final CheckBox chkSaveInfo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A LinearLayout with its own id, distinct from the CheckBox held in chkSaveInfo.
   */
  @NonNull
  public final LinearLayout saveInfo;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView899;

  /**
   * Stores references only; the non-null contract rests on the checks in bind.
   */
  private LogoutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDismiss,
      @NonNull Button btnLogout, @NonNull CheckBox chkSaveInfo, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout saveInfo, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView899) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnLogout = btnLogout;
    this.chkSaveInfo = chkSaveInfo;
    this.linearLayout = linearLayout;
    this.saveInfo = saveInfo;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView899 = textView899;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, shapes the root's layout params; attachToParent true calls parent.addView,
   * so parent must then be non-null.
   */
  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress; the order is btn_dismiss, btn_logout, chk_save_info,
    // linearLayout, save_info, textView5, textView6, textView7, then textView899, and the first
    // absent one is reported.
    int id;
    // Any break leaves the block early and goes straight to the throw, so no binding is built from
    // a partial set of views.
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.chk_save_info;
      CheckBox chkSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (chkSaveInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.save_info;
      LinearLayout saveInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveInfo == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView899;
      AppCompatTextView textView899 = ViewBindings.findChildViewById(rootView, id);
      if (textView899 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // even when all nine children were found.
      return new LogoutDialogBinding((ConstraintLayout) rootView, btnDismiss, btnLogout, chkSaveInfo,
          linearLayout, saveInfo, textView5, textView6, textView7, textView899);
    }
    // Turns the int id into a readable resource name so the message identifies the view, e.g. one
    // ending in id/btn_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
