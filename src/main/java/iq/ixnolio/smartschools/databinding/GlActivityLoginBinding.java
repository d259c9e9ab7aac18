/*
 * Gives the login screen typed access to seven child views: a CardView container, two
 * AppCompatTextViews, the ScrollView form, a CircularProgressButton, the code input field and a QR
 * scanner image button. Both inflate overloads read R.layout.gl_activity_login and pass the root
 * to bind. bind finds each id in a fixed order and constructs the object only if all are present;
 * otherwise it throws, naming the first missing one.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class GlActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView activitySplashCodeContainer;

  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final ScrollView loginForm;

  /**
   * CircularProgressButton comes from the loadingbutton library, so its API is that library's, not
   * a standard Button's.
   */
  @NonNull
  public final CircularProgressButton loginLoginBtn;

  /**
   * This EditText is the app's own iq.ixnolio.smartschools.customs.views.EditText, not
   * android.widget.EditText. The view with id login_login_code_field must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText loginLoginCodeField;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatImageButton qrScanner;

  private GlActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView activitySplashCodeContainer, @NonNull AppCompatTextView link,
      @NonNull ScrollView loginForm, @NonNull CircularProgressButton loginLoginBtn,
      @NonNull EditText loginLoginCodeField, @NonNull AppCompatTextView note,
      @NonNull AppCompatImageButton qrScanner) {
    this.rootView = rootView;
    this.activitySplashCodeContainer = activitySplashCodeContainer;
    this.link = link;
    this.loginForm = loginForm;
    this.loginLoginBtn = loginLoginBtn;
    this.loginLoginCodeField = loginLoginCodeField;
    this.note = note;
    this.qrScanner = qrScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields parent-based layout params while returning the
    // layout root for bind. addView below requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.gl_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in declaration order and stops at the first one missing. If link and qrScanner
   * are both absent, the exception names link.
   */
  @NonNull
  public static GlActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_splash_code_container;
      CardView activitySplashCodeContainer = ViewBindings.findChildViewById(rootView, R.id.activity_splash_code_container);
      if (activitySplashCodeContainer == null) {
        break missingId;
      }

      id = R.id.link;
      AppCompatTextView link = ViewBindings.findChildViewById(rootView, R.id.link);
      if (link == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, R.id.login_form);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_login_btn;
      CircularProgressButton loginLoginBtn = ViewBindings.findChildViewById(rootView, R.id.login_login_btn);
      if (loginLoginBtn == null) {
        break missingId;
      }

      id = R.id.login_login_code_field;
      EditText loginLoginCodeField = ViewBindings.findChildViewById(rootView, R.id.login_login_code_field);
      if (loginLoginCodeField == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, R.id.note);
      if (note == null) {
        break missingId;
      }

      id = R.id.qrScanner;
      AppCompatImageButton qrScanner = ViewBindings.findChildViewById(rootView, R.id.qrScanner);
      if (qrScanner == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws before any instance exists.
      return new GlActivityLoginBinding((RelativeLayout) rootView, activitySplashCodeContainer,
          link, loginForm, loginLoginBtn, loginLoginCodeField, note, qrScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
