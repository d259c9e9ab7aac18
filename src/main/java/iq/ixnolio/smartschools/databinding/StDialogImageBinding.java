/*
 * Wraps the st_dialog_image layout, holding its LinearLayoutCompat root and the one PhotoView
 * inside it so callers can reach that view without searching again. Callers get an instance from
 * inflate, which builds the view tree and passes it to bind, or they call bind on a tree they
 * already hold; bind does the lookup and throws if the view is missing.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import iq.ixnolio.smartschools.R;

public final class StDialogImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final PhotoView stDialogImageImage;

    private StDialogImageBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull PhotoView stDialogImageImage) {
        this.rootView = rootView;
        this.stDialogImageImage = stDialogImageImage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static StDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StDialogImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.st_dialog_image, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StDialogImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.st_dialog_image_image;
            PhotoView stDialogImageImage = ViewBindings.findChildViewById(rootView, id);
            if (stDialogImageImage != null) {
                return new StDialogImageBinding((LinearLayoutCompat) rootView, stDialogImageImage);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
