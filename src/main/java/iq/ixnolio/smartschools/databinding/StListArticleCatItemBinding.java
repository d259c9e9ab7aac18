/*
 * Binds the article category item layout to typed fields: a CardView root with three sets of
 * ImageView16R9 image, AppCompatTextView title and AppCompatTextView date, suffixed none, 2 and 3.
 * It also holds two View dividers and two LinearLayout fields named item2 and item3. bind looks up
 * all thirteen children by ID in the order of the fields. The binding is created only when every
 * one is present. The inflate overloads build the view tree and delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.ImageView16R9;

public final class StListArticleCatItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The dividers are held as plain View, so no particular widget type is required for them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Typed LinearLayout, so the views with these IDs must be LinearLayouts or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final AppCompatTextView stArticleItemDate;

  @NonNull
  public final AppCompatTextView stArticleItemDate2;

  @NonNull
  public final AppCompatTextView stArticleItemDate3;

  @NonNull
  public final ImageView16R9 stArticleItemImage;

  @NonNull
  public final ImageView16R9 stArticleItemImage2;

  @NonNull
  public final ImageView16R9 stArticleItemImage3;

  @NonNull
  public final AppCompatTextView stArticleItemTitle;

  @NonNull
  public final AppCompatTextView stArticleItemTitle2;

  @NonNull
  public final AppCompatTextView stArticleItemTitle3;

  /**
   * Private; its fourteen arguments are only ever supplied by bind, in field order, after each one
   * has been found.
   */
  private StListArticleCatItemBinding(@NonNull CardView rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull LinearLayout item2, @NonNull LinearLayout item3,
      @NonNull AppCompatTextView stArticleItemDate, @NonNull AppCompatTextView stArticleItemDate2,
      @NonNull AppCompatTextView stArticleItemDate3, @NonNull ImageView16R9 stArticleItemImage,
      @NonNull ImageView16R9 stArticleItemImage2, @NonNull ImageView16R9 stArticleItemImage3,
      @NonNull AppCompatTextView stArticleItemTitle, @NonNull AppCompatTextView stArticleItemTitle2,
      @NonNull AppCompatTextView stArticleItemTitle3) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.item2 = item2;
    this.item3 = item3;
    this.stArticleItemDate = stArticleItemDate;
    this.stArticleItemDate2 = stArticleItemDate2;
    this.stArticleItemDate3 = stArticleItemDate3;
    this.stArticleItemImage = stArticleItemImage;
    this.stArticleItemImage2 = stArticleItemImage2;
    this.stArticleItemImage3 = stArticleItemImage3;
    this.stArticleItemTitle = stArticleItemTitle;
    this.stArticleItemTitle2 = stArticleItemTitle2;
    this.stArticleItemTitle3 = stArticleItemTitle3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListArticleCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the item comes back detached and with no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListArticleCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when the caller asked to attach. Inflating attached would return
    // parent, and bind would then cast the wrong view to CardView.
    View root = inflater.inflate(R.layout.st_list_article_cat_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListArticleCatItemBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so at the throw id is the first missing ID.
    int id;
    // Checks run in this order: divider1, divider2, item2, item3, then dates, images and titles.
    // For example, if both item3 and stArticleItemTitle3 are absent, the error reports item3,
    // because the search stops at the first null.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.st_article_item_date;
      AppCompatTextView stArticleItemDate = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemDate == null) {
        break missingId;
      }

      id = R.id.st_article_item_date2;
      AppCompatTextView stArticleItemDate2 = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemDate2 == null) {
        break missingId;
      }

      id = R.id.st_article_item_date3;
      AppCompatTextView stArticleItemDate3 = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemDate3 == null) {
        break missingId;
      }

      id = R.id.st_article_item_image;
      ImageView16R9 stArticleItemImage = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemImage == null) {
        break missingId;
      }

      id = R.id.st_article_item_image2;
      ImageView16R9 stArticleItemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemImage2 == null) {
        break missingId;
      }

      id = R.id.st_article_item_image3;
      ImageView16R9 stArticleItemImage3 = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemImage3 == null) {
        break missingId;
      }

      id = R.id.st_article_item_title;
      AppCompatTextView stArticleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemTitle == null) {
        break missingId;
      }

      id = R.id.st_article_item_title2;
      AppCompatTextView stArticleItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemTitle2 == null) {
        break missingId;
      }

      id = R.id.st_article_item_title3;
      AppCompatTextView stArticleItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (stArticleItemTitle3 == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the root itself must be a CardView for the
      // cast.
      return new StListArticleCatItemBinding((CardView) rootView, divider1, divider2, item2, item3,
          stArticleItemDate, stArticleItemDate2, stArticleItemDate3, stArticleItemImage,
          stArticleItemImage2, stArticleItemImage3, stArticleItemTitle, stArticleItemTitle2,
          stArticleItemTitle3);
    }
    // For an absent second image, the message is "Missing required view with ID: " followed by a
    // name of the form package:id/st_article_item_image2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
