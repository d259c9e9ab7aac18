/*
 * Loads and changes staff attendance data, combining the local SQLite store with calls to
 * StaffRemote. Local reads run on the disk IO executor and post their result to LiveData. Network
 * calls go through NETWORK_ONLY NetworkBoundResource instances, whose save hooks write the
 * server's answer back to the local tables. uploadLocal replays locally stored attendance rows
 * through addAttendance and deletes each row once the server answers with an accepted status code.
 */
package iq.ixnolio.smartschools.staff.absence;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.Person_Table;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.model.Tpy_Table;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.model.AbClass;
import iq.ixnolio.smartschools.staff.model.AbClass_Table;
import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.staff.model.AttendanceItem_Table;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem;
import iq.ixnolio.smartschools.student.response.SingleResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Callback;

/**
 * One shared instance is injected wherever the repository is needed.
 */
@Singleton
public class AttendanceRepo {
    private final SchoolsApp schoolsApp;
    private final StaffRemote remote;
    private final AppExecutors appExecutors;

    @Inject
    public AttendanceRepo(SchoolsApp schoolsApp, StaffRemote remote, AppExecutors appExecutors) {
        this.schoolsApp = schoolsApp;
        this.remote = remote;
        this.appExecutors = appExecutors;
    }

    /**
     * The returned LiveData has no value until the background query finishes; postValue is used
     * because the query runs off the main thread.
     */
    public LiveData<List<AbClass>> getClassesLocal(final String scId, final long tpyId) {
        final MutableLiveData<List<AbClass>> classes = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Only classes whose tpyId and school id both match the arguments are returned; no
                // match gives an empty list.
                List<AbClass> classList = SQLite.select()
                        .from(AbClass.class)
                        .where(AbClass_Table.tpyId.eq(tpyId))
                        .and(BaseModel.scIdOp.eq(scId))
                        .queryList();
                classes.postValue(classList);
            }
        });
        return classes;
    }

    /**
     * The returned LiveData emits only for uploads whose status code is exactly 1; other outcomes
     * are handled silently.
     */
    public LiveData<StateFulResponse<SingleResponse<AttendanceItem>>> uploadLocal(final String scId, final long tpyId, final String stuffName) {
        final MediatorLiveData<StateFulResponse<SingleResponse<AttendanceItem>>> liveData = new MediatorLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Every stored offline item is read, with no filter; items from other schools are
                // dropped by the Tpy lookup below.
                List<OfflineAttendanceItem> attendanceItems = SQLite.select()
                        .from(OfflineAttendanceItem.class)
                        .queryList();
                for (final OfflineAttendanceItem offlineAttendanceItem : attendanceItems) {
                    Tpy tpy = SQLite.select()
                            .from(Tpy.class)
                            .where(Tpy.scIdOp.eq(scId))
                            .and(Tpy_Table.id.eq(offlineAttendanceItem.tpyid))
                            .querySingle();
                    // An item whose tpy is not found for this school stays in the table untouched.
                    if (tpy == null)
                        continue;
                    // The person is looked up by the item's school id and by an id equal to the
                    // found tpy's id; a missing person or token also leaves the item stored.
                    final Person person = SQLite.select()
                            .from(Person.class)
                            .where(Person_Table.scId.eq(offlineAttendanceItem.scId))
                            .and(Person_Table.id.eq(tpy.id))
                            .querySingle();
                    if (person == null || person.getToken() == null)
                        continue;
                    // Switches to the main thread because MediatorLiveData.addSource must be
                    // called there.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    // Id 0 is passed to addAttendance.
                    LiveData<StateFulResponse<SingleResponse<AttendanceItem>>> source = addAttendance(person.scId, person.getToken(), 0, offlineAttendanceItem.tpyid, offlineAttendanceItem.spyid, offlineAttendanceItem.type, offlineAttendanceItem.details, offlineAttendanceItem.reldate, stuffName);
                    liveData.addSource(source, new Observer<StateFulResponse<SingleResponse<AttendanceItem>>>() {
                        @Override
                        public void onChanged(StateFulResponse<SingleResponse<AttendanceItem>> state) {
                            // Status codes 1 to 4 count as handled, so the offline row is deleted;
                            // for example code 3 deletes it without emitting, while code 0, code 5
                            // or a non-SUCCESS state keeps the row for a later uploadLocal call.
                            if (state.getState() == RequestState.SUCCESS && state.getData().getStatus().getStatusCode() >= 1 && state.getData().getStatus().getStatusCode() < 5) {
                                offlineAttendanceItem.delete();
                                if (state.getData().getStatus().getStatusCode() == 1)
                                    liveData.setValue(state);
                            }
                        }
                    });
                    }
                    });
                }

            }
        });
        return liveData;
    }

    /**
     * Sends one attendance record to the server and stores the returned item locally.
     */
    public LiveData<StateFulResponse<SingleResponse<AttendanceItem>>> addAttendance(final String scId, final String token, final long id, final long tpyId, final long spyId, final int type, final String details, final long date, final String stuffName) {
        return new NetworkBoundResource<SingleResponse<AttendanceItem>, SingleResponse<AttendanceItem>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<AttendanceItem>> callback) {
                // The remote call takes tpyId before id, unlike this method's parameter order.
                remote.addAttendance(scId, token, tpyId, id, spyId, type, details, date).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, SingleResponse<AttendanceItem> response) {
                if (response.getItem() != null) {
                    AttendanceItem item = response.getItem();
                    // The response item is stamped with the request's school id, tpy id and staff
                    // name before saving, so local queries filtering on these fields can find it.
                    item.setScId(scId);
                    item.tpyId = tpyId;
                    item.stuffname = stuffName;
                    item.save(databaseWrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                // Reports connectivity from the application context.
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected SingleResponse<AttendanceItem> toResponse(SingleResponse<AttendanceItem> responseItem) {
                // The server response type is already the result type, so it is returned
                // unchanged.
                return responseItem;
            }
        }.getResult();
    }

    /**
     * Deletes an attendance record on the server and then the matching local row.
     */
    public LiveData<StateFulResponse<Response>> deleteAttendance(final String scId, final String token, final long tpyId, final long id) {
        return new NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<Response> callback) {
                remote.deleteAttendance(scId, token, tpyId, id)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, Response response) {
                // Any non-null response removes the local row with this id and school id, whatever
                // status it carries.
                if (response != null) {
                    SQLite.delete()
                            .from(AttendanceItem.class)
                            .where(AttendanceItem_Table.id.eq(id))
                            .and(AttendanceItem_Table.scId.eq(scId))
                            .executeUpdateDelete(databaseWrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected Response toResponse(Response responseItem) {
                return responseItem;
            }
        }.getResult();
    }
}
