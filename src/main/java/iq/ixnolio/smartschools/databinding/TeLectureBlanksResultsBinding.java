/*
 * Wraps the te_lecture_blanks_results layout so callers get typed references to its LinearLayout
 * container and four text views instead of repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first one it cannot find. All fields are final and set once in
 * the private constructor, so a binding stays tied to the one tree it was built from.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeLectureBlanksResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text2;

  private TeLectureBlanksResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout container, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.container = container;
    this.label1 = label1;
    this.label2 = label2;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeLectureBlanksResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeLectureBlanksResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // done by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.te_lecture_blanks_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeLectureBlanksResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was missing. The lookups run in a fixed order, so if several views are
    // absent, container is reported before any text view.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView. Any other root type
      // throws ClassCastException here, and only after every child has been found.
      return new TeLectureBlanksResultsBinding((NestedScrollView) rootView, container, label1,
          label2, text, text2);
    }
    // The id is turned into its resource name so the exception reads as a named view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
