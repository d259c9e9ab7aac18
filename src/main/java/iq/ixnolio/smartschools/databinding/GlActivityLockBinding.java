/*
 * Gives the lock screen typed access to sixteen child views: ten TextViews named txt0 to txt9, the
 * delete and fingerprint LinearLayouts, the entered-password text, an image, textView9 and a plain
 * View. inflate reads R.layout.gl_activity_lock and passes the root to bind. bind resolves each id
 * in declaration order and returns an instance only when every lookup succeeds, so no field of a
 * returned object is null. The first missing id ends binding with an exception that names it.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class GlActivityLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout fingerprint;

  /**
   * textView9 is bound to R.id.textView9 and is unrelated to txt9, which is bound to R.id.txt_9.
   * The two are easy to confuse when editing the layout.
   */
  @NonNull
  public final AppCompatTextView textView9;

  /**
   * Each txtN field maps to the id txt_N; the field name drops the underscore.
   */
  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final AppCompatTextView txtEnteredPassword;

  /**
   * Typed as plain View, so any widget class with id view2 satisfies this binding.
   */
  @NonNull
  public final View view2;

  /**
   * Private; bind calls it only after all sixteen lookups succeed, and the argument order must
   * match the field list exactly.
   */
  private GlActivityLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout delete,
      @NonNull LinearLayout fingerprint, @NonNull AppCompatTextView textView9,
      @NonNull TextView txt0, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
      @NonNull TextView txt9, @NonNull AppCompatTextView txtEnteredPassword,
      @NonNull View view2) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.delete = delete;
    this.fingerprint = fingerprint;
    this.textView9 = textView9;
    this.txt0 = txt0;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtEnteredPassword = txtEnteredPassword;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root rather than the parent. The
    // parent, when given, still supplies layout params, and it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.gl_activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing id in the order below. For instance, with both fingerprint and
   * txt_5 absent, the exception names fingerprint.
   */
  @NonNull
  public static GlActivityLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fingerprint;
      LinearLayout fingerprint = ViewBindings.findChildViewById(rootView, R.id.fingerprint);
      if (fingerprint == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
      if (textView9 == null) {
        break missingId;
      }

      // The ten txt lookups run in ascending order from txt_0. If txt_3 and txt_7 are both
      // missing, the message names txt_3.
      id = R.id.txt_0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, R.id.txt_0);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, R.id.txt_1);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, R.id.txt_2);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, R.id.txt_3);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, R.id.txt_4);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, R.id.txt_5);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, R.id.txt_6);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, R.id.txt_7);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, R.id.txt_8);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt_9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, R.id.txt_9);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt_entered_password;
      AppCompatTextView txtEnteredPassword = ViewBindings.findChildViewById(rootView, R.id.txt_entered_password);
      if (txtEnteredPassword == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, which none of the lookups checks.
      return new GlActivityLockBinding((ConstraintLayout) rootView, appCompatImageView, delete,
          fingerprint, textView9, txt0, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9,
          txtEnteredPassword, view2);
    }
    // Builds the message from the resource name of the id that was not found, not from its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
