/*
 * Binds a document list row: a CardView holding a name, an image inside a container, a progress
 * bar and a retry icon, all reached through public final fields. Either inflate overload creates
 * the row from its layout and forwards to bind, the single place where children are looked up.
 * bind checks five ids in a fixed order and stops at the first absent one, so the error names only
 * that first missing view even if later ones are also absent.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bryant.progresslibrary.BGradualProgress;

import iq.ixnolio.smartschools.R;

public final class StListLibraryDocItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnRetryDownload;

  @NonNull
  public final BGradualProgress downloadProgressBar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AppCompatTextView stLibraryDocItemName;

  /**
   * Private so instances only come from bind, which checks that every argument was found non-null
   * before construction.
   */
  private StListLibraryDocItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView btnRetryDownload,
      @NonNull BGradualProgress downloadProgressBar, @NonNull AppCompatImageView image,
      @NonNull FrameLayout imageContainer, @NonNull AppCompatTextView stLibraryDocItemName) {
    this.rootView = rootView;
    this.btnRetryDownload = btnRetryDownload;
    this.downloadProgressBar = downloadProgressBar;
    this.image = image;
    this.imageContainer = imageContainer;
    this.stLibraryDocItemName = stLibraryDocItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StListLibraryDocItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the row detached and unparented, so its layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StListLibraryDocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent; the explicit addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.st_list_library_doc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StListLibraryDocItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the labeled block it still names
    // the view that came back null.
    int id;
    missingId: {
      id = R.id.btn_retry_download;
      AppCompatImageView btnRetryDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryDownload == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      BGradualProgress downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.st_library_doc_item_name;
      AppCompatTextView stLibraryDocItemName = ViewBindings.findChildViewById(rootView, id);
      if (stLibraryDocItemName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is the inflated view itself, cast
      // to CardView.
      return new StListLibraryDocItemBinding((CardView) rootView, btnRetryDownload,
          downloadProgressBar, image, imageContainer, stLibraryDocItemName);
    }
    // getResourceName gives the full name, e.g. "iq.ixnolio.smartschools:id/image" for a missing
    // image view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
