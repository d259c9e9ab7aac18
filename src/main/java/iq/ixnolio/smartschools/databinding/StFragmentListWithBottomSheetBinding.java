/*
 * Binds the st_fragment_list_with_bottom_sheet layout under a CoordinatorLayout root. The layout
 * holds a list, a save-all extended button, a bottom area with mark and note inputs, their icons
 * and layouts, a name text, and an included numbers keyboard. inflate builds the tree and passes
 * it to bind. bind checks twelve IDs in declaration order, stopping at the first absent one, and
 * nests a NumbersKeyboardBinding for the included keyboard. A returned object therefore has every
 * field set. Lookups stay confined to this root, so another layout's list ID cannot be picked up.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;

public final class StFragmentListWithBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomMarkLayout;

  @NonNull
  public final ExtendedFloatingActionButton btnSaveAll;

  /**
   * Typed as TextInputLayout, the wrapper around the input, not the edit text itself; edtNote, by
   * contrast, is the TextInputEditText.
   */
  @NonNull
  public final TextInputLayout edtMarkRating;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imgKeyboard;

  @NonNull
  public final AppCompatImageView imgNote;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final EasyRecyclerView list;

  @NonNull
  public final LinearLayout noteLayout;

  /**
   * Holds a nested binding rather than a View, so the keyboard's own children are reached through
   * this object's fields and its getRoot.
   */
  @NonNull
  public final NumbersKeyboardBinding numbersKeyboard;

  @NonNull
  public final TextView txtName;

  private StFragmentListWithBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat bottomMarkLayout,
      @NonNull ExtendedFloatingActionButton btnSaveAll, @NonNull TextInputLayout edtMarkRating,
      @NonNull TextInputEditText edtNote, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imgKeyboard, @NonNull AppCompatImageView imgNote,
      @NonNull LinearLayout keyboardLayout, @NonNull EasyRecyclerView list,
      @NonNull LinearLayout noteLayout, @NonNull NumbersKeyboardBinding numbersKeyboard,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.bottomMarkLayout = bottomMarkLayout;
    this.btnSaveAll = btnSaveAll;
    this.edtMarkRating = edtMarkRating;
    this.edtNote = edtNote;
    this.imageView2 = imageView2;
    this.imgKeyboard = imgKeyboard;
    this.imgNote = imgNote;
    this.keyboardLayout = keyboardLayout;
    this.list = list;
    this.noteLayout = noteLayout;
    this.numbersKeyboard = numbersKeyboard;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentListWithBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentListWithBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; addView runs afterwards when attachToParent is
    // true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.st_fragment_list_with_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentListWithBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its ID first. A break then leaves id naming the first absent view: with
    // both note and keyboard layouts absent, the message names edtNote's entry only if edtNote
    // comes first in this order, which it does.
    missingId: {
      id = R.id.bottomMarkLayout;
      LinearLayoutCompat bottomMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarkLayout == null) {
        break missingId;
      }

      id = R.id.btnSaveAll;
      ExtendedFloatingActionButton btnSaveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAll == null) {
        break missingId;
      }

      id = R.id.edtMarkRating;
      TextInputLayout edtMarkRating = ViewBindings.findChildViewById(rootView, id);
      if (edtMarkRating == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgKeyboard;
      AppCompatImageView imgKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyboard == null) {
        break missingId;
      }

      id = R.id.imgNote;
      AppCompatImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.list;
      EasyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.numbersKeyboard;
      // Fetched as a plain View because it is the root of an included layout; its concrete type is
      // left to the nested binding.
      View numbersKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numbersKeyboard == null) {
        break missingId;
      }
      // The nested bind runs before txtName is looked up. Any exception it raises propagates
      // directly, not through the missingId exit below, and it stops the txtName check from
      // running.
      NumbersKeyboardBinding binding_numbersKeyboard = NumbersKeyboardBinding.bind(numbersKeyboard);

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; otherwise this cast throws ClassCastException.
      return new StFragmentListWithBottomSheetBinding((CoordinatorLayout) rootView,
          bottomMarkLayout, btnSaveAll, edtMarkRating, edtNote, imageView2, imgKeyboard, imgNote,
          keyboardLayout, list, noteLayout, binding_numbersKeyboard, txtName);
    }
    // Converts the stored ID into its resource name so the message identifies which of the twelve
    // checks failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
