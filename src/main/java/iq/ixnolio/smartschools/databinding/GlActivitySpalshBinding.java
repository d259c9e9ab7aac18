/*
 * Holds typed references to the views of the gl_activity_spalsh layout, whose root is a
 * ScrollView, so callers reach each widget through a field instead of repeated lookups. Both
 * inflate overloads build the view tree from the layout and hand its root to bind. bind finds each
 * child by id, checks that the required ones exist and passes them all to the private constructor.
 * All fields are final and set once, and container is the one reference allowed to be null. A
 * missing required view stops binding with an exception that names its id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.EditText;
import iq.ixnolio.smartschools.customs.views.ScrollView;

/**
 * Instances come only from bind, since the constructor is private, and implementing ViewBinding
 * lets generic code reach the root through getRoot.
 */
public final class GlActivitySpalshBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView activitySplashCodeContainer;

  @NonNull
  public final ConstraintLayout activitySplashLogoContainer;

  @NonNull
  public final LinearLayout activitySplashLogoContainer2;

  @NonNull
  public final AppCompatImageView centerLogo;

  /**
   * The only field that may be null: bind stores whatever the lookup returns without a check, so
   * callers must test it before use.
   */
  @Nullable
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ConstraintLayout logosContainer;

  @NonNull
  public final AppCompatTextView ministryCertified;

  @NonNull
  public final AppCompatImageView ministryLogo;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageButton qrScanner;

  @NonNull
  public final CircularProgressButton splashLoginBtn;

  @NonNull
  public final EditText splashLoginCodeField;

  @NonNull
  public final AppCompatTextView splashSchoolName;

  /**
   * Not looked up by id: bind takes it from the root itself, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final ScrollView splashScroll;

  @NonNull
  public final AppCompatTextView splashVersionText;

  @NonNull
  public final AppCompatImageView universityLogo;

  /**
   * Only stores its arguments; every non-null guarantee comes from the checks in bind, its sole
   * caller.
   */
  private GlActivitySpalshBinding(@NonNull ScrollView rootView,
      @NonNull CardView activitySplashCodeContainer,
      @NonNull ConstraintLayout activitySplashLogoContainer,
      @NonNull LinearLayout activitySplashLogoContainer2,
      @NonNull AppCompatImageView centerLogo, @Nullable RelativeLayout container,
      @NonNull AppCompatTextView link, @NonNull LinearLayout linkContainer,
      @NonNull AppCompatImageView logo, @NonNull ConstraintLayout logosContainer,
      @NonNull AppCompatTextView ministryCertified, @NonNull AppCompatImageView ministryLogo,
      @NonNull AppCompatTextView note, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageButton qrScanner, @NonNull CircularProgressButton splashLoginBtn,
      @NonNull EditText splashLoginCodeField, @NonNull AppCompatTextView splashSchoolName,
      @NonNull ScrollView splashScroll, @NonNull AppCompatTextView splashVersionText,
      @NonNull AppCompatImageView universityLogo) {
    this.rootView = rootView;
    this.activitySplashCodeContainer = activitySplashCodeContainer;
    this.activitySplashLogoContainer = activitySplashLogoContainer;
    this.activitySplashLogoContainer2 = activitySplashLogoContainer2;
    this.centerLogo = centerLogo;
    this.container = container;
    this.link = link;
    this.linkContainer = linkContainer;
    this.logo = logo;
    this.logosContainer = logosContainer;
    this.ministryCertified = ministryCertified;
    this.ministryLogo = ministryLogo;
    this.note = note;
    this.progressBar = progressBar;
    this.qrScanner = qrScanner;
    this.splashLoginBtn = splashLoginBtn;
    this.splashLoginCodeField = splashLoginCodeField;
    this.splashSchoolName = splashSchoolName;
    this.splashScroll = splashScroll;
    this.splashVersionText = splashVersionText;
    this.universityLogo = universityLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and stays detached for the
   * caller to place.
   */
  @NonNull
  public static GlActivitySpalshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlActivitySpalshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // without attaching; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.gl_activity_spalsh, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns only when all are found; the first
   * missing one in that order is the one reported.
   */
  @NonNull
  public static GlActivitySpalshBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below, so
    // only the path where every lookup succeeds returns.
    missingId: {
      id = R.id.activity_splash_code_container;
      // findChildViewById searches the views below rootView; a null result means no child carries
      // this id.
      CardView activitySplashCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashCodeContainer == null) {
        break missingId;
      }

      id = R.id.activity_splash_logo_container;
      ConstraintLayout activitySplashLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashLogoContainer == null) {
        break missingId;
      }

      id = R.id.activity_splash_logo_container2;
      LinearLayout activitySplashLogoContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashLogoContainer2 == null) {
        break missingId;
      }

      id = R.id.centerLogo;
      AppCompatImageView centerLogo = ViewBindings.findChildViewById(rootView, id);
      if (centerLogo == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);

      id = R.id.link;
      AppCompatTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linkContainer;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logosContainer;
      ConstraintLayout logosContainer = ViewBindings.findChildViewById(rootView, id);
      if (logosContainer == null) {
        break missingId;
      }

      id = R.id.ministry_certified;
      AppCompatTextView ministryCertified = ViewBindings.findChildViewById(rootView, id);
      if (ministryCertified == null) {
        break missingId;
      }

      id = R.id.ministryLogo;
      AppCompatImageView ministryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ministryLogo == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qrScanner;
      AppCompatImageButton qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.splash_login_btn;
      CircularProgressButton splashLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (splashLoginBtn == null) {
        break missingId;
      }

      id = R.id.splash_login_code_field;
      EditText splashLoginCodeField = ViewBindings.findChildViewById(rootView, id);
      if (splashLoginCodeField == null) {
        break missingId;
      }

      id = R.id.splash_schoolName;
      AppCompatTextView splashSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (splashSchoolName == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not this ScrollView type
      // fails here with ClassCastException before the remaining lookups run.
      ScrollView splashScroll = (ScrollView) rootView;

      id = R.id.splash_versionText;
      AppCompatTextView splashVersionText = ViewBindings.findChildViewById(rootView, id);
      if (splashVersionText == null) {
        break missingId;
      }

      id = R.id.universityLogo;
      AppCompatImageView universityLogo = ViewBindings.findChildViewById(rootView, id);
      if (universityLogo == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and splashScroll end up as the same
      // object.
      return new GlActivitySpalshBinding((ScrollView) rootView, activitySplashCodeContainer,
          activitySplashLogoContainer, activitySplashLogoContainer2, centerLogo, container, link,
          linkContainer, logo, logosContainer, ministryCertified, ministryLogo, note, progressBar,
          qrScanner, splashLoginBtn, splashLoginCodeField, splashSchoolName, splashScroll,
          splashVersionText, universityLogo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, e.g. a missing
    // link view yields a name ending in id/link; it throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a fully filled binding or this exception, never a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
