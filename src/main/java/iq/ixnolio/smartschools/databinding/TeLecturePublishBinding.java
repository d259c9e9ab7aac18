/*
 * Binds the te_lecture_publish layout: a RelativeLayout root with a date text, a progress bar, an
 * end-date checkbox and its label, and the app's own Button for submitting. Callers use an inflate
 * overload, optionally attaching to a parent, and receive the result of bind. bind resolves each
 * child by id and throws when one is missing. Each field's declared type must match the widget in
 * the layout, because bind assigns each lookup result directly to that type.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class TeLecturePublishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView dateString;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatCheckBox setEndDate;

  @NonNull
  public final AppCompatTextView setEndDateLabel;

  @NonNull
  public final Button submit;

  private TeLecturePublishBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dateString, @NonNull ProgressBar progressBar,
      @NonNull AppCompatCheckBox setEndDate, @NonNull AppCompatTextView setEndDateLabel,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.dateString = dateString;
    this.progressBar = progressBar;
    this.setEndDate = setEndDate;
    this.setEndDateLabel = setEndDateLabel;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeLecturePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeLecturePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.te_lecture_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeLecturePublishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order dateString, progressBar, setEndDate, setEndDateLabel, submit. id is
    // overwritten before each one, so after a break it names the first missing view.
    missingId: {
      id = R.id.dateString;
      AppCompatTextView dateString = ViewBindings.findChildViewById(rootView, id);
      if (dateString == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setEndDate;
      AppCompatCheckBox setEndDate = ViewBindings.findChildViewById(rootView, id);
      if (setEndDate == null) {
        break missingId;
      }

      id = R.id.setEndDateLabel;
      AppCompatTextView setEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (setEndDateLabel == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit is the app's own Button class from customs.views, not android.widget.Button. The
      // view with this id must be that class or a subclass, otherwise the assignment throws
      // ClassCastException.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast happens last, so missing children are reported
      // before a wrong root type.
      return new TeLecturePublishBinding((RelativeLayout) rootView, dateString, progressBar,
          setEndDate, setEndDateLabel, submit);
    }
    // Reached only by a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
