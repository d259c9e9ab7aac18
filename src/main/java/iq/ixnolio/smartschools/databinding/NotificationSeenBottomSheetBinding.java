/*
 * Wraps the notification_seen_bottom_sheet layout so callers get typed references to its
 * CoordinatorLayout root, an ImageView, a FrameLayout named standardBottomSheet and three
 * AppCompatTextViews, in place of repeated findViewById calls. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves every child by id and only then constructs
 * the holder. bind can also be called directly on a tree that is already inflated.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class NotificationSeenBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NotificationSeenBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView2, @NonNull FrameLayout standardBottomSheet,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.standardBottomSheet = standardBottomSheet;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSeenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams generated from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSeenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root's layout attributes
    // resolve against the parent's LayoutParams type. The attach is then done by hand below. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_seen_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSeenBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set to that view and skips
    // construction. Example: imageView2, standardBottomSheet and textView2 are found but textView3
    // is not, so id holds R.id.textView3 and the message ends with a resource name of the form
    // package:id/textView3.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout. Any other type throws
      // ClassCastException here instead of the missing-view error.
      return new NotificationSeenBottomSheetBinding((CoordinatorLayout) rootView, imageView2,
          standardBottomSheet, textView2, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
