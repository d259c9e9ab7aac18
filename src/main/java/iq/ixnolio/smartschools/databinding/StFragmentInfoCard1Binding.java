/*
 * Holds references to the views of the st_fragment_info_card_1 layout: a CardView with two custom
 * Buttons, a ConstraintLayout and sixteen text views, seven of which have a matching ...Label
 * counterpart. inflate creates the view tree and hands it to bind. bind looks up all nineteen
 * views one after another and either returns a binding built from them or throws on the first one
 * that is absent. Code that fills in the card reads and writes the views through these public
 * final fields, and getRoot gives the card itself for adding to a screen.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class StFragmentInfoCard1Binding implements ViewBinding {
  /**
   * The CardView passed to bind; it is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Button here is the project's own view class from customs.views, not android.widget.Button. A
   * view with this id of another type fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button btnEditInfo;

  @NonNull
  public final Button btnShowCode;

  @NonNull
  public final AppCompatTextView stInfoFirstAddress;

  @NonNull
  public final AppCompatTextView stInfoFirstAddressLabel;

  @NonNull
  public final AppCompatTextView stInfoFirstBehavior;

  @NonNull
  public final AppCompatTextView stInfoFirstBehaviorLabel;

  @NonNull
  public final AppCompatTextView stInfoFirstClassName;

  @NonNull
  public final AppCompatTextView stInfoFirstGender;

  @NonNull
  public final AppCompatTextView stInfoFirstGenderLabel;

  @NonNull
  public final AppCompatTextView stInfoFirstName;

  @NonNull
  public final AppCompatTextView stInfoFirstNotes;

  @NonNull
  public final AppCompatTextView stInfoFirstNotesLabel;

  @NonNull
  public final AppCompatTextView stInfoFirstPhone;

  @NonNull
  public final AppCompatTextView stInfoFirstPhoneLabel;

  @NonNull
  public final AppCompatTextView stInfoFirstRating;

  @NonNull
  public final AppCompatTextView stInfoFirstRatingLabel;

  @NonNull
  public final AppCompatTextView stInfoFirstSupervisor;

  @NonNull
  public final AppCompatTextView stInfoFirstSupervisorLabel;

  /**
   * A ConstraintLayout inside the card that bind requires like every other field, so a layout
   * without this id can't be bound at all.
   */
  @NonNull
  public final ConstraintLayout stInfoFirstTitles;

  /**
   * Only stores its arguments; being private, it is reached only through bind with all nineteen
   * views already checked non-null. Many neighbouring parameters share the AppCompatTextView type,
   * so swapping two arguments in the call from bind would still compile while binding the wrong
   * text view to a field.
   */
  private StFragmentInfoCard1Binding(@NonNull CardView rootView, @NonNull Button btnEditInfo,
      @NonNull Button btnShowCode, @NonNull AppCompatTextView stInfoFirstAddress,
      @NonNull AppCompatTextView stInfoFirstAddressLabel,
      @NonNull AppCompatTextView stInfoFirstBehavior,
      @NonNull AppCompatTextView stInfoFirstBehaviorLabel,
      @NonNull AppCompatTextView stInfoFirstClassName,
      @NonNull AppCompatTextView stInfoFirstGender,
      @NonNull AppCompatTextView stInfoFirstGenderLabel,
      @NonNull AppCompatTextView stInfoFirstName, @NonNull AppCompatTextView stInfoFirstNotes,
      @NonNull AppCompatTextView stInfoFirstNotesLabel,
      @NonNull AppCompatTextView stInfoFirstPhone,
      @NonNull AppCompatTextView stInfoFirstPhoneLabel,
      @NonNull AppCompatTextView stInfoFirstRating,
      @NonNull AppCompatTextView stInfoFirstRatingLabel,
      @NonNull AppCompatTextView stInfoFirstSupervisor,
      @NonNull AppCompatTextView stInfoFirstSupervisorLabel,
      @NonNull ConstraintLayout stInfoFirstTitles) {
    this.rootView = rootView;
    this.btnEditInfo = btnEditInfo;
    this.btnShowCode = btnShowCode;
    this.stInfoFirstAddress = stInfoFirstAddress;
    this.stInfoFirstAddressLabel = stInfoFirstAddressLabel;
    this.stInfoFirstBehavior = stInfoFirstBehavior;
    this.stInfoFirstBehaviorLabel = stInfoFirstBehaviorLabel;
    this.stInfoFirstClassName = stInfoFirstClassName;
    this.stInfoFirstGender = stInfoFirstGender;
    this.stInfoFirstGenderLabel = stInfoFirstGenderLabel;
    this.stInfoFirstName = stInfoFirstName;
    this.stInfoFirstNotes = stInfoFirstNotes;
    this.stInfoFirstNotesLabel = stInfoFirstNotesLabel;
    this.stInfoFirstPhone = stInfoFirstPhone;
    this.stInfoFirstPhoneLabel = stInfoFirstPhoneLabel;
    this.stInfoFirstRating = stInfoFirstRating;
    this.stInfoFirstRatingLabel = stInfoFirstRatingLabel;
    this.stInfoFirstSupervisor = stInfoFirstSupervisor;
    this.stInfoFirstSupervisorLabel = stInfoFirstSupervisorLabel;
    this.stInfoFirstTitles = stInfoFirstTitles;
  }

  /**
   * Returns the same CardView on every call; it is the view to add to a container when the binding
   * was inflated detached.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentInfoCard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the card comes back detached, with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentInfoCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand keeps the returned view
    // the card root itself. Passing parent still lets the inflater build the root's layout params
    // for it. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.st_fragment_info_card_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentInfoCard1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Every lookup assigns id first and then checks the result, so a break always leaves id at the
    // failing lookup. The checks run in a fixed order and stop at the first miss: if both
    // st_info_first_name and st_info_first_rating are absent, only st_info_first_name, the tenth
    // lookup, is reported.
    missingId: {
      id = R.id.btn_edit_info;
      Button btnEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditInfo == null) {
        break missingId;
      }

      id = R.id.btn_show_code;
      Button btnShowCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCode == null) {
        break missingId;
      }

      id = R.id.st_info_first_address;
      AppCompatTextView stInfoFirstAddress = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstAddress == null) {
        break missingId;
      }

      id = R.id.st_info_first_address_label;
      AppCompatTextView stInfoFirstAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstAddressLabel == null) {
        break missingId;
      }

      id = R.id.st_info_first_behavior;
      AppCompatTextView stInfoFirstBehavior = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstBehavior == null) {
        break missingId;
      }

      id = R.id.st_info_first_behavior_label;
      AppCompatTextView stInfoFirstBehaviorLabel = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstBehaviorLabel == null) {
        break missingId;
      }

      id = R.id.st_info_first_className;
      AppCompatTextView stInfoFirstClassName = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstClassName == null) {
        break missingId;
      }

      id = R.id.st_info_first_gender;
      AppCompatTextView stInfoFirstGender = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstGender == null) {
        break missingId;
      }

      id = R.id.st_info_first_gender_label;
      AppCompatTextView stInfoFirstGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstGenderLabel == null) {
        break missingId;
      }

      id = R.id.st_info_first_name;
      AppCompatTextView stInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstName == null) {
        break missingId;
      }

      id = R.id.st_info_first_notes;
      AppCompatTextView stInfoFirstNotes = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstNotes == null) {
        break missingId;
      }

      id = R.id.st_info_first_notes_label;
      AppCompatTextView stInfoFirstNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstNotesLabel == null) {
        break missingId;
      }

      id = R.id.st_info_first_phone;
      AppCompatTextView stInfoFirstPhone = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstPhone == null) {
        break missingId;
      }

      id = R.id.st_info_first_phone_label;
      AppCompatTextView stInfoFirstPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstPhoneLabel == null) {
        break missingId;
      }

      id = R.id.st_info_first_rating;
      AppCompatTextView stInfoFirstRating = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstRating == null) {
        break missingId;
      }

      id = R.id.st_info_first_rating_label;
      AppCompatTextView stInfoFirstRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstRatingLabel == null) {
        break missingId;
      }

      id = R.id.st_info_first_supervisor;
      AppCompatTextView stInfoFirstSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstSupervisor == null) {
        break missingId;
      }

      id = R.id.st_info_first_supervisor_label;
      AppCompatTextView stInfoFirstSupervisorLabel = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstSupervisorLabel == null) {
        break missingId;
      }

      id = R.id.st_info_first_titles;
      ConstraintLayout stInfoFirstTitles = ViewBindings.findChildViewById(rootView, id);
      if (stInfoFirstTitles == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the layout root to be
      // a CardView; otherwise bind throws ClassCastException here rather than the missing-view
      // exception.
      return new StFragmentInfoCard1Binding((CardView) rootView, btnEditInfo, btnShowCode,
          stInfoFirstAddress, stInfoFirstAddressLabel, stInfoFirstBehavior, stInfoFirstBehaviorLabel,
          stInfoFirstClassName, stInfoFirstGender, stInfoFirstGenderLabel, stInfoFirstName,
          stInfoFirstNotes, stInfoFirstNotesLabel, stInfoFirstPhone, stInfoFirstPhoneLabel,
          stInfoFirstRating, stInfoFirstRatingLabel, stInfoFirstSupervisor,
          stInfoFirstSupervisorLabel, stInfoFirstTitles);
    }
    // The id is always a declared R.id value here, so the name lookup resolves. For example, it
    // gives iq.ixnolio.smartschools:id/btn_show_code.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never get an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
