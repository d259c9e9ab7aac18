/*
 * Shows the stored notifications of one type for the current spy and school, read from the local
 * database through DBFlow with the newest u_date first. newInstance puts the type in the arguments
 * and onCreate reads it back. load runs the query into a FlowQueryList, binds it to an adapter and
 * adds date headers with three cutoffs. A tapped row is marked seen and opened in
 * NotificationShowActivity through showDialog. Each onResume sets the app bar title from the menu
 * item that matches the type, and onDetach closes the query list.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.Notification;
import iq.ixnolio.smartschools.student.model.Notification_Table;
import iq.ixnolio.smartschools.student.ui.NotificationsDateHeaderDecoration;
import iq.ixnolio.smartschools.student.utils.adapters.NotificationListAdapter;

import java.util.Calendar;

@AndroidEntryPoint
public class NotificationsFragment extends Hilt_NotificationsFragment<Notification> implements ReInitable {

    private final String TAG = "NotificationsFragment";
    private static final String PARAM_TYPE = "type";
    private int type;
    private NotificationListAdapter adapter;
    /**
     * Kept as a field only so onDetach can close it. It stays null when load has not run.
     */
    private FlowQueryList<Notification> notifications;

    public NotificationsFragment() {
    }

    /**
     * Arguments are kept by the framework when the fragment is re-created, so the type comes back
     * in onCreate without a custom constructor.
     */
    public static NotificationsFragment newInstance(int type) {
        NotificationsFragment fragment = new NotificationsFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Despite the name, this starts NotificationShowActivity. It passes the notification id, its
     * spyId and the school id as extras under the keys "id", "spyId" and "scId".
     */
    public static void showDialog(Activity activity, Notification notification, String scId) {
        Intent intent = new Intent(activity, NotificationShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("id", notification.getId());
        bundle.putLong("spyId", notification.getSpyId());
        bundle.putString("scId", scId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, type keeps its default of 0, and the query then matches type 0.
        if (args != null) {
            type = args.getInt(PARAM_TYPE);
        }

        layout = R.layout.st_fragment_notification;
    }

    @Override
    protected void load() {
        // All three filters must match: the current spy's id, this fragment's type, and the
        // current school's scId through the shared scIdOp column. Rows are ordered by u_date,
        // descending.
        notifications = SQLite
                .select()
                .from(Notification.class)
                .where(Notification_Table.spyId.eq(baseViewModel.getSpy().getId()))
                .and(Notification_Table.type.eq(type))
                .and(BaseModel.scIdOp.eq(baseViewModel.getSchool().getScId()))
                .orderBy(Notification_Table.u_date, false)
                .flowQueryList();
        // On an empty result the method returns early, so no adapter, click handler or header
        // decoration is attached.
        if (notifications.size() == 0) {
            showEmpty();
            return;
        }

        adapter = new NotificationListAdapter(getContext(), notifications);
        recyclerView.setAdapter(adapter);

        // The in-memory item is flagged seen and its row redrawn before the detail screen opens,
        // so the list shows the change at once.
        adapter.setOnItemClickListener(position -> {
            Notification notification = adapter.getItem(position);
            notification.setSeen(true);
            adapter.notifyItemChanged(position);
            showDialog(getActivity(), notification, baseViewModel.getSchool().getScId());
            Log.d(TAG, "load: notification ");
        });

        // Each cutoff is in epoch seconds, stepping back from now. For example, with now at
        // 10,000,000 s, secs1 is one week back (9,395,200), secs2 is two weeks back (8,790,400),
        // and the final -2 makes secs3 four weeks back (7,580,800), ignoring clock shifts.
        Calendar weeksAgo = Calendar.getInstance();
        weeksAgo.add(Calendar.WEEK_OF_MONTH, -1);
        long secs1 = weeksAgo.getTimeInMillis() / 1000;
        weeksAgo.add(Calendar.WEEK_OF_MONTH, -1);
        long secs2 = weeksAgo.getTimeInMillis() / 1000;
        weeksAgo.add(Calendar.WEEK_OF_MONTH, -2);
        long secs3 = weeksAgo.getTimeInMillis() / 1000;

        recyclerView.addItemDecoration(new NotificationsDateHeaderDecoration(
                getContext(),
                adapter,
                secs1,
                secs2,
                secs3
        ));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is refreshed on every resume, not only when the view is first created.
        reInit();
    }

    @Override
    public void reInit() {
        if (getContext() != null && getMainCallbacks() != null) {
            // A type of 1 picks the administrative menu item and any other value picks the
            // scientific one. The title changes only when that item exists, but the subtitle is
            // hidden either way.
            if (baseViewModel.getSparseMenuItems().get((type == 1) ? MenuItem.NOTIFICATIONS_ADMINISTRATIVE : MenuItem.NOTIFICATIONS_SCIENTIFIC) != null) {
                mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get((type == 1) ? MenuItem.NOTIFICATIONS_ADMINISTRATIVE : MenuItem.NOTIFICATIONS_SCIENTIFIC).getName());
            }
            getMainCallbacks().getAppBarManger().hideSubTitle();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closing releases the query list held by load. The null check covers a detach before load
        // ran.
        if (notifications != null)
            notifications.close();
    }

}
