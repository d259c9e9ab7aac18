/*
 * Binds the te_lecture_add_blanks layout: a NestedScrollView root containing a ConstraintLayout
 * container, a RecyclerView list, a ProgressBar, an AppCompatTextView and three inputs from the
 * app's customs.views package, two Buttons and an EditText. Each inflate path ends in bind, which
 * resolves the seven children in a fixed order, addBlank first and text last. bind returns a
 * binding only when all seven are present; otherwise it throws a NullPointerException with the
 * resource name of the first missing id. The fields are final and point at the views that bind
 * found.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;

public final class TeLectureAddBlanksBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addBlank;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView length;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submit;

  /**
   * This is the app's EditText from customs.views, not android.widget.EditText, so the layout's
   * view with id text must be of that class.
   */
  @NonNull
  public final EditText text;

  private TeLectureAddBlanksBinding(@NonNull NestedScrollView rootView, @NonNull Button addBlank,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView length,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar, @NonNull Button submit,
      @NonNull EditText text) {
    this.rootView = rootView;
    this.addBlank = addBlank;
    this.container = container;
    this.length = length;
    this.list = list;
    this.progressBar = progressBar;
    this.submit = submit;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeLectureAddBlanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeLectureAddBlanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the NestedScrollView root; a non-null parent is still
    // used to build its layout params.
    View root = inflater.inflate(R.layout.te_lecture_add_blanks, parent, false);
    if (attachToParent) {
      // Attaching after inflation means the view is added exactly once, and only when the caller
      // asks for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeLectureAddBlanksBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, so if both list and text are missing, the exception names
    // list, because text is never reached.
    missingId: {
      id = R.id.addBlank;
      Button addBlank = ViewBindings.findChildViewById(rootView, id);
      if (addBlank == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.length;
      AppCompatTextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      // As the last lookup, this is reached only after the six earlier views have all been found.
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; a different root type raises
      // ClassCastException here.
      return new TeLectureAddBlanksBinding((NestedScrollView) rootView, addBlank, container, length,
          list, progressBar, submit, text);
    }
    // The id is turned into its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
