/*
 * Binds the st_dialog_notification layout: a RelativeLayout root holding seven text views (title,
 * message, sender, school, destination, date, day), copy and share buttons of the app's own Button
 * class, an EasyRecyclerView, a scroll view, a divider and several LinearLayout containers.
 * inflate builds the view tree and passes it to bind. bind fetches sixteen child views by id in a
 * fixed order and calls the private constructor only when all of them are found, so every public
 * field of a returned binding is set. A missing view makes bind throw instead of returning a
 * partial binding.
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

import com.jude.easyrecyclerview.EasyRecyclerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public final class StDialogNotificationBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same view passed to bind, cast
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Container under the id buttons_layout. bind checks it first, so its absence is the one
     * reported even when other views are also missing.
     */
    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final LinearLayout dateContainer;

    @NonNull
    public final LinearLayout destContainer;

    /**
     * Typed as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View divider2;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final LinearLayout stDialogNotificationApp;

    /**
     * Copy and share use the app's own Button class from the customs views package. The view under
     * each id must be of that class or a subclass, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Button stDialogNotificationCopy;

    @NonNull
    public final AppCompatTextView stDialogNotificationDate;

    @NonNull
    public final AppCompatTextView stDialogNotificationDay;

    @NonNull
    public final AppCompatTextView stDialogNotificationDest;

    @NonNull
    public final AppCompatTextView stDialogNotificationMessage;

    @NonNull
    public final AppCompatTextView stDialogNotificationSchool;

    @NonNull
    public final AppCompatTextView stDialogNotificationSender;

    @NonNull
    public final Button stDialogNotificationShare;

    @NonNull
    public final AppCompatTextView stDialogNotificationTitle;

    /**
     * Image list view from the EasyRecyclerView library; it is the last view bind looks up.
     */
    @NonNull
    public final EasyRecyclerView stNotificationImagesList;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private StDialogNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout dateContainer,
            @NonNull LinearLayout destContainer, @NonNull View divider2, @NonNull ScrollView scroll,
            @NonNull LinearLayout stDialogNotificationApp, @NonNull Button stDialogNotificationCopy,
            @NonNull AppCompatTextView stDialogNotificationDate,
            @NonNull AppCompatTextView stDialogNotificationDay,
            @NonNull AppCompatTextView stDialogNotificationDest,
            @NonNull AppCompatTextView stDialogNotificationMessage,
            @NonNull AppCompatTextView stDialogNotificationSchool,
            @NonNull AppCompatTextView stDialogNotificationSender,
            @NonNull Button stDialogNotificationShare,
            @NonNull AppCompatTextView stDialogNotificationTitle,
            @NonNull EasyRecyclerView stNotificationImagesList) {
        // Fields are final and assigned once here; the binding holds the views directly and never
        // looks them up again.
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.dateContainer = dateContainer;
        this.destContainer = destContainer;
        this.divider2 = divider2;
        this.scroll = scroll;
        this.stDialogNotificationApp = stDialogNotificationApp;
        this.stDialogNotificationCopy = stDialogNotificationCopy;
        this.stDialogNotificationDate = stDialogNotificationDate;
        this.stDialogNotificationDay = stDialogNotificationDay;
        this.stDialogNotificationDest = stDialogNotificationDest;
        this.stDialogNotificationMessage = stDialogNotificationMessage;
        this.stDialogNotificationSchool = stDialogNotificationSchool;
        this.stDialogNotificationSender = stDialogNotificationSender;
        this.stDialogNotificationShare = stDialogNotificationShare;
        this.stDialogNotificationTitle = stDialogNotificationTitle;
        this.stNotificationImagesList = stNotificationImagesList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Covariant return: callers get the RelativeLayout without a cast.
        return rootView;
    }

    @NonNull
    public static StDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; parent is still passed so it can supply layout
        // params for the root.
        View root = inflater.inflate(R.layout.st_dialog_notification, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind does all the lookup and checking, so inflate and bind fail the same way on a broken
        // layout.
        return bind(root);
    }

    @NonNull
    public static StDialogNotificationBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so on failure it holds the id of the first view not
        // found, which the message after the block reports.
        int id;
        // The labeled block gives one exit for all sixteen checks: any null skips the return and
        // falls out to the throw.
        missingId:
        {
            // Each lookup searches the descendants of rootView. The order decides which missing
            // view gets reported when several are absent.
            id = R.id.buttons_layout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout != null) {
                id = R.id.date_container;
                LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
                if (dateContainer != null) {
                    id = R.id.dest_container;
                    LinearLayout destContainer = ViewBindings.findChildViewById(rootView, id);
                    if (destContainer != null) {
                        id = R.id.divider2;
                        View divider2 = ViewBindings.findChildViewById(rootView, id);
                        if (divider2 != null) {
                            id = R.id.scroll;
                            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                            if (scroll != null) {
                                id = R.id.st_dialog_notification_app;
                                LinearLayout stDialogNotificationApp = ViewBindings.findChildViewById(rootView, id);
                                if (stDialogNotificationApp != null) {
                                    id = R.id.st_dialog_notification_copy;
                                    Button stDialogNotificationCopy = ViewBindings.findChildViewById(rootView, id);
                                    if (stDialogNotificationCopy != null) {
                                        id = R.id.st_dialog_notification_date;
                                        AppCompatTextView stDialogNotificationDate = ViewBindings.findChildViewById(rootView, id);
                                        if (stDialogNotificationDate != null) {
                                            id = R.id.st_dialog_notification_day;
                                            AppCompatTextView stDialogNotificationDay = ViewBindings.findChildViewById(rootView, id);
                                            if (stDialogNotificationDay != null) {
                                                id = R.id.st_dialog_notification_dest;
                                                AppCompatTextView stDialogNotificationDest = ViewBindings.findChildViewById(rootView, id);
                                                if (stDialogNotificationDest != null) {
                                                    id = R.id.st_dialog_notification_message;
                                                    AppCompatTextView stDialogNotificationMessage = ViewBindings.findChildViewById(rootView, id);
                                                    if (stDialogNotificationMessage != null) {
                                                        id = R.id.st_dialog_notification_school;
                                                        AppCompatTextView stDialogNotificationSchool = ViewBindings.findChildViewById(rootView, id);
                                                        if (stDialogNotificationSchool != null) {
                                                            id = R.id.st_dialog_notification_sender;
                                                            AppCompatTextView stDialogNotificationSender = ViewBindings.findChildViewById(rootView, id);
                                                            if (stDialogNotificationSender != null) {
                                                                id = R.id.st_dialog_notification_share;
                                                                Button stDialogNotificationShare = ViewBindings.findChildViewById(rootView, id);
                                                                if (stDialogNotificationShare != null) {
                                                                    id = R.id.st_dialog_notification_title;
                                                                    AppCompatTextView stDialogNotificationTitle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (stDialogNotificationTitle != null) {
                                                                        id = R.id.st_notification_images_list;
                                                                        EasyRecyclerView stNotificationImagesList = ViewBindings.findChildViewById(rootView, id);
                                                                        if (stNotificationImagesList != null) {
                                                                            // All sixteen lookups succeeded. The root cast
                                                                            // throws ClassCastException if the layout's root is
                                                                            // not a RelativeLayout.
                                                                            return new StDialogNotificationBinding((RelativeLayout) rootView,
                                                                                    buttonsLayout, dateContainer, destContainer, divider2,
                                                                                    scroll, stDialogNotificationApp, stDialogNotificationCopy,
                                                                                    stDialogNotificationDate, stDialogNotificationDay,
                                                                                    stDialogNotificationDest, stDialogNotificationMessage,
                                                                                    stDialogNotificationSchool, stDialogNotificationSender,
                                                                                    stDialogNotificationShare, stDialogNotificationTitle,
                                                                                    stNotificationImagesList);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check leads here. For example, if st_dialog_notification_day is
            // missing, id was last set to R.id.st_dialog_notification_day and the views after it
            // are never searched.
            break missingId;
        }
        // getResourceName turns the numeric id into its full package:id/entry name, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so a caller that wants to catch missing-view
        // failures must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
