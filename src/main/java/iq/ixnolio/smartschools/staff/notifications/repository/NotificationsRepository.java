/*
 * Serves a staff member's notification screens: sent and received notifications are read from the
 * local database, and the views of a sent notification are fetched from the remote service. Each
 * local read runs on the disk executor and posts its rows into a new LiveData, so every call
 * returns its own holder, which has no value until the query finishes. The remote read is an
 * anonymous NetworkBoundResource that supplies the call, the connectivity check and the response
 * conversion, and callers observe its getResult LiveData. All three reads filter on the same scId
 * and tpyId pair.
 */
package iq.ixnolio.smartschools.staff.notifications.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.model.Notification;
import iq.ixnolio.smartschools.staff.model.Notification_Table;
import iq.ixnolio.smartschools.staff.model.SentNotification;
import iq.ixnolio.smartschools.staff.model.SentNotification_Table;
import iq.ixnolio.smartschools.staff.notifications.response.NotificationViewsResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Callback;

public class NotificationsRepository {

    private final StaffRemote remote;
    private final AppExecutors appExecutors;
    private final SchoolsApp schoolsApp;


    @Inject
    public NotificationsRepository(StaffRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    /**
     * Builds a new resource on every call, with request type NETWORK_ONLY. makeCall enqueues the
     * Retrofit request asynchronously with the resource's callback, and toResponse returns the
     * body unchanged because the raw type and the result type are the same class.
     */
    public LiveData<StateFulResponse<NotificationViewsResponse>> getViews(String scId, long tpyId) {

        return new NetworkBoundResource<NotificationViewsResponse, NotificationViewsResponse>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<NotificationViewsResponse> callback) {
                remote.getSentNotificationViews(scId, tpyId).enqueue(callback);
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void save(DatabaseWrapper database, NotificationViewsResponse data) {

            }


            @Override
            protected NotificationViewsResponse toResponse(NotificationViewsResponse raw) {
                return raw;
            }
        }.getResult();

    }

    public LiveData<List<SentNotification>> getSentNotifications(String scId, long tpyId, int type) {
        MutableLiveData<List<SentNotification>> data = new MutableLiveData<>();
        // postValue is needed because this lambda runs off the main thread. LiveData delivers the
        // value on the main thread, and an observer that subscribes later still receives it as the
        // latest value.
        appExecutors.getDiskIO().execute(() -> {
            // A row must match tpyId, type and scId together. orderBy with false sorts by date
            // descending, so the newest notification comes first.
            List<SentNotification> list = SQLite.select().from(SentNotification.class)
                    .where(SentNotification_Table.tpyId.eq(tpyId))
                    .and(SentNotification_Table.type.eq(type))
                    .and(BaseModel.scIdOp.eq(scId))
                    .orderBy(SentNotification_Table.date, false).queryList();

            data.postValue(list);
        });

        return data;
    }

    /**
     * Follows the same pattern as getSentNotifications but has no type filter, so every received
     * row for the scId and tpyId pair comes back, newest first.
     */
    public LiveData<List<Notification>> getReceivedNotifications(String scId, long tpyId) {
        MutableLiveData<List<Notification>> data = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(() -> {
            List<Notification> list = SQLite.select().from(Notification.class)
                    .where(Notification_Table.tpyId.eq(tpyId))
                    .and(BaseModel.scIdOp.eq(scId))
                    .orderBy(Notification_Table.date, false).queryList();

            data.postValue(list);
        });

        return data;
    }

    public AppExecutors getAppExecutors() {
        return appExecutors;
    }
}
