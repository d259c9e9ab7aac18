/*
 * Binds the st_dialog_wisdom layout: a RelativeLayout root with a buttons container, a divider, a
 * scroll view, title and content text views, and copy and share buttons of the app's own Button
 * class. inflate builds the view tree and hands it to bind. bind looks up the seven child views in
 * a fixed order and returns a binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. Its fields are a subset of the notification
 * dialog binding's fields, without the date, destination, sender, school, app and image views.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class StDialogWisdomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * Typed as plain View, so any view class under R.id.divider2 satisfies bind.
     */
    @NonNull
    public final View divider2;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final AppCompatTextView stDialogWisdomContent;

    /**
     * Copy and share use the app's custom Button from the customs views package. A different class
     * under these ids makes bind throw ClassCastException at the assignment.
     */
    @NonNull
    public final Button stDialogWisdomCopy;

    @NonNull
    public final Button stDialogWisdomShare;

    @NonNull
    public final AppCompatTextView stDialogWisdomTitle;

    private StDialogWisdomBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttonsLayout, @NonNull View divider2, @NonNull ScrollView scroll,
            @NonNull AppCompatTextView stDialogWisdomContent, @NonNull Button stDialogWisdomCopy,
            @NonNull Button stDialogWisdomShare, @NonNull AppCompatTextView stDialogWisdomTitle) {
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.divider2 = divider2;
        this.scroll = scroll;
        this.stDialogWisdomContent = stDialogWisdomContent;
        this.stDialogWisdomCopy = stDialogWisdomCopy;
        this.stDialogWisdomShare = stDialogWisdomShare;
        this.stDialogWisdomTitle = stDialogWisdomTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StDialogWisdomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with no parent there are no layout params from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StDialogWisdomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. The addView below attaches only when asked and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.st_dialog_wisdom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StDialogWisdomBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the final throw can name the view that failed. For
        // example, a missing st_dialog_wisdom_share leaves id at R.id.st_dialog_wisdom_share and
        // skips the title lookup.
        int id;
        missingId:
        {
            id = R.id.buttons_layout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout != null) {
                id = R.id.divider2;
                View divider2 = ViewBindings.findChildViewById(rootView, id);
                if (divider2 != null) {
                    id = R.id.scroll;
                    ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                    if (scroll != null) {
                        id = R.id.st_dialog_wisdom_content;
                        AppCompatTextView stDialogWisdomContent = ViewBindings.findChildViewById(rootView, id);
                        if (stDialogWisdomContent != null) {
                            id = R.id.st_dialog_wisdom_copy;
                            Button stDialogWisdomCopy = ViewBindings.findChildViewById(rootView, id);
                            if (stDialogWisdomCopy != null) {
                                id = R.id.st_dialog_wisdom_share;
                                Button stDialogWisdomShare = ViewBindings.findChildViewById(rootView, id);
                                if (stDialogWisdomShare != null) {
                                    id = R.id.st_dialog_wisdom_title;
                                    AppCompatTextView stDialogWisdomTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (stDialogWisdomTitle != null) {
                                        // All seven views were found; the cast requires the layout
                                        // root to be a RelativeLayout.
                                        return new StDialogWisdomBinding((RelativeLayout) rootView,
                                                buttonsLayout, divider2, scroll,
                                                stDialogWisdomContent, stDialogWisdomCopy,
                                                stDialogWisdomShare, stDialogWisdomTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to the resource name, for example ending in
        // id/st_dialog_wisdom_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
