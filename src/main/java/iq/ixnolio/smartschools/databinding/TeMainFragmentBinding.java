/*
 * Ties the teacher main-screen layout te_main_fragment to typed references for its views. The
 * inflate overloads build the view tree and pass it to bind. bind looks up seven required child
 * views by ID in a fixed order and hands them to the private constructor. The first lookup that
 * returns null ends the chain with an exception naming that ID, so a caller gets either a binding
 * with every field set or no binding at all.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.OpenImageView;

public final class TeMainFragmentBinding implements ViewBinding {
    /**
     * Kept private and typed as SwipeRefreshLayout, so getRoot can return this narrower type
     * instead of plain View.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout centerMenuContainer;

    @NonNull
    public final ScrollView centerScrollView;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final OpenImageView profileImage;

    @NonNull
    public final AppCompatTextView teacherPrefix;

    @NonNull
    public final AppCompatTextView username;

    /**
     * Only bind calls this, so every argument has already been checked as non-null.
     */
    private TeMainFragmentBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayout centerMenuContainer, @NonNull ScrollView centerScrollView,
            @NonNull LinearLayout linearLayout1, @NonNull ProgressBar loading,
            @NonNull OpenImageView profileImage, @NonNull AppCompatTextView teacherPrefix,
            @NonNull AppCompatTextView username) {
        this.rootView = rootView;
        this.centerMenuContainer = centerMenuContainer;
        this.centerScrollView = centerScrollView;
        this.linearLayout1 = linearLayout1;
        this.loading = loading;
        this.profileImage = profileImage;
        this.teacherPrefix = teacherPrefix;
        this.username = username;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static TeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is wanted: with true, LayoutInflater returns the parent
        // instead of the layout root, and bind needs the layout root. A non-null parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.te_main_fragment, parent, false);
        // Attaching is done by hand here, which means a true flag needs a non-null parent or
        // addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view tree that is already inflated. rootView must be a SwipeRefreshLayout,
     * or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static TeMainFragmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the ID that was not found.
        int id;
        // A failed check breaks out of this labeled block, skips the return and falls through to
        // the throw.
        missingId: {
            id = R.id.center_menu_container;
            LinearLayout centerMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (centerMenuContainer == null) {
                break missingId;
            }

            id = R.id.center_ScrollView;
            ScrollView centerScrollView = ViewBindings.findChildViewById(rootView, id);
            if (centerScrollView == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // Example: if the four earlier views are found but profile_image is absent, id stays
            // R.id.profile_image. The block exits here and the message ends with that resource's
            // name.
            id = R.id.profile_image;
            OpenImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.teacherPrefix;
            AppCompatTextView teacherPrefix = ViewBindings.findChildViewById(rootView, id);
            if (teacherPrefix == null) {
                break missingId;
            }

            id = R.id.username;
            AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            return new TeMainFragmentBinding((SwipeRefreshLayout) rootView, centerMenuContainer,
                    centerScrollView, linearLayout1, loading, profileImage, teacherPrefix,
                    username);
        }
        // getResourceName gives the full "package:type/entry" name, which is easier to trace than
        // the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
