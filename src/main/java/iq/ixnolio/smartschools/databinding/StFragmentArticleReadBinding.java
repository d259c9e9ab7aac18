/*
 * Binds the st_fragment_article_read layout to typed view fields. inflate builds the tree from the
 * layout resource and passes its root to bind. bind checks ten required children in a fixed order
 * and throws on the first one it cannot find. The ten children are three AppCompatImageViews,
 * three AppCompatTextViews, a RecyclerView, a ProgressBar, and one view each of the customs.views
 * classes Button and ImageView16R9. All fields are final and set once, so a built instance always
 * holds every view.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.ImageView16R9;

public final class StFragmentArticleReadBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ScrollView; bind's cast guarantees that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final AppCompatImageView stArticleReadClock;

  @NonNull
  public final AppCompatTextView stArticleReadContent;

  @NonNull
  public final AppCompatTextView stArticleReadDate;

  @NonNull
  public final ImageView16R9 stArticleReadImage;

  @NonNull
  public final RecyclerView stArticleReadImagesList;

  @NonNull
  public final AppCompatImageView stArticleReadPlay;

  @NonNull
  public final AppCompatImageView stArticleReadShare;

  @NonNull
  public final AppCompatTextView stArticleReadTitle;

  /**
   * Looked up by R.id.st_fragment_articles_progressBar; the field name follows that id as it
   * stands.
   */
  @NonNull
  public final ProgressBar stFragmentArticlesProgressBar;

  /**
   * Private, so bind is the only way to get an instance. Several parameters share a type, for
   * example four AppCompatImageViews, so a swapped argument in bind would still compile and
   * silently bind the wrong view.
   */
  private StFragmentArticleReadBinding(@NonNull ScrollView rootView, @NonNull Button retryButton,
      @NonNull AppCompatImageView stArticleReadClock,
      @NonNull AppCompatTextView stArticleReadContent,
      @NonNull AppCompatTextView stArticleReadDate, @NonNull ImageView16R9 stArticleReadImage,
      @NonNull RecyclerView stArticleReadImagesList, @NonNull AppCompatImageView stArticleReadPlay,
      @NonNull AppCompatImageView stArticleReadShare,
      @NonNull AppCompatTextView stArticleReadTitle,
      @NonNull ProgressBar stFragmentArticlesProgressBar) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.stArticleReadClock = stArticleReadClock;
    this.stArticleReadContent = stArticleReadContent;
    this.stArticleReadDate = stArticleReadDate;
    this.stArticleReadImage = stArticleReadImage;
    this.stArticleReadImagesList = stArticleReadImagesList;
    this.stArticleReadPlay = stArticleReadPlay;
    this.stArticleReadShare = stArticleReadShare;
    this.stArticleReadTitle = stArticleReadTitle;
    this.stFragmentArticlesProgressBar = stFragmentArticlesProgressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentArticleReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentArticleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are generated for it; false stops the inflater
    // attaching. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.st_fragment_article_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentArticleReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and each sets id first, so the thrown message always names the
      // earliest missing view in this sequence.
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.st_article_read_clock;
      AppCompatImageView stArticleReadClock = ViewBindings.findChildViewById(rootView, id);
      if (stArticleReadClock == null) {
        break missingId;
      }

      id = R.id.st_article_read_content;
      AppCompatTextView stArticleReadContent = ViewBindings.findChildViewById(rootView, id);
      if (stArticleReadContent == null) {
        break missingId;
      }

      id = R.id.st_article_read_date;
      AppCompatTextView stArticleReadDate = ViewBindings.findChildViewById(rootView, id);
      if (stArticleReadDate == null) {
        break missingId;
      }

      id = R.id.st_article_read_image;
      // findChildViewById is generic, so the assignment casts the found view to ImageView16R9. A
      // view with this id but of another class throws ClassCastException here rather than the
      // missing-view exception.
      ImageView16R9 stArticleReadImage = ViewBindings.findChildViewById(rootView, id);
      if (stArticleReadImage == null) {
        break missingId;
      }

      id = R.id.st_article_read_images_list;
      RecyclerView stArticleReadImagesList = ViewBindings.findChildViewById(rootView, id);
      if (stArticleReadImagesList == null) {
        break missingId;
      }

      id = R.id.st_article_read_play;
      AppCompatImageView stArticleReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (stArticleReadPlay == null) {
        break missingId;
      }

      id = R.id.st_article_read_share;
      AppCompatImageView stArticleReadShare = ViewBindings.findChildViewById(rootView, id);
      if (stArticleReadShare == null) {
        break missingId;
      }

      id = R.id.st_article_read_title;
      AppCompatTextView stArticleReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (stArticleReadTitle == null) {
        break missingId;
      }

      id = R.id.st_fragment_articles_progressBar;
      ProgressBar stFragmentArticlesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stFragmentArticlesProgressBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a ScrollView, or the cast
      // throws.
      return new StFragmentArticleReadBinding((ScrollView) rootView, retryButton,
          stArticleReadClock, stArticleReadContent, stArticleReadDate, stArticleReadImage,
          stArticleReadImagesList, stArticleReadPlay, stArticleReadShare, stArticleReadTitle,
          stFragmentArticlesProgressBar);
    }
    // Converts the int id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
