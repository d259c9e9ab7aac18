/*
 * Binds the seen-status bottom sheet layout te_notification_seen_bottom_sheet, rooted at a
 * LinearLayout, to eight typed fields. The inflate overloads inflate the layout and pass the
 * result to bind. bind casts the root into bottomSheetLayout first, then looks up seven child
 * views by ID in order. The first missing child stops the chain with a NullPointerException naming
 * its ID. If every child is found, it returns a binding in which rootView and bottomSheetLayout
 * are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bryant.progresslibrary.BGradualProgress;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class TeNotificationSeenBottomSheetBinding implements ViewBinding {
    /**
     * getRoot returns this as LinearLayout. bottomSheetLayout holds the same reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomSheetLayout;

    @NonNull
    public final RecyclerView studentsList;

    @NonNull
    public final AppCompatTextView txtCurrentSeenCount;

    @NonNull
    public final AppCompatTextView txtTotalSeenCount;

    @NonNull
    public final AppCompatTextView txtUnSeenCount;

    @NonNull
    public final BGradualProgress viewsChart;

    @NonNull
    public final ProgressBar viewsProgressBar;

    /**
     * Button here is the app's customs.views.Button class from the imports, not
     * android.widget.Button.
     */
    @NonNull
    public final Button viewsRetry;

    /**
     * Reached only from bind, after all seven lookups succeed.
     */
    private TeNotificationSeenBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomSheetLayout, @NonNull RecyclerView studentsList,
            @NonNull AppCompatTextView txtCurrentSeenCount,
            @NonNull AppCompatTextView txtTotalSeenCount,
            @NonNull AppCompatTextView txtUnSeenCount, @NonNull BGradualProgress viewsChart,
            @NonNull ProgressBar viewsProgressBar, @NonNull Button viewsRetry) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.studentsList = studentsList;
        this.txtCurrentSeenCount = txtCurrentSeenCount;
        this.txtTotalSeenCount = txtTotalSeenCount;
        this.txtUnSeenCount = txtUnSeenCount;
        this.viewsChart = viewsChart;
        this.viewsProgressBar = viewsProgressBar;
        this.viewsRetry = viewsRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeNotificationSeenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeNotificationSeenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the layout root, not the parent, is returned and
        // bound.
        View root = inflater.inflate(R.layout.te_notification_seen_bottom_sheet, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to LinearLayout happens before any lookup, so a root of another type throws
     * ClassCastException right away, ahead of any missing-ID check.
     */
    @NonNull
    public static TeNotificationSeenBottomSheetBinding bind(@NonNull View rootView) {
        // Not set by the bottomSheetLayout step, which cannot fail. It is first set before the
        // students_list lookup.
        int id;
        missingId: {
            // The root view itself is the bottom sheet layout
            LinearLayout bottomSheetLayout = (LinearLayout) rootView;

            // Lookups start here. Every break after this point leaves id naming the child that was
            // not found.
            id = R.id.students_list;
            RecyclerView studentsList = ViewBindings.findChildViewById(rootView, id);
            if (studentsList == null) {
                break missingId;
            }

            id = R.id.txt_current_seen_count;
            AppCompatTextView txtCurrentSeenCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentSeenCount == null) {
                break missingId;
            }

            id = R.id.txt_total_seen_count;
            AppCompatTextView txtTotalSeenCount = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalSeenCount == null) {
                break missingId;
            }

            id = R.id.txt_un_seen_count;
            AppCompatTextView txtUnSeenCount = ViewBindings.findChildViewById(rootView, id);
            if (txtUnSeenCount == null) {
                break missingId;
            }

            // Example: if the four earlier children are found but viewsChart is absent, id stays
            // R.id.viewsChart and the block exits here. The last two lookups are skipped.
            id = R.id.viewsChart;
            BGradualProgress viewsChart = ViewBindings.findChildViewById(rootView, id);
            if (viewsChart == null) {
                break missingId;
            }

            id = R.id.viewsProgressBar;
            ProgressBar viewsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewsProgressBar == null) {
                break missingId;
            }

            id = R.id.viewsRetry;
            // The declared type makes the assignment cast to the app's Button class. A view of
            // another class under this ID throws ClassCastException.
            Button viewsRetry = ViewBindings.findChildViewById(rootView, id);
            if (viewsRetry == null) {
                break missingId;
            }

            // Casts rootView again only to match the constructor's parameter type.
            // bottomSheetLayout already holds the same object.
            return new TeNotificationSeenBottomSheetBinding((LinearLayout) rootView,
                    bottomSheetLayout, studentsList, txtCurrentSeenCount, txtTotalSeenCount,
                    txtUnSeenCount, viewsChart, viewsProgressBar, viewsRetry);
        }
        // Gives the "package:type/entry" name of the missing ID, for example ending in
        // id/viewsRetry when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
