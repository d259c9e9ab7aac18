/*
 * Binds the teacher notification screen layout te_notification_activity, rooted at a
 * CoordinatorLayout, to sixteen typed child view references. The two inflate overloads create the
 * view tree and pass it to bind. bind looks up the sixteen views one after another, in the order
 * the fields are declared. It builds the binding only when every lookup succeeds. Otherwise it
 * throws NullPointerException naming the first ID not found, so no caller ever sees a binding with
 * a null field.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class TeNotificationActivityBinding implements ViewBinding {
    /**
     * Private and typed as CoordinatorLayout, which is what getRoot returns.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView copy;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final LinearLayout dateParent;

    @NonNull
    public final AppCompatTextView dayName;

    @NonNull
    public final AppCompatTextView destination;

    @NonNull
    public final AppCompatTextView destinationLabel;

    @NonNull
    public final RecyclerView notiImagesList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout senderParent;

    @NonNull
    public final AppCompatImageView share;

    @NonNull
    public final AppCompatImageView showSeenBottomSheet;

    @NonNull
    public final AppCompatTextView source;

    @NonNull
    public final AppCompatTextView sourceLabel;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Declared as plain View, so any view type carrying R.id.view satisfies the lookup.
     */
    @NonNull
    public final View view;

    /**
     * Called only from bind, after all sixteen lookups have passed their null checks.
     */
    private TeNotificationActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatTextView content, @NonNull AppCompatImageView copy,
            @NonNull AppCompatTextView date, @NonNull LinearLayout dateParent,
            @NonNull AppCompatTextView dayName, @NonNull AppCompatTextView destination,
            @NonNull AppCompatTextView destinationLabel, @NonNull RecyclerView notiImagesList,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout senderParent,
            @NonNull AppCompatImageView share, @NonNull AppCompatImageView showSeenBottomSheet,
            @NonNull AppCompatTextView source, @NonNull AppCompatTextView sourceLabel,
            @NonNull AppCompatTextView title, @NonNull View view) {
        this.rootView = rootView;
        this.content = content;
        this.copy = copy;
        this.date = date;
        this.dateParent = dateParent;
        this.dayName = dayName;
        this.destination = destination;
        this.destinationLabel = destinationLabel;
        this.notiImagesList = notiImagesList;
        this.progressBar = progressBar;
        this.senderParent = senderParent;
        this.share = share;
        this.showSeenBottomSheet = showSeenBottomSheet;
        this.source = source;
        this.sourceLabel = sourceLabel;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container layout params.
     */
    @NonNull
    public static TeNotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attach false so that LayoutInflater returns the layout root instead of the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.te_notification_activity, parent, false);
        // A true flag with a null parent fails here at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a tree that is already inflated. The root must be a CoordinatorLayout, or the cast
     * in the return throws ClassCastException.
     */
    @NonNull
    public static TeNotificationActivityBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so on a failure it holds the ID that produced null.
        int id;
        // Each failed null check breaks out of this labeled block, skips the constructor call and
        // runs the throw below it.
        missingId: {
            id = R.id.content;
            // findChildViewById is generic, so its result is cast to the declared local type at
            // assignment. A view of another class under this ID throws ClassCastException here,
            // not NullPointerException.
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.copy;
            AppCompatImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.date;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.dateParent;
            LinearLayout dateParent = ViewBindings.findChildViewById(rootView, id);
            if (dateParent == null) {
                break missingId;
            }

            // The ID name day_name differs from the field name dayName. The error message uses the
            // resource name, not the field name.
            id = R.id.day_name;
            AppCompatTextView dayName = ViewBindings.findChildViewById(rootView, id);
            if (dayName == null) {
                break missingId;
            }

            id = R.id.destination;
            AppCompatTextView destination = ViewBindings.findChildViewById(rootView, id);
            if (destination == null) {
                break missingId;
            }

            id = R.id.destinationLabel;
            AppCompatTextView destinationLabel = ViewBindings.findChildViewById(rootView, id);
            if (destinationLabel == null) {
                break missingId;
            }

            // The error message for this view would show noti_images_list, the resource name.
            id = R.id.noti_images_list;
            RecyclerView notiImagesList = ViewBindings.findChildViewById(rootView, id);
            if (notiImagesList == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.senderParent;
            LinearLayout senderParent = ViewBindings.findChildViewById(rootView, id);
            if (senderParent == null) {
                break missingId;
            }

            id = R.id.share;
            AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.showSeenBottomSheet;
            AppCompatImageView showSeenBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (showSeenBottomSheet == null) {
                break missingId;
            }

            id = R.id.source;
            AppCompatTextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            id = R.id.sourceLabel;
            AppCompatTextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sourceLabel == null) {
                break missingId;
            }

            // Example: if the first fourteen lookups succeed and no view has R.id.title, id stays
            // R.id.title and the block exits here. The lookup for view never runs.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new TeNotificationActivityBinding((CoordinatorLayout) rootView, content, copy,
                    date, dateParent, dayName, destination, destinationLabel, notiImagesList,
                    progressBar, senderParent, share, showSeenBottomSheet, source, sourceLabel,
                    title, view);
        }
        // getResourceName turns the integer into its "package:type/entry" name, so the message
        // points to the exact layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is used, so callers that catch it around bind cover every missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
