/*
 * Holds typed references to the six required child views of the te_fragment_lecture_audio layout,
 * whose root must be a ConstraintLayout. The inflate overloads create the tree and pass its root
 * to bind. bind finds chooseFile, guideline, noFileTextView, playerView, progressBar and submit in
 * that order, then calls the private constructor. A missing view stops the search at once and
 * raises a NullPointerException naming it, so a returned binding never holds null.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bryant.progresslibrary.BGradualProgress;
import com.google.android.exoplayer2.ui.PlayerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class TeFragmentLectureAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button chooseFile;

    /**
     * A Guideline is itself a view, so it must be present and is looked up and null-checked like
     * the visible views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView noFileTextView;

    @NonNull
    public final PlayerView playerView;

    /**
     * Uses the same progressBar id as other layouts, but here the view must be a BGradualProgress;
     * a plain ProgressBar under this id would fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final BGradualProgress progressBar;

    @NonNull
    public final Button submit;

    /**
     * Reachable only from bind, which has confirmed every argument is non-null.
     */
    private TeFragmentLectureAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button chooseFile, @NonNull Guideline guideline,
            @NonNull AppCompatTextView noFileTextView, @NonNull PlayerView playerView,
            @NonNull BGradualProgress progressBar, @NonNull Button submit) {
        this.rootView = rootView;
        this.chooseFile = chooseFile;
        this.guideline = guideline;
        this.noFileTextView = noFileTextView;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.submit = submit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeFragmentLectureAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeFragmentLectureAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root, not parent, and
        // bind therefore searches the right tree.
        View root = inflater.inflate(R.layout.te_fragment_lecture_audio, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeFragmentLectureAudioBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run top to bottom; if playerView were absent, chooseFile, guideline and
        // noFileTextView would be found, the break would leave id at R.id.playerView, and
        // progressBar and submit would never be checked.
        missingId: {
            id = R.id.chooseFile;
            Button chooseFile = ViewBindings.findChildViewById(rootView, id);
            if (chooseFile == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.noFileTextView;
            AppCompatTextView noFileTextView = ViewBindings.findChildViewById(rootView, id);
            if (noFileTextView == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            BGradualProgress progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Only reached when all six views exist; the cast then requires the root itself to be
            // a ConstraintLayout.
            return new TeFragmentLectureAudioBinding((ConstraintLayout) rootView, chooseFile, guideline,
                    noFileTextView, playerView, progressBar, submit);
        }
        // The numeric id is turned into its resource name so the message identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
