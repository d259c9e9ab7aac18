/*
 * Binds a lecture subject list card that holds a single text view. inflate builds
 * R.layout.st_list_lecture_subject and passes the root to bind. bind returns the binding when the
 * text view is found and otherwise throws a NullPointerException naming its id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StListLectureSubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView text;

  private StListLectureSubjectBinding(@NonNull CardView rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListLectureSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the card comes back detached and its root layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListLectureSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind always receives the card; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.st_list_lecture_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListLectureSubjectBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block, and the error is raised
    // in place with the same message format as the other bindings.
    int id = R.id.text;
    AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes a CardView root; any other root type throws a ClassCastException here.
    return new StListLectureSubjectBinding((CardView) rootView, text);
  }
}
