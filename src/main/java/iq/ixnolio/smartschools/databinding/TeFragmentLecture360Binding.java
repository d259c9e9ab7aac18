/*
 * Holds typed references to the four required child views of the te_fragment_lecture_360 layout,
 * whose root must be a RelativeLayout. inflate builds the tree and passes its root to bind. bind
 * looks up deleteImage, imageView, progressBar and submit in that order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding has no null
 * fields.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.ImageView16R9;

public final class TeFragmentLecture360Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView deleteImage;

    @NonNull
    public final ImageView16R9 imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button submit;

    /**
     * Only bind calls this, after every view has been found, so no caller can create a binding
     * with a missing reference.
     */
    private TeFragmentLecture360Binding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView deleteImage, @NonNull ImageView16R9 imageView,
            @NonNull ProgressBar progressBar, @NonNull Button submit) {
        this.rootView = rootView;
        this.deleteImage = deleteImage;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.submit = submit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeFragmentLecture360Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeFragmentLecture360Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, root is the layout's own outer view even when parent is
        // given, which is what bind needs; attaching happens separately below.
        View root = inflater.inflate(R.layout.te_fragment_lecture_360, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeFragmentLecture360Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten just before each lookup, so a break leaves it on the failing id for
        // the error path after the block.
        missingId: {
            id = R.id.deleteImage;
            AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            // Must resolve to an ImageView16R9; a different view class under this id fails this
            // assignment with ClassCastException rather than producing null.
            id = R.id.imageView;
            ImageView16R9 imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, the type getRoot returns.
            return new TeFragmentLecture360Binding((RelativeLayout) rootView, deleteImage, imageView,
                    progressBar, submit);
        }
        // Example: with no submit view, the first three lookups succeed, id is left at
        // R.id.submit, and the message reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
