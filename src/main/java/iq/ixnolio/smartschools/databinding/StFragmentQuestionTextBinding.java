/*
 * Binds the views of the question-text layout to typed fields: a ScrollView root holding two
 * EditText fields, a SliderView, an ImageView16R9, a ProgressBar, a MaterialButton and two
 * AppCompatTextView labels. Both inflate overloads end in bind, which can also be called on a root
 * inflated elsewhere. bind finds each child once by ID and hands them all to the private
 * constructor. A binding exists only when every child was found, so its public fields are never
 * null.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.SliderView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.EditText;
import iq.ixnolio.smartschools.customs.views.ImageView16R9;
import iq.ixnolio.smartschools.customs.views.ScrollView;

public final class StFragmentQuestionTextBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than View, so getRoot can return the concrete root without a cast
   * at the call site.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final EditText correctAnswer;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView16R9 imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView type;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private StFragmentQuestionTextBinding(@NonNull ScrollView rootView, @NonNull EditText answer,
      @NonNull EditText correctAnswer, @NonNull SliderView imageSlider,
      @NonNull ImageView16R9 imageView, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton submit, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView type) {
    this.rootView = rootView;
    this.answer = answer;
    this.correctAnswer = correctAnswer;
    this.imageSlider = imageSlider;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.submit = submit;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no container to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters.
    // Attaching here would make inflate return the parent instead of the layout's own root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.st_fragment_question_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentQuestionTextBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can still read the ID of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.correctAnswer;
      EditText correctAnswer = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView16R9 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new StFragmentQuestionTextBinding((ScrollView) rootView, answer, correctAnswer,
          imageSlider, imageView, progressBar, submit, title, type);
    }
    // Reached only by a break. If imageSlider were absent, id still holds R.id.imageSlider and the
    // message ends with its resource name, of the form package:id/imageSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
