/*
 * Binds the st_fragment_library_read layout, whose root is a ScrollView, to four typed fields: a
 * title text, a content text, a LibraryImageView and a RecyclerView. Either inflate overload
 * creates the tree and delegates to bind. bind resolves each child by ID and builds the instance
 * only when all four are found; otherwise it throws with the resource name of the first view it
 * could not find.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.LibraryImageView;

public final class StFragmentLibraryReadBinding implements ViewBinding {
  /**
   * Typed as ScrollView so callers get the scrolling container from getRoot without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView stLibraryReadContent;

  @NonNull
  public final LibraryImageView stLibraryReadImage;

  @NonNull
  public final RecyclerView stLibraryReadList;

  @NonNull
  public final AppCompatTextView stLibraryReadTitle;

  /**
   * Only bind calls this, so no field can be null once an instance exists.
   */
  private StFragmentLibraryReadBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView stLibraryReadContent,
      @NonNull LibraryImageView stLibraryReadImage, @NonNull RecyclerView stLibraryReadList,
      @NonNull AppCompatTextView stLibraryReadTitle) {
    this.rootView = rootView;
    this.stLibraryReadContent = stLibraryReadContent;
    this.stLibraryReadImage = stLibraryReadImage;
    this.stLibraryReadList = stLibraryReadList;
    this.stLibraryReadTitle = stLibraryReadTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentLibraryReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentLibraryReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflate time; attaching is a separate step
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.st_fragment_library_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentLibraryReadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. The lookups run content, image,
    // list, then title, so if both content and title are absent, only content is named.
    missingId: {
      id = R.id.st_library_read_content;
      AppCompatTextView stLibraryReadContent = ViewBindings.findChildViewById(rootView, id);
      if (stLibraryReadContent == null) {
        break missingId;
      }

      id = R.id.st_library_read_image;
      LibraryImageView stLibraryReadImage = ViewBindings.findChildViewById(rootView, id);
      if (stLibraryReadImage == null) {
        break missingId;
      }

      id = R.id.st_library_read_list;
      RecyclerView stLibraryReadList = ViewBindings.findChildViewById(rootView, id);
      if (stLibraryReadList == null) {
        break missingId;
      }

      id = R.id.st_library_read_title;
      AppCompatTextView stLibraryReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (stLibraryReadTitle == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ScrollView; the cast throws ClassCastException
      // otherwise.
      return new StFragmentLibraryReadBinding((ScrollView) rootView, stLibraryReadContent,
          stLibraryReadImage, stLibraryReadList, stLibraryReadTitle);
    }
    // getResourceName yields the package, type and entry name of the ID, which makes the
    // NullPointerException message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
