/*
 * Holds typed references to the six required child views of the te_fragment_lecture_link layout,
 * whose root must be a RelativeLayout. inflate builds the tree and hands its root to bind, which
 * looks up card, link, progressBar, submit, webView and webViewProgressBar in that order. The
 * first view that cannot be found ends the search with a NullPointerException naming its id, so
 * the private constructor only ever receives non-null views.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class TeFragmentLectureLinkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatTextView link;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button submit;

    @NonNull
    public final WebView webView;

    /**
     * A second ProgressBar under its own id, separate from progressBar; bind checks each of the
     * two independently.
     */
    @NonNull
    public final ProgressBar webViewProgressBar;

    /**
     * Private, so bind is the only way to obtain an instance, and only after all six views are
     * found.
     */
    private TeFragmentLectureLinkBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
            @NonNull AppCompatTextView link, @NonNull ProgressBar progressBar,
            @NonNull Button submit, @NonNull WebView webView,
            @NonNull ProgressBar webViewProgressBar) {
        this.rootView = rootView;
        this.card = card;
        this.link = link;
        this.progressBar = progressBar;
        this.submit = submit;
        this.webView = webView;
        this.webViewProgressBar = webViewProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeFragmentLectureLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeFragmentLectureLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; with attachToRoot false the inflater
        // returns the layout root that bind expects.
        View root = inflater.inflate(R.layout.te_fragment_lecture_link, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeFragmentLectureLinkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress, so a break out of this block leaves it naming the
        // missing view for the code that follows.
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.link;
            AppCompatTextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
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

            // Example: if webView were missing, card, link, progressBar and submit would be found,
            // id would stay at R.id.webView, and webViewProgressBar would not be looked up.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webViewProgressBar;
            ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (webViewProgressBar == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; a different root type throws
            // ClassCastException even though every child was found.
            return new TeFragmentLectureLinkBinding((RelativeLayout) rootView, card, link, progressBar,
                    submit, webView, webViewProgressBar);
        }
        // Converts the numeric id to its resource name for the message; this path never returns a
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
