/*
 * Binds list_more_error_layout, whose LinearLayoutCompat root holds a Lottie animation view, an
 * error message text and a retry button. inflate creates the tree, attaches it only on request and
 * passes the root to bind. bind looks up the three children in that order and stores them in final
 * fields, or throws with the id of the first one that is absent.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import iq.ixnolio.smartschools.R;

public final class ListMoreErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView emptyIcon;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatButton retry;

  private ListMoreErrorLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView emptyIcon, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatButton retry) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.errorMessage = errorMessage;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMoreErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; the root is added to parent
   * afterwards, and only if attachToParent is true.
   */
  @NonNull
  public static ListMoreErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_more_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMoreErrorLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; e.g. if empty_icon and error_message exist but retry does
    // not, id ends as R.id.retry and that name is reported.
    int id;
    missingId: {
      id = R.id.empty_icon;
      LottieAnimationView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayoutCompat for
      // this cast to pass.
      return new ListMoreErrorLayoutBinding((LinearLayoutCompat) rootView, emptyIcon, errorMessage,
          retry);
    }
    // Converts the int id into its resource name so the exception identifies the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
