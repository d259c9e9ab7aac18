/*
 * Wraps one inflated article list item, a card with category, category label, date and title texts
 * plus an ImageView16R9, and exposes each child as a public final field. Both inflate methods
 * build the tree from R.layout.st_list_article_item and hand the root to bind. bind looks up the
 * five children by id and either returns a binding holding them or throws, naming the first id it
 * could not find. Every field is final and set once by the private constructor, so bind is the
 * only way to get an instance.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.ImageView16R9;

public final class StListArticleItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as CardView rather than as a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView stArticleItemCat;

  @NonNull
  public final AppCompatTextView stArticleItemCatLabel;

  @NonNull
  public final AppCompatTextView stArticleItemDate;

  @NonNull
  public final ImageView16R9 stArticleItemImage;

  @NonNull
  public final AppCompatTextView stArticleItemTitle;

  private StListArticleItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView stArticleItemCat,
      @NonNull AppCompatTextView stArticleItemCatLabel,
      @NonNull AppCompatTextView stArticleItemDate, @NonNull ImageView16R9 stArticleItemImage,
      @NonNull AppCompatTextView stArticleItemTitle) {
    this.rootView = rootView;
    this.stArticleItemCat = stArticleItemCat;
    this.stArticleItemCatLabel = stArticleItemCatLabel;
    this.stArticleItemDate = stArticleItemDate;
    this.stArticleItemImage = stArticleItemImage;
    this.stArticleItemTitle = stArticleItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes of the root element are not turned into
    // layout params, and the card comes back unattached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView attaches afterwards. The returned
    // root is therefore the card itself, not the parent that inflating with attach set to true
    // would return. parent is still used to build the card's layout params.
    View root = inflater.inflate(R.layout.st_list_article_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListArticleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order: cat, catLabel, date, image, title. If both date and title are
    // missing, the message names the date id.
    missingId: {
      id = R.id.st_article_item_cat;
      AppCompatTextView stArticleItemCat = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemCat == null) {
        break missingId;
      }

      id = R.id.st_article_item_catLabel;
      AppCompatTextView stArticleItemCatLabel = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemCatLabel == null) {
        break missingId;
      }

      id = R.id.st_article_item_date;
      AppCompatTextView stArticleItemDate = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemDate == null) {
        break missingId;
      }

      id = R.id.st_article_item_image;
      ImageView16R9 stArticleItemImage = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemImage == null) {
        break missingId;
      }

      id = R.id.st_article_item_title;
      AppCompatTextView stArticleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView. Any other root type fails here with a
      // ClassCastException, after all the children were found.
      return new StListArticleItemBinding((CardView) rootView, stArticleItemCat,
          stArticleItemCatLabel, stArticleItemDate, stArticleItemImage, stArticleItemTitle);
    }
    // Reached only through break; getResourceName turns the int id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
