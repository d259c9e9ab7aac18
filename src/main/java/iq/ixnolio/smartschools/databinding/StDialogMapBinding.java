/*
 * Binds the st_dialog_map layout: a ConstraintLayout root holding a save button, a loading
 * container, a map fragment container, two progress bars and two text views. inflate builds the
 * view tree and passes it to bind. bind looks up each view in a fixed order and either returns a
 * binding with every field filled or throws, naming the first view it did not find. The root is
 * stored twice, as rootView and as mapBottomSheet, so getRoot and mapBottomSheet return the same
 * object.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StDialogMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSaveLocation;

    @NonNull
    public final LinearLayout locationLoadingContainer;

    @NonNull
    public final FragmentContainerView map;

    /**
     * Same object as rootView; bind takes it from the root cast, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout mapBottomSheet;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBarSaveLocation;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    private StDialogMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSaveLocation,
            @NonNull LinearLayout locationLoadingContainer, @NonNull FragmentContainerView map,
            @NonNull ConstraintLayout mapBottomSheet, @NonNull ProgressBar progressBar2,
            @NonNull ProgressBar progressBarSaveLocation, @NonNull TextView textView10,
            @NonNull TextView textView11) {
        this.rootView = rootView;
        this.btnSaveLocation = btnSaveLocation;
        this.locationLoadingContainer = locationLoadingContainer;
        this.map = map;
        this.mapBottomSheet = mapBottomSheet;
        this.progressBar2 = progressBar2;
        this.progressBarSaveLocation = progressBarSaveLocation;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StDialogMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StDialogMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it, and false keeps the
        // inflater from adding the view; the view is added below only on request.
        View root = inflater.inflate(R.layout.st_dialog_map, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StDialogMapBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when the chain falls through it names the view
        // that was missing.
        int id;
        missingId:
        {
            id = R.id.btn_save_location;
            AppCompatButton btnSaveLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveLocation != null) {
                id = R.id.location_loading_container;
                LinearLayout locationLoadingContainer = ViewBindings.findChildViewById(rootView, id);
                if (locationLoadingContainer != null) {
                    id = R.id.map;
                    FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
                    if (map != null) {
                        // The root layout itself serves as the bottom sheet
                        ConstraintLayout mapBottomSheet = (ConstraintLayout) rootView;
                        // The root cast above runs before this lookup, so a root that is not a
                        // ConstraintLayout fails with ClassCastException even if later views are
                        // also missing.
                        id = R.id.progressBar2;
                        ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar2 != null) {
                            id = R.id.progress_bar_save_location;
                            ProgressBar progressBarSaveLocation = ViewBindings.findChildViewById(rootView, id);
                            if (progressBarSaveLocation != null) {
                                id = R.id.textView10;
                                TextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                if (textView10 != null) {
                                    id = R.id.textView11;
                                    TextView textView11 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView11 != null) {
                                        // Every lookup succeeded, so all fields are non-null as
                                        // their annotations promise.
                                        return new StDialogMapBinding((ConstraintLayout) rootView,
                                                btnSaveLocation, locationLoadingContainer, map,
                                                mapBottomSheet, progressBar2,
                                                progressBarSaveLocation, textView10, textView11);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. For example, if textView10 is absent,
            // id is R.id.textView10, the exception message ends with id/textView10, and textView11
            // is never looked up.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
