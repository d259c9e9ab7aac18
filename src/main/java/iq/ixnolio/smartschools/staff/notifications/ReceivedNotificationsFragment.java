/*
 * Shows the staff member's received notifications, grouped under date headers. The list comes from
 * NotificationsViewModel and is observed into a diffing adapter. A
 * NotificationsDateHeaderDecoration is given cut-offs of one, two and four weeks before now.
 * Tapping a row marks it seen, first in memory and then in the local database, and opens
 * NotificationShowActivity. reInit sets the app bar title from a menu entry held by the base view
 * model.
 */
package iq.ixnolio.smartschools.staff.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.staff.model.Notification;
import iq.ixnolio.smartschools.staff.model.Notification_Table;
import iq.ixnolio.smartschools.staff.notifications.vm.NotificationsViewModel;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.utils.StudentDB;

import java.util.Calendar;
import java.util.Objects;

public class ReceivedNotificationsFragment extends Hilt_ReceivedNotificationsFragment<Notification> implements ReInitable {

    public static ReceivedNotificationsFragment newInstance() {
        ReceivedNotificationsFragment fragment= new ReceivedNotificationsFragment();
        return fragment;
    }
    private NotificationsViewModel viewModel;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The null check keeps one fragment-scoped view model when the view is recreated. It is
        // created before super.onViewCreated runs.
        if (viewModel == null){
            viewModel= new ViewModelProvider(ReceivedNotificationsFragment.this).get(NotificationsViewModel.class);
        }
        super.onViewCreated(view, savedInstanceState);
        // The observer, decoration and click listener below all read the adapter field, so this
        // call must come first.
        setAdapter(new Adapter(requireContext()));
        viewModel.getReceivedNotifications().observe(getViewLifecycleOwner(), notifications -> {
            // An empty list still gets submitted, so any rows shown earlier are cleared alongside
            // the empty state.
            if (notifications.isEmpty()){
                showEmpty();
            }
            adapter.submitList(notifications);
        });
        // Each add on WEEK_OF_MONTH steps back seven days, and dividing by 1000 gives seconds. If
        // now is 1,700,000,000 s, thisWeek is 1,699,395,200, lastWeek is 1,698,790,400 and
        // lastMonth is 1,697,580,800.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.WEEK_OF_MONTH, -1);
        long thisWeek = calendar.getTimeInMillis() / 1000;
        calendar.add(Calendar.WEEK_OF_MONTH, -1);
        long lastWeek = calendar.getTimeInMillis() / 1000;
        calendar.add(Calendar.WEEK_OF_MONTH, -2);
        long lastMonth = calendar.getTimeInMillis() / 1000;
        NotificationsDateHeaderDecoration decoration = new NotificationsDateHeaderDecoration(getContext(), adapter, thisWeek, lastWeek, lastMonth);
        recyclerView.addItemDecoration(decoration);
        adapter.setOnItemClickListener(position -> {
            // Guards against stale click positions and against clicks arriving after the fragment
            // has detached.
            if (position > -1 && position < adapter.getCount() && isAdded() && getActivity() != null) {
                Notification notification = adapter.getItem(position);
                updateSeenNotification(notification, position);
                // Throws if the base view model holds no school.
                showDialog(getActivity(), notification, Objects.requireNonNull(baseViewModel.getSchool()).getScId());
            }
        });
    }
    /**
     * The in-memory flag and notifyItemChanged redraw the row at once, because the diff callback
     * compares only titles. The database update then runs asynchronously and matches on both id
     * and scId.
     */
    void updateSeenNotification(Notification notification, int position){
        notification.setSeen(true);
        adapter.notifyItemChanged(position);
        FlowManager
                .getDatabase(StudentDB.class)
                .beginTransactionAsync(wrapper -> SQLite.update(Notification.class)
                        .set(Notification_Table.seen.eq(true))
                        .where(Notification_Table.id.eq(notification.getId()))
                        .and(BaseModel.scIdOp.eq(notification.scId)).execute(wrapper))
                .build()
                .execute();
    }

    /**
     * Starts NotificationShowActivity rather than a dialog. Its extras are keyed "id", "tpyId" and
     * "scId", and the opened activity can only find these values under the same names.
     */
    public static void showDialog(Activity activity , Notification notify, String scId) {
        Intent intent = new Intent(activity, NotificationShowActivity.class);
        Bundle args = new Bundle();
        args.putLong("id", notify.getId());
        args.putLong("tpyId", notify.tpyId);
        args.putString("scId", scId);
        intent.putExtras(args);
        activity.startActivity(intent);
    }
    @Override
    protected void setCallbacks(Context context) {
        if (!(context instanceof MainCallbacks)) {
            throw new RuntimeException(context.getClass().getName()
                    + " must implement " + MainCallbacks.class.getName());
        }
        mainCallbacks = (MainCallbacks) context;
    }

    @Override
    public void reInit() {
        // Returns early when the fragment is detached, when there are no callbacks, or when no
        // menu item is stored under key 22.
        if (getContext() == null  || getMainCallbacks() == null|| baseViewModel.getSparseMenuItems().get(22L) == null) return;
        mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(22L).getName());
        getMainCallbacks().getAppBarManger().hideSubTitle();
    }

    static class Adapter extends RecyclerListAdapter<Notification> {
        public Adapter(Context context) {
            super(context, new DiffUtil.ItemCallback<Notification>() {
                @Override
                public boolean areItemsTheSame(@NonNull Notification oldItem, @NonNull Notification newItem) {
                    return oldItem.id == newItem.id;
                }

                @Override
                public boolean areContentsTheSame(@NonNull Notification oldItem, @NonNull Notification newItem) {
                    // Only the title counts toward content equality, so a change to seen or date
                    // alone does not rebind a row through submitList.
                    return oldItem.title.equals(newItem.title);
                }
            });
        }

        @Override
        public BaseViewHolder<Notification> OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.tnotification_item, parent, false));
        }

        static class ViewHolder extends com.jude.easyrecyclerview.common.BaseViewHolder<Notification> {
            View parent;
            AppCompatTextView title;
            AppCompatTextView date;
            View seenContainer;
            public ViewHolder(View itemView) {
                super(itemView);
                parent = itemView.findViewById(R.id.parent);
                title = itemView.findViewById(R.id.title);
                date = itemView.findViewById(R.id.date);
                seenContainer = itemView.findViewById(R.id.seenContainer);
            }

            @Override
            public void setData(Notification data) {
                super.setData(data);
                // Unseen rows get the highlight colour, and the seen indicator is always hidden in
                // this list.
                if (data.seen) parent.setBackgroundResource(R.color.colorSurface);
                else parent.setBackgroundResource(R.color.colorPrimaryUnSeen);
                title.setText(data.title);
                date.setText(DateUtils.formatDateTime(data.date));
                seenContainer.setVisibility(View.GONE);
            }
        }
    }
}
