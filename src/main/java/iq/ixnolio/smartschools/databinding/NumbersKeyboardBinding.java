/*
 * Binds the numbers_keyboard layout, whose LinearLayoutCompat root contains twelve CardView keys:
 * num0 through num9, numClear and numDot. Either inflate overload builds the tree and hands its
 * root to bind, which finds each key by id in a fixed order. bind builds the holder only when all
 * twelve keys are present; otherwise it reports the first key it could not find. Callers then
 * attach listeners or change styling through the public final fields, which never change after
 * construction.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class NumbersKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView num0;

  @NonNull
  public final CardView num1;

  @NonNull
  public final CardView num2;

  @NonNull
  public final CardView num3;

  @NonNull
  public final CardView num4;

  @NonNull
  public final CardView num5;

  @NonNull
  public final CardView num6;

  @NonNull
  public final CardView num7;

  @NonNull
  public final CardView num8;

  @NonNull
  public final CardView num9;

  @NonNull
  public final CardView numClear;

  @NonNull
  public final CardView numDot;

  /**
   * The argument order must match the call in bind. All twelve keys share the CardView type, so
   * swapping two arguments would still compile but would wire, for example, num3 to the view of
   * num8.
   */
  private NumbersKeyboardBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView num0,
      @NonNull CardView num1, @NonNull CardView num2, @NonNull CardView num3,
      @NonNull CardView num4, @NonNull CardView num5, @NonNull CardView num6,
      @NonNull CardView num7, @NonNull CardView num8, @NonNull CardView num9,
      @NonNull CardView numClear, @NonNull CardView numDot) {
    this.rootView = rootView;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numClear = numClear;
    this.numDot = numDot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NumbersKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumbersKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes are interpreted against it.
    // Attaching happens by hand just below, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.numbers_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumbersKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run num0 to num9, then numClear, then numDot, and stop at the first miss. Example:
    // if num4 and numDot are both absent, the error names num4, and numDot is never looked up.
    missingId: {
      id = R.id.num0;
      CardView num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      CardView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      CardView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      CardView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      CardView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      CardView num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      CardView num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      CardView num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      CardView num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      CardView num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.numClear;
      CardView numClear = ViewBindings.findChildViewById(rootView, id);
      if (numClear == null) {
        break missingId;
      }

      id = R.id.numDot;
      CardView numDot = ViewBindings.findChildViewById(rootView, id);
      if (numDot == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after all
      // twelve lookups have succeeded.
      return new NumbersKeyboardBinding((LinearLayoutCompat) rootView, num0, num1, num2, num3, num4,
          num5, num6, num7, num8, num9, numClear, numDot);
    }
    // getResourceName turns the stored integer id into its package:type/entry name for the
    // message, and throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
