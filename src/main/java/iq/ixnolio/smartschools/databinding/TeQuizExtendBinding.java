/*
 * Binds te_quiz_extend, a RelativeLayout holding a date text, a ProgressBar and a submit Button of
 * the app's own class. inflate builds the layout and calls bind. bind finds dateString,
 * progressBar and submit in that order and builds the binding only when all three exist. The first
 * id not found is reported in a NullPointerException.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class TeQuizExtendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView dateString;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The app's Button from customs.views; a view of another class under the submit id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button submit;

  private TeQuizExtendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dateString, @NonNull ProgressBar progressBar,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.dateString = dateString;
    this.progressBar = progressBar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeQuizExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeQuizExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the RelativeLayout as the returned view; attaching, if asked for,
    // happens next.
    View root = inflater.inflate(R.layout.te_quiz_extend, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeQuizExtendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dateString;
      AppCompatTextView dateString = ViewBindings.findChildViewById(rootView, id);
      if (dateString == null) {
        break missingId;
      }

      // Checked after dateString; if dateString is present but progressBar and submit are both
      // missing, the error names progressBar.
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TeQuizExtendBinding((RelativeLayout) rootView, dateString, progressBar, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
