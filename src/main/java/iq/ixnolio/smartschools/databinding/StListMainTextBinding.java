/*
 * Binds a simple row with a LinearLayoutCompat root, one text view and one plain view. inflate
 * creates the layout and delegates to bind, which finds text1 then view and returns a binding only
 * if both exist; otherwise it throws a NullPointerException naming the missing id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListMainTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final View view;

  private StListMainTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView text1, @NonNull View view) {
    this.rootView = rootView;
    this.text1 = text1;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StListMainTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps choose layout params while attach stays false; attaching is done
    // separately, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.st_list_main_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMainTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast must match the layout root; a root of another type throws ClassCastException once
      // both children were found.
      return new StListMainTextBinding((LinearLayoutCompat) rootView, text1, view);
    }
    // If text1 is present but view is not, id holds the view id here, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
