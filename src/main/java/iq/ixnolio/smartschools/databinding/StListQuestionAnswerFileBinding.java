package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bryant.progresslibrary.BGradualProgress;
import com.white.progressview.HorizontalProgressView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.LibraryImageView;

public final class StListQuestionAnswerFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final BGradualProgress downloadProgressBar;

  @NonNull
  public final LibraryImageView imageView;

  @NonNull
  public final HorizontalProgressView progressBar;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private StListQuestionAnswerFileBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView delete, @NonNull BGradualProgress downloadProgressBar,
      @NonNull LibraryImageView imageView, @NonNull HorizontalProgressView progressBar,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.downloadProgressBar = downloadProgressBar;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListQuestionAnswerFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; attaching happens afterwards through
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static StListQuestionAnswerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_list_question_answer_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListQuestionAnswerFileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Children are checked in the order delete, downloadProgressBar, imageView, progressBar,
      // subtitle, title; when several are absent, the message names the earliest, for example
      // delete before title.
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      BGradualProgress downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      LibraryImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      HorizontalProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a CardView but
      // has all its children throws ClassCastException here.
      return new StListQuestionAnswerFileBinding((CardView) rootView, delete, downloadProgressBar,
          imageView, progressBar, subtitle, title);
    }
    // Reachable only through break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
