/*
 * Gives a fragment typed, final references to sixteen views of the te_fragment_add_lecture layout.
 * inflate turns the layout resource into a view tree and passes its root to bind, and bind can
 * also be used alone on a root inflated elsewhere. bind looks up each view by id in a fixed order.
 * It builds the binding through the private constructor only when none is missing, and otherwise
 * throws with the resource name of the first absent id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bryant.progresslibrary.BGradualProgress;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;
import iq.ixnolio.smartschools.customs.views.SquareImageView2;

public final class TeFragmentAddLectureBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It must be a NestedScrollView because bind casts the given root
   * to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout classContainer;

  @NonNull
  public final AppCompatTextView classesName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout courseContainer;

  @NonNull
  public final AppCompatSpinner courseSpinner;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatTextView imageHint;

  /**
   * SquareImageView2 is one of the app's custom views, so the layout must declare that same class
   * for the typed lookup to succeed.
   */
  @NonNull
  public final SquareImageView2 imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatCheckBox setEndDate;

  @NonNull
  public final AppCompatTextView setEndDateLabel;

  /**
   * This submit is the app's custom Button from customs.views, not an AppCompatButton, and the
   * layout must match that class.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final EditText title;

  /**
   * A second progress view, of type BGradualProgress from the imported progress library, held
   * separately from the progressBar field.
   */
  @NonNull
  public final BGradualProgress uploadProgressBar;

  /**
   * Only bind calls this, after confirming that each argument is non-null; nothing is validated
   * here.
   */
  private TeFragmentAddLectureBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout classContainer, @NonNull AppCompatTextView classesName,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout courseContainer,
      @NonNull AppCompatSpinner courseSpinner, @NonNull RelativeLayout dateContainer,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatImageView deleteImage,
      @NonNull AppCompatTextView imageHint, @NonNull SquareImageView2 imageView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatCheckBox setEndDate,
      @NonNull AppCompatTextView setEndDateLabel, @NonNull Button submit, @NonNull EditText title,
      @NonNull BGradualProgress uploadProgressBar) {
    this.rootView = rootView;
    this.classContainer = classContainer;
    this.classesName = classesName;
    this.container = container;
    this.courseContainer = courseContainer;
    this.courseSpinner = courseSpinner;
    this.dateContainer = dateContainer;
    this.dateTextView = dateTextView;
    this.deleteImage = deleteImage;
    this.imageHint = imageHint;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.setEndDate = setEndDate;
    this.setEndDateLabel = setEndDateLabel;
    this.submit = submit;
    this.title = title;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeFragmentAddLectureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeFragmentAddLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false here, so the inflater only uses parent to build layout params;
    // the attach happens explicitly afterwards.
    View root = inflater.inflate(R.layout.te_fragment_add_lecture, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeFragmentAddLectureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A null result breaks to the throw after this block. The return inside it is reached only
    // when all sixteen lookups succeed.
    missingId: {
      id = R.id.classContainer;
      RelativeLayout classContainer = ViewBindings.findChildViewById(rootView, id);
      if (classContainer == null) {
        break missingId;
      }

      id = R.id.classesName;
      AppCompatTextView classesName = ViewBindings.findChildViewById(rootView, id);
      if (classesName == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.courseContainer;
      RelativeLayout courseContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.courseSpinner;
      // The found view is cast to AppCompatSpinner through the generic return type. A view with
      // this id but of another class throws ClassCastException instead of the missing-view error.
      AppCompatSpinner courseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (courseSpinner == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      RelativeLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imageHint;
      AppCompatTextView imageHint = ViewBindings.findChildViewById(rootView, id);
      if (imageHint == null) {
        break missingId;
      }

      id = R.id.imageView;
      SquareImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup in alphabetical order. If both uploadProgressBar and title were
      // missing, the message would name title, because title is checked first.
      id = R.id.uploadProgressBar;
      BGradualProgress uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after every child lookup has passed, and it fails with
      // ClassCastException for a root of another type.
      return new TeFragmentAddLectureBinding((NestedScrollView) rootView, classContainer,
          classesName, container, courseContainer, courseSpinner, dateContainer, dateTextView,
          deleteImage, imageHint, imageView, progressBar, setEndDate, setEndDateLabel, submit,
          title, uploadProgressBar);
    }
    // id still holds the value from the lookup that broke out, so the message names exactly that
    // view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
