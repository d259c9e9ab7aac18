/*
 * Gives typed access to the twelve named views of the te_list_my_students_item layout. Under a
 * CardView root these are five buttons, a LinearLayoutCompat, an AvatarImageView and five text
 * views. The inflate overloads create the view tree and hand its root to bind. bind searches for
 * each child by id in field order and builds an instance only when all twelve are found. The first
 * absence raises an exception that names it.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;

public final class TeListMyStudentsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAbsence;

  @NonNull
  public final AppCompatButton btnChat;

  @NonNull
  public final AppCompatButton btnHW;

  @NonNull
  public final AppCompatButton btnNotifications;

  @NonNull
  public final AppCompatButton btnRating;

  /**
   * A container view that bind still requires, so removing its id from the layout makes bind
   * throw.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final AvatarImageView profileImage;

  @NonNull
  public final AppCompatTextView studentName;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView txtRatingCourse;

  @NonNull
  public final AppCompatTextView txtRatingGeneral;

  /**
   * Takes all twelve children already resolved. bind is the only caller, so no argument is ever
   * null.
   */
  private TeListMyStudentsItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAbsence, @NonNull AppCompatButton btnChat,
      @NonNull AppCompatButton btnHW, @NonNull AppCompatButton btnNotifications,
      @NonNull AppCompatButton btnRating, @NonNull LinearLayoutCompat linearLayoutCompat3,
      @NonNull AvatarImageView profileImage, @NonNull AppCompatTextView studentName,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView18,
      @NonNull AppCompatTextView txtRatingCourse, @NonNull AppCompatTextView txtRatingGeneral) {
    this.rootView = rootView;
    this.btnAbsence = btnAbsence;
    this.btnChat = btnChat;
    this.btnHW = btnHW;
    this.btnNotifications = btnNotifications;
    this.btnRating = btnRating;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.profileImage = profileImage;
    this.studentName = studentName;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.txtRatingCourse = txtRatingCourse;
    this.txtRatingGeneral = txtRatingGeneral;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeListMyStudentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeListMyStudentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns this layout's root rather than
    // the parent, which bind needs as its starting view. Attaching happens next, by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.te_list_my_students_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeListMyStudentsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // of the view that was not found. For example, if profileImage is missing, the message ends
    // with the resource name of R.id.profileImage, and the five text views after it are never
    // searched.
    missingId: {
      id = R.id.btnAbsence;
      // findChildViewById looks among the root's descendants and yields null when no view carries
      // the id.
      AppCompatButton btnAbsence = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsence == null) {
        break missingId;
      }

      id = R.id.btnChat;
      AppCompatButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnHW;
      AppCompatButton btnHW = ViewBindings.findChildViewById(rootView, id);
      if (btnHW == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      AppCompatButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnRating;
      AppCompatButton btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AvatarImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.studentName;
      AppCompatTextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.txtRatingCourse;
      AppCompatTextView txtRatingCourse = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingCourse == null) {
        break missingId;
      }

      id = R.id.txtRatingGeneral;
      AppCompatTextView txtRatingGeneral = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingGeneral == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a CardView.
      return new TeListMyStudentsItemBinding((CardView) rootView, btnAbsence, btnChat, btnHW,
          btnNotifications, btnRating, linearLayoutCompat3, profileImage, studentName, textView16,
          textView18, txtRatingCourse, txtRatingGeneral);
    }
    // getResourceName maps the numeric id back to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
