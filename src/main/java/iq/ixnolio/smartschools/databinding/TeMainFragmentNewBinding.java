/*
 * Ties the layout te_main_fragment_new to typed references for its root and six child views,
 * including a RecyclerView for the menu. Both inflate overloads inflate the layout and delegate to
 * bind. bind finds each child by ID in declaration order and returns a fully populated binding. If
 * any child is absent it throws instead of returning a partial binding.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.OpenImageView;

public final class TeMainFragmentNewBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns the SwipeRefreshLayout type rather than View.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final OpenImageView profileImage;

    @NonNull
    public final RecyclerView teMainMenu;

    @NonNull
    public final AppCompatTextView teacherPrefix;

    @NonNull
    public final AppCompatTextView username;

    /**
     * Reached only from bind, after all six lookups have succeeded.
     */
    private TeMainFragmentNewBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayout linearLayout1, @NonNull ProgressBar loading,
            @NonNull OpenImageView profileImage, @NonNull RecyclerView teMainMenu,
            @NonNull AppCompatTextView teacherPrefix, @NonNull AppCompatTextView username) {
        this.rootView = rootView;
        this.linearLayout1 = linearLayout1;
        this.loading = loading;
        this.profileImage = profileImage;
        this.teMainMenu = teMainMenu;
        this.teacherPrefix = teacherPrefix;
        this.username = username;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The inflated root is not attached to any container.
     */
    @NonNull
    public static TeMainFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeMainFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that LayoutInflater returns the layout root and not the parent. The
        // parent, if given, is used only for layout params.
        View root = inflater.inflate(R.layout.te_main_fragment_new, parent, false);
        // attachToParent true with a null parent throws at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast in the return requires the root of rootView to be a SwipeRefreshLayout.
     */
    @NonNull
    public static TeMainFragmentNewBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the exception below can name the first one that is
        // missing.
        int id;
        // Each break leaves this block and jumps straight to the throw after it.
        missingId: {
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

            id = R.id.profile_image;
            OpenImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // Example: if linearLayout1, loading and profile_image are found but te_main_menu is
            // not, the block is left here with id equal to R.id.te_main_menu.
            id = R.id.te_main_menu;
            RecyclerView teMainMenu = ViewBindings.findChildViewById(rootView, id);
            if (teMainMenu == null) {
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

            return new TeMainFragmentNewBinding((SwipeRefreshLayout) rootView, linearLayout1,
                    loading, profileImage, teMainMenu, teacherPrefix, username);
        }
        // Turns the integer ID into its "package:type/entry" name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
