/*
 * Binds the st_fragment_about layout to typed, non-null view fields. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id, and only after every lookup
 * succeeds does it call the private constructor. The holder keeps a ScrollView root plus six
 * children: three image views, two text views and one ConstraintLayout.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StFragmentAboutBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns it typed as ScrollView
   * because bind casts it to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView centerLogo;

  @NonNull
  public final ConstraintLayout logosContainer;

  @NonNull
  public final AppCompatImageView ministryLogo;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatImageView universityLogo;

  @NonNull
  public final AppCompatTextView version;

  private StFragmentAboutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView centerLogo, @NonNull ConstraintLayout logosContainer,
      @NonNull AppCompatImageView ministryLogo, @NonNull AppCompatTextView privacyPolicy,
      @NonNull AppCompatImageView universityLogo, @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.centerLogo = centerLogo;
    this.logosContainer = logosContainer;
    this.ministryLogo = ministryLogo;
    this.privacyPolicy = privacyPolicy;
    this.universityLogo = universityLogo;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing false lets the inflater build layout params for the parent
    // without attaching the view. Attachment happens next, and only when asked; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.st_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup. If centerLogo is found but logosContainer is not, id
      // still holds R.id.logosContainer when the block is left.
      id = R.id.centerLogo;
      AppCompatImageView centerLogo = ViewBindings.findChildViewById(rootView, id);
      if (centerLogo == null) {
        break missingId;
      }

      id = R.id.logosContainer;
      ConstraintLayout logosContainer = ViewBindings.findChildViewById(rootView, id);
      if (logosContainer == null) {
        break missingId;
      }

      id = R.id.ministryLogo;
      AppCompatImageView ministryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ministryLogo == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.universityLogo;
      AppCompatImageView universityLogo = ViewBindings.findChildViewById(rootView, id);
      if (universityLogo == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ScrollView, for example a root from another layout.
      return new StFragmentAboutBinding((ScrollView) rootView, centerLogo, logosContainer,
          ministryLogo, privacyPolicy, universityLogo, version);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
