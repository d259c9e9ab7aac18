/*
 * Binds a main list card that bundles many views: a colour strip, content and root constraint
 * layouts, a divider, an icon container with icon, a Lottie image, titles, a text, a badge count
 * and a nested RecyclerView. inflate creates the view tree from the layout and passes it to bind.
 * bind casts the root to a CardView first, then looks up twelve children in a fixed order,
 * stopping at the first one absent. Only when all are found does it build the binding, in which
 * the public card field and the private root refer to the same view.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.SquareLottieAnimationView;

public final class StListMainItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; card holds the same object, so either reference reaches the outer card.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind sets it from the root view itself, so it is the outer card rather than a
   * nested one.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final View colorView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider1;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ConstraintLayout stMainItemRoot;

  @NonNull
  public final SquareLottieAnimationView stMainListItemBigImage;

  @NonNull
  public final AppCompatTextView stMainListItemCardTitle;

  @NonNull
  public final MaterialBadgeTextView stMainListItemCount;

  @NonNull
  public final AppCompatImageView stMainListItemIcon;

  @NonNull
  public final RecyclerView stMainListItemList;

  @NonNull
  public final AppCompatTextView stMainListItemText;

  @NonNull
  public final AppCompatTextView stMainListItemTitle;

  /**
   * Private so every instance comes from bind, which only calls it with all fourteen references
   * non-null.
   */
  private StListMainItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull View colorView, @NonNull ConstraintLayout content, @NonNull View divider1,
      @NonNull RelativeLayout iconContainer, @NonNull ConstraintLayout stMainItemRoot,
      @NonNull SquareLottieAnimationView stMainListItemBigImage,
      @NonNull AppCompatTextView stMainListItemCardTitle,
      @NonNull MaterialBadgeTextView stMainListItemCount,
      @NonNull AppCompatImageView stMainListItemIcon, @NonNull RecyclerView stMainListItemList,
      @NonNull AppCompatTextView stMainListItemText,
      @NonNull AppCompatTextView stMainListItemTitle) {
    this.rootView = rootView;
    this.card = card;
    this.colorView = colorView;
    this.content = content;
    this.divider1 = divider1;
    this.iconContainer = iconContainer;
    this.stMainItemRoot = stMainItemRoot;
    this.stMainListItemBigImage = stMainListItemBigImage;
    this.stMainListItemCardTitle = stMainListItemCardTitle;
    this.stMainListItemCount = stMainListItemCount;
    this.stMainListItemIcon = stMainListItemIcon;
    this.stMainListItemList = stMainListItemList;
    this.stMainListItemText = stMainListItemText;
    this.stMainListItemTitle = stMainListItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other list rows, the parent only informs layout params here; addView below
    // attaches the card when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.st_list_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListMainItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup id; a break leaves the block with it set to the view that was not
    // found, which the error path turns into a resource name.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a CardView fails with ClassCastException
      // before a missing child can be reported.
      CardView card = (CardView) rootView;

      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.st_main_item_root;
      ConstraintLayout stMainItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (stMainItemRoot == null) {
        break missingId;
      }

      // The Lottie view is fetched like any other child; if it is missing, the error names this id
      // even though all earlier lookups succeeded.
      id = R.id.st_main_list_item_bigImage;
      SquareLottieAnimationView stMainListItemBigImage = ViewBindings.findChildViewById(rootView, id);
      if (stMainListItemBigImage == null) {
        break missingId;
      }

      id = R.id.st_main_list_item_card_title;
      AppCompatTextView stMainListItemCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (stMainListItemCardTitle == null) {
        break missingId;
      }

      id = R.id.st_main_list_item_count;
      MaterialBadgeTextView stMainListItemCount = ViewBindings.findChildViewById(rootView, id);
      if (stMainListItemCount == null) {
        break missingId;
      }

      id = R.id.st_main_list_item_icon;
      AppCompatImageView stMainListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (stMainListItemIcon == null) {
        break missingId;
      }

      // The nested RecyclerView is only looked up here; bind sets no adapter or layout manager on
      // it.
      id = R.id.st_main_list_item_list;
      RecyclerView stMainListItemList = ViewBindings.findChildViewById(rootView, id);
      if (stMainListItemList == null) {
        break missingId;
      }

      id = R.id.st_main_list_item_text;
      AppCompatTextView stMainListItemText = ViewBindings.findChildViewById(rootView, id);
      if (stMainListItemText == null) {
        break missingId;
      }

      id = R.id.st_main_list_item_title;
      AppCompatTextView stMainListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (stMainListItemTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as card; both end up pointing to one CardView.
      return new StListMainItemBinding((CardView) rootView, card, colorView, content, divider1,
          iconContainer, stMainItemRoot, stMainListItemBigImage, stMainListItemCardTitle,
          stMainListItemCount, stMainListItemIcon, stMainListItemList, stMainListItemText,
          stMainListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the full resource name, e.g.
    // "iq.ixnolio.smartschools:id/content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
