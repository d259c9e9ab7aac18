/*
 * Binds the st_fragment_driver_info_card layout to typed view fields under a CoordinatorLayout
 * root. The two inflate overloads build the tree from the layout resource and delegate to bind.
 * bind resolves nine required children by id before the private constructor runs. The nine are six
 * AppCompatTextViews, one SquareImageView2, one CardView and one LinearLayout. Because bind stops
 * at the first lookup that fails, callers either receive a fully populated holder or a
 * NullPointerException naming one missing id.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.SquareImageView2;

public final class StFragmentDriverInfoCardBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as CoordinatorLayout; bind casts the given view to
   * that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView stInfo6CarColor;

  @NonNull
  public final AppCompatTextView stInfo6CarName;

  @NonNull
  public final AppCompatTextView stInfo6CarNumber;

  @NonNull
  public final SquareImageView2 stInfo6Image;

  @NonNull
  public final AppCompatTextView stInfo6Name;

  @NonNull
  public final AppCompatTextView stInfo6Phone;

  @NonNull
  public final CardView stInfoDriverContainer;

  @NonNull
  public final LinearLayout stInfoSecondTitles;

  @NonNull
  public final AppCompatTextView stIntoSecondTitle;

  /**
   * Private; only bind calls it. Six parameters are AppCompatTextViews, so the argument order in
   * bind must match this signature exactly, because the compiler cannot catch a swap between them.
   */
  private StFragmentDriverInfoCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView stInfo6CarColor, @NonNull AppCompatTextView stInfo6CarName,
      @NonNull AppCompatTextView stInfo6CarNumber, @NonNull SquareImageView2 stInfo6Image,
      @NonNull AppCompatTextView stInfo6Name, @NonNull AppCompatTextView stInfo6Phone,
      @NonNull CardView stInfoDriverContainer, @NonNull LinearLayout stInfoSecondTitles,
      @NonNull AppCompatTextView stIntoSecondTitle) {
    this.rootView = rootView;
    this.stInfo6CarColor = stInfo6CarColor;
    this.stInfo6CarName = stInfo6CarName;
    this.stInfo6CarNumber = stInfo6CarNumber;
    this.stInfo6Image = stInfo6Image;
    this.stInfo6Name = stInfo6Name;
    this.stInfo6Phone = stInfo6Phone;
    this.stInfoDriverContainer = stInfoDriverContainer;
    this.stInfoSecondTitles = stInfoSecondTitles;
    this.stIntoSecondTitle = stIntoSecondTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentDriverInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; adding the root to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentDriverInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the inflater from attaching so the
    // next lines decide. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.st_fragment_driver_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentDriverInfoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, with id reassigned before each lookup. If the first three text
      // views exist but st_info_6_image does not, the exception names st_info_6_image.
      id = R.id.st_info_6_carColor;
      AppCompatTextView stInfo6CarColor = ViewBindings.findChildViewById(rootView, id);
      if (stInfo6CarColor == null) {
        break missingId;
      }

      id = R.id.st_info_6_carName;
      AppCompatTextView stInfo6CarName = ViewBindings.findChildViewById(rootView, id);
      if (stInfo6CarName == null) {
        break missingId;
      }

      id = R.id.st_info_6_carNumber;
      AppCompatTextView stInfo6CarNumber = ViewBindings.findChildViewById(rootView, id);
      if (stInfo6CarNumber == null) {
        break missingId;
      }

      id = R.id.st_info_6_image;
      // The generic lookup casts to SquareImageView2 on assignment. A view with this id of a
      // different class throws ClassCastException, not the missing-view error below.
      SquareImageView2 stInfo6Image = ViewBindings.findChildViewById(rootView, id);
      if (stInfo6Image == null) {
        break missingId;
      }

      id = R.id.st_info_6_name;
      AppCompatTextView stInfo6Name = ViewBindings.findChildViewById(rootView, id);
      if (stInfo6Name == null) {
        break missingId;
      }

      id = R.id.st_info_6_phone;
      AppCompatTextView stInfo6Phone = ViewBindings.findChildViewById(rootView, id);
      if (stInfo6Phone == null) {
        break missingId;
      }

      id = R.id.st_info_driver_container;
      // CardView and LinearLayout are bound by id like the leaf views; being containers does not
      // skip their lookup.
      CardView stInfoDriverContainer = ViewBindings.findChildViewById(rootView, id);
      if (stInfoDriverContainer == null) {
        break missingId;
      }

      id = R.id.st_info_second_titles;
      LinearLayout stInfoSecondTitles = ViewBindings.findChildViewById(rootView, id);
      if (stInfoSecondTitles == null) {
        break missingId;
      }

      // The id and the field both use stInto / st_into as written in the layout; renaming one
      // without the other breaks the lookup.
      id = R.id.st_into_second_title;
      AppCompatTextView stIntoSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (stIntoSecondTitle == null) {
        break missingId;
      }

      // Runs only when all nine views were found. The root must be a CoordinatorLayout, or this
      // cast throws.
      return new StFragmentDriverInfoCardBinding((CoordinatorLayout) rootView, stInfo6CarColor,
          stInfo6CarName, stInfo6CarNumber, stInfo6Image, stInfo6Name, stInfo6Phone,
          stInfoDriverContainer, stInfoSecondTitles, stIntoSecondTitle);
    }
    // Maps the failed id to its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
