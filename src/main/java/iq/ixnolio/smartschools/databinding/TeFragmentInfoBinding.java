/*
 * Holds typed references to the views of the te_fragment_info layout so callers can use them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of the nineteen required child views by id in a fixed order and only then
 * calls the private constructor. The first id with no matching view ends the search and throws a
 * NullPointerException naming that id, so a returned binding never holds a null field. The
 * references are final and set once, and the object keeps no other state.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.CircleImageView;

public final class TeFragmentInfoBinding implements ViewBinding {
    /**
     * Outer view of the bound tree, kept private and exposed only through getRoot, which returns
     * it already typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar animToolbar;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AppCompatButton btnEditInfo;

    @NonNull
    public final AppCompatButton btnShowCode;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final AppCompatTextView fullName;

    @NonNull
    public final RecyclerView rvClasses;

    @NonNull
    public final RecyclerView rvSupervisedClasses;

    @NonNull
    public final RecyclerView rvTopic1;

    @NonNull
    public final RecyclerView rvTopic2;

    @NonNull
    public final CircleImageView stInfoFirstImage;

    @NonNull
    public final TextView stInfoFirstPhoneLabel;

    @NonNull
    public final TextView stInfoFirstRatingLabel;

    @NonNull
    public final TextView stInfoFirstSupervisorLabel;

    @NonNull
    public final AppCompatTextView txtNotificationsPermissions;

    /**
     * Declared as a ConstraintLayout, not a text view, so the view found under this id in bind
     * must be a ConstraintLayout or that assignment fails with a ClassCastException instead of
     * returning null.
     */
    @NonNull
    public final ConstraintLayout txtTeSupervisor;

    @NonNull
    public final TextView txtTeYear;

    @NonNull
    public final TextView txtType1;

    @NonNull
    public final TextView txtType2;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null; the constructor only stores the references.
     */
    private TeFragmentInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar animToolbar,
            @NonNull AppBarLayout appbar, @NonNull AppCompatButton btnEditInfo,
            @NonNull AppCompatButton btnShowCode, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull AppCompatTextView fullName, @NonNull RecyclerView rvClasses,
            @NonNull RecyclerView rvSupervisedClasses, @NonNull RecyclerView rvTopic1,
            @NonNull RecyclerView rvTopic2, @NonNull CircleImageView stInfoFirstImage,
            @NonNull TextView stInfoFirstPhoneLabel, @NonNull TextView stInfoFirstRatingLabel,
            @NonNull TextView stInfoFirstSupervisorLabel,
            @NonNull AppCompatTextView txtNotificationsPermissions,
            @NonNull ConstraintLayout txtTeSupervisor, @NonNull TextView txtTeYear,
            @NonNull TextView txtType1, @NonNull TextView txtType2) {
        this.rootView = rootView;
        this.animToolbar = animToolbar;
        this.appbar = appbar;
        this.btnEditInfo = btnEditInfo;
        this.btnShowCode = btnShowCode;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.fullName = fullName;
        this.rvClasses = rvClasses;
        this.rvSupervisedClasses = rvSupervisedClasses;
        this.rvTopic1 = rvTopic1;
        this.rvTopic2 = rvTopic2;
        this.stInfoFirstImage = stInfoFirstImage;
        this.stInfoFirstPhoneLabel = stInfoFirstPhoneLabel;
        this.stInfoFirstRatingLabel = stInfoFirstRatingLabel;
        this.stInfoFirstSupervisorLabel = stInfoFirstSupervisorLabel;
        this.txtNotificationsPermissions = txtNotificationsPermissions;
        this.txtTeSupervisor = txtTeSupervisor;
        this.txtTeYear = txtTeYear;
        this.txtType1 = txtType1;
        this.txtType2 = txtType2;
    }

    /**
     * Returns the view passed to bind, which is the inflated layout's own root when the binding
     * came from inflate.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to resolve the root element's layout_ attributes
     * against, so a caller that adds this view to a container supplies layout parameters itself.
     */
    @NonNull
    public static TeFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is then called on it.
     */
    @NonNull
    public static TeFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater returns the layout's
        // own root rather than parent; parent only shapes the root's layout parameters, and
        // attaching is left to the next step.
        View root = inflater.inflate(R.layout.te_fragment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may still throw here, and when attachToParent was true the view has already been
        // added to parent by then.
        return bind(root);
    }

    /**
     * Accepts a view inflated anywhere, not only through inflate; rootView must be a
     * CoordinatorLayout or the cast in the final return throws ClassCastException.
     */
    @NonNull
    public static TeFragmentInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump past the return to the error path; id is
        // set before each lookup, so after a break it still holds the id that was not found.
        missingId: {
            id = R.id.anim_toolbar;
            // findChildViewById yields null when nothing under rootView carries this id, and that
            // null, not an exception, is what triggers each break.
            Toolbar animToolbar = ViewBindings.findChildViewById(rootView, id);
            if (animToolbar == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btn_edit_info;
            AppCompatButton btnEditInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnEditInfo == null) {
                break missingId;
            }

            id = R.id.btn_show_code;
            AppCompatButton btnShowCode = ViewBindings.findChildViewById(rootView, id);
            if (btnShowCode == null) {
                break missingId;
            }

            // Example: if the layout had no collapsingToolbarLayout, the four lookups above
            // succeed, id becomes R.id.collapsingToolbarLayout, this check breaks, and the thrown
            // message names that id; no id after it is looked up.
            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.fullName;
            AppCompatTextView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.rv_classes;
            RecyclerView rvClasses = ViewBindings.findChildViewById(rootView, id);
            if (rvClasses == null) {
                break missingId;
            }

            id = R.id.rv_supervised_classes;
            RecyclerView rvSupervisedClasses = ViewBindings.findChildViewById(rootView, id);
            if (rvSupervisedClasses == null) {
                break missingId;
            }

            id = R.id.rv_topic1;
            RecyclerView rvTopic1 = ViewBindings.findChildViewById(rootView, id);
            if (rvTopic1 == null) {
                break missingId;
            }

            id = R.id.rv_topic2;
            RecyclerView rvTopic2 = ViewBindings.findChildViewById(rootView, id);
            if (rvTopic2 == null) {
                break missingId;
            }

            id = R.id.st_info_first_image;
            CircleImageView stInfoFirstImage = ViewBindings.findChildViewById(rootView, id);
            if (stInfoFirstImage == null) {
                break missingId;
            }

            id = R.id.st_info_first_phone_label;
            TextView stInfoFirstPhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (stInfoFirstPhoneLabel == null) {
                break missingId;
            }

            id = R.id.st_info_first_rating_label;
            TextView stInfoFirstRatingLabel = ViewBindings.findChildViewById(rootView, id);
            if (stInfoFirstRatingLabel == null) {
                break missingId;
            }

            id = R.id.st_info_first_supervisor_label;
            TextView stInfoFirstSupervisorLabel = ViewBindings.findChildViewById(rootView, id);
            if (stInfoFirstSupervisorLabel == null) {
                break missingId;
            }

            id = R.id.txtNotificationsPermissions;
            AppCompatTextView txtNotificationsPermissions = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificationsPermissions == null) {
                break missingId;
            }

            id = R.id.txt_te_supervisor;
            ConstraintLayout txtTeSupervisor = ViewBindings.findChildViewById(rootView, id);
            if (txtTeSupervisor == null) {
                break missingId;
            }

            id = R.id.txt_te_year;
            TextView txtTeYear = ViewBindings.findChildViewById(rootView, id);
            if (txtTeYear == null) {
                break missingId;
            }

            id = R.id.txtType1;
            TextView txtType1 = ViewBindings.findChildViewById(rootView, id);
            if (txtType1 == null) {
                break missingId;
            }

            id = R.id.txtType2;
            TextView txtType2 = ViewBindings.findChildViewById(rootView, id);
            if (txtType2 == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null views.
            return new TeFragmentInfoBinding((CoordinatorLayout) rootView, animToolbar, appbar,
                    btnEditInfo, btnShowCode, collapsingToolbarLayout, fullName, rvClasses,
                    rvSupervisedClasses, rvTopic1, rvTopic2, stInfoFirstImage,
                    stInfoFirstPhoneLabel, stInfoFirstRatingLabel, stInfoFirstSupervisorLabel,
                    txtNotificationsPermissions, txtTeSupervisor, txtTeYear, txtType1, txtType2);
        }
        // getResourceName turns the numeric id into its readable resource name, so if txtType2
        // were the absent view the message would end with id/txtType2.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path; the caller gets an unchecked exception instead of a
        // binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
