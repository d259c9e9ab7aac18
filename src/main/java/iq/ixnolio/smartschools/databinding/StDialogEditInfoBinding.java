/*
 * Binds the st_dialog_edit_info layout, a RelativeLayout root whose descendants include three
 * project EditText fields (address, phone, free_phone_number), a birth-date row with a chooser
 * image and a text view, an image with a hint and a delete image, a map button, a project Button
 * named send, a ProgressBar, a BGradualProgress named uploadProgressBar, a ScrollView and a
 * ConstraintLayout. All seventeen child views are required. bind resolves them in alphabetical
 * order of field name and builds the holder only if every lookup succeeds; otherwise it throws
 * with the first missing id. Callers then read and write the form only through the final fields.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bryant.progresslibrary.BGradualProgress;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;
import iq.ixnolio.smartschools.customs.views.SquareImageView2;

public final class StDialogEditInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * EditText here is iq.ixnolio.smartschools.customs.views.EditText, not android.widget.EditText.
   * A layout using the platform class under this id would fail the cast in bind.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final RelativeLayout birthDateContainer;

  @NonNull
  public final AppCompatButton btnShowMap;

  @NonNull
  public final AppCompatImageView choseBirthDate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final EditText freePhoneNumber;

  @NonNull
  public final AppCompatTextView imageHint;

  @NonNull
  public final SquareImageView2 imageView;

  @NonNull
  public final AppCompatTextView lblYourName;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  /**
   * Also a project class, iq.ixnolio.smartschools.customs.views.Button, rather than
   * android.widget.Button.
   */
  @NonNull
  public final Button send;

  @NonNull
  public final AppCompatTextView txtBirthDate;

  @NonNull
  public final BGradualProgress uploadProgressBar;

  /**
   * The parameter order must match the call in bind. Several parameters share a type (three
   * EditText, three AppCompatTextView, two AppCompatImageView), so a swap such as address with
   * phone would compile but bind the wrong fields.
   */
  private StDialogEditInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull RelativeLayout birthDateContainer, @NonNull AppCompatButton btnShowMap,
      @NonNull AppCompatImageView choseBirthDate, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView deleteImage, @NonNull LinearLayout editName,
      @NonNull EditText freePhoneNumber, @NonNull AppCompatTextView imageHint,
      @NonNull SquareImageView2 imageView, @NonNull AppCompatTextView lblYourName,
      @NonNull EditText phone, @NonNull ProgressBar progressBar, @NonNull ScrollView scroll,
      @NonNull Button send, @NonNull AppCompatTextView txtBirthDate,
      @NonNull BGradualProgress uploadProgressBar) {
    this.rootView = rootView;
    this.address = address;
    this.birthDateContainer = birthDateContainer;
    this.btnShowMap = btnShowMap;
    this.choseBirthDate = choseBirthDate;
    this.container = container;
    this.deleteImage = deleteImage;
    this.editName = editName;
    this.freePhoneNumber = freePhoneNumber;
    this.imageHint = imageHint;
    this.imageView = imageView;
    this.lblYourName = lblYourName;
    this.phone = phone;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.send = send;
    this.txtBirthDate = txtBirthDate;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StDialogEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StDialogEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes how the root's layout attributes are read. Attaching is done by the
    // addView below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.st_dialog_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StDialogEditInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first miss. Example: if both phone and send are absent, phone is reached
    // first, so the error names package:id/phone, and send, txtBirthDate and uploadProgressBar are
    // never searched.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.birthDateContainer;
      RelativeLayout birthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthDateContainer == null) {
        break missingId;
      }

      id = R.id.btn_show_map;
      AppCompatButton btnShowMap = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMap == null) {
        break missingId;
      }

      id = R.id.choseBirthDate;
      AppCompatImageView choseBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (choseBirthDate == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.edit_name;
      LinearLayout editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.free_phone_number;
      EditText freePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (freePhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageHint;
      AppCompatTextView imageHint = ViewBindings.findChildViewById(rootView, id);
      if (imageHint == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to SquareImageView2 happens on assignment. A
      // view with this id but of another class throws ClassCastException rather than the
      // missing-view error. The same applies to every typed lookup in this block.
      id = R.id.imageView;
      SquareImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lbl_your_name;
      AppCompatTextView lblYourName = ViewBindings.findChildViewById(rootView, id);
      if (lblYourName == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.txtBirthDate;
      AppCompatTextView txtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDate == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor call below means all seventeen views were found.
      id = R.id.uploadProgressBar;
      BGradualProgress uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after every child
      // lookup has succeeded.
      return new StDialogEditInfoBinding((RelativeLayout) rootView, address, birthDateContainer,
          btnShowMap, choseBirthDate, container, deleteImage, editName, freePhoneNumber, imageHint,
          imageView, lblYourName, phone, progressBar, scroll, send, txtBirthDate,
          uploadProgressBar);
    }
    // Converts the integer id of the first missing view into its package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
