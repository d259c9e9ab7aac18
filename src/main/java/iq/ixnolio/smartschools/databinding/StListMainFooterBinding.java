/*
 * Binds a footer card made of a CardView root, a LinearLayout, an image and a text view. inflate
 * produces the view tree from the footer layout and always routes through bind, so every binding,
 * however created, has passed the same three lookups. bind tries image, layout, then text, and
 * throws at the first id that finds nothing.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListMainFooterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AppCompatTextView textView;

  private StListMainFooterBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout1,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListMainFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the next step and is skipped
    // when attachToParent is false, the default of the one-argument overload.
    View root = inflater.inflate(R.layout.st_list_main_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMainFooterBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still pointing at it, so the message names the
    // missing view, e.g. "iq.ixnolio.smartschools:id/textView".
    missingId: {
      // Lookups run in field order, so if both the image and the text are absent the message names
      // the image id.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast of rootView to CardView assumes the footer layout's root element; bind on any
      // other view type throws ClassCastException here, after the lookups succeed.
      return new StListMainFooterBinding((CardView) rootView, imageView, linearLayout1, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
