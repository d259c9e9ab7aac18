/*
 * Binds a FrameLayout-rooted item layout that holds an image, a delete icon and a BGradualProgress
 * upload bar. inflate builds the tree from te_newnoti_images_item and passes it to bind. bind
 * resolves the three children by ID and throws, naming the ID, on the first one it cannot find.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bryant.progresslibrary.BGradualProgress;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.OpenImageView;

public final class TeNewnotiImagesItemBinding implements ViewBinding {
    /**
     * Returned as FrameLayout by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView deleteimage;

    @NonNull
    public final OpenImageView imageView;

    /**
     * Its type comes from the com.bryant.progresslibrary library, not from the Android framework.
     */
    @NonNull
    public final BGradualProgress uploadProgressBar;

    private TeNewnotiImagesItemBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView deleteimage, @NonNull OpenImageView imageView,
            @NonNull BGradualProgress uploadProgressBar) {
        this.rootView = rootView;
        this.deleteimage = deleteimage;
        this.imageView = imageView;
        this.uploadProgressBar = uploadProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeNewnotiImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, because it is used at addView.
     */
    @NonNull
    public static TeNewnotiImagesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the returned view is the item root. Attaching, if
        // wanted, happens on the next lines.
        View root = inflater.inflate(R.layout.te_newnoti_images_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static TeNewnotiImagesItemBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks here, so id still holds the missing view's ID when the throw
        // runs.
        missingId: {
            id = R.id.deleteimage;
            AppCompatImageView deleteimage = ViewBindings.findChildViewById(rootView, id);
            if (deleteimage == null) {
                break missingId;
            }

            id = R.id.imageView;
            OpenImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Example: if deleteimage and imageView resolve but uploadProgressBar does not, the
            // message names uploadProgressBar.
            id = R.id.uploadProgressBar;
            BGradualProgress uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (uploadProgressBar == null) {
                break missingId;
            }

            return new TeNewnotiImagesItemBinding((FrameLayout) rootView, deleteimage, imageView,
                    uploadProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
