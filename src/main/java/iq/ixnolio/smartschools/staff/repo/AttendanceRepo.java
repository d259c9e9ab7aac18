/*
 * Reads and writes staff attendance records, combining the remote service with a local DBFlow
 * database scoped by school id. getAttendance, addAttendance and deleteAttendance build
 * NetworkBoundResource subclasses whose save hooks write returned data into the local tables;
 * getAttendance also reads cached rows. addAttendanceFromWorker is the blocking variant: it posts
 * one queued offline record synchronously and, on an accepted status, removes that queued row.
 * getClassesLocal only reads cached classes on the disk executor.
 */
package iq.ixnolio.smartschools.staff.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.model.AbClass;
import iq.ixnolio.smartschools.staff.model.AbClass_Table;
import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.staff.model.AttendanceItem_Table;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem_Table;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.CrashUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceRepo {

    /**
     * Used only as the context for connectivity checks.
     */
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
     * Queries cached classes by tpyId and school on the disk executor and posts the list, so the
     * returned LiveData starts without a value and receives the list later.
     */
    public LiveData<List<AbClass>> getClassesLocal(String scId, long tpyId) {
        MutableLiveData<List<AbClass>> liveData = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(() -> {
            List<AbClass> items = SQLite.select()
                    .from(AbClass.class)
                    .where(AbClass_Table.tpyId.eq(tpyId))
                    .and(BaseModel.scIdOp.eq(scId))
                    .queryList();
            liveData.postValue(items);
        });
        return liveData;
    }

    public LiveData<StateFulResponse<ListResponse<AttendanceItem>>> getAttendance(String scId, long spyId, long tpyId) {
        // Built with the DB_FIRST_THEN_NETWORK mode: getFromDB supplies cached rows for this spyId
        // and school, makeCall fetches the remote list for spyId, and save replaces the cache with
        // it.
        return new NetworkBoundResource<ListResponse<AttendanceItem>,ListResponse<AttendanceItem>>(appExecutors,NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            @Override
            protected void makeCall(Callback<ListResponse<AttendanceItem>> callback) {
                remote.getAttendance(spyId)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, ListResponse<AttendanceItem> item) {
                // A null or empty list leaves the cached rows untouched, so a blank reply does not
                // wipe what was stored.
                if (item.getItems() != null && !item.getItems().isEmpty()) {
                    // Old rows for this spyId and school are removed first. Each new item is then
                    // stamped with scId and spyId, so the getFromDB filter, which uses those same
                    // columns, finds them.
                    SQLite.delete()
                            .from(AttendanceItem.class)
                            .where(AttendanceItem_Table.spyid.eq(spyId))
                            .and(BaseModel.scIdOp.eq(scId))
                            .execute(wrapper);
                    for (AttendanceItem att: item.getItems()) {
                        att.setScId(scId);
                        att.spyid = spyId;
                        att.save(wrapper);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<ListResponse<AttendanceItem>> getFromDB() {
                MutableLiveData<ListResponse<AttendanceItem>> liveData = new MutableLiveData<>();
                // The read runs on a DBFlow async transaction; rows come newest first because the
                // ordering by reldate passes false for ascending.
                FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(wrapper -> {
                    List<AttendanceItem> items = SQLite.select()
                            .from(AttendanceItem.class)
                            .where(AttendanceItem_Table.spyid.eq(spyId))
                            .and(BaseModel.scIdOp.eq(scId))
                            .orderBy(AttendanceItem_Table.reldate, false)
                            .queryList();
                    liveData.postValue(new ListResponse<>(items));
                }).error((transaction, error) -> {
                    error.printStackTrace();
                    CrashUtils.logCrash(error);
                    liveData.setValue(null);
                }).build().execute();
                return liveData;
            }

            @Override
            protected ListResponse<AttendanceItem> toResponse(ListResponse<AttendanceItem> item) {
                return item;
            }
        }.getResult();
    }

    public LiveData<StateFulResponse<SingleResponse<AttendanceItem>>> addAttendance(String scId, String token, long id, long tpyId, long spyId, int type, String details,
                                                                                    String date, int lessonCount, long actDate, String stuffname) {
        // NETWORK_ONLY mode, so this resource overrides no getFromDB; save writes the item the
        // server returns.
        return new NetworkBoundResource<SingleResponse<AttendanceItem>,SingleResponse<AttendanceItem>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<AttendanceItem>> callback) {
                String actDateString = null;
                // An actDate of zero or less means no action time and is sent as null; a positive
                // value is formatted with date, time and seconds.
                if (actDate > 0) actDateString = DateUtils.formatDateAndTimeAndSeconds(actDate);
                remote.addAttendance(scId, token, tpyId, id, spyId, type, details, date, lessonCount, actDateString)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, SingleResponse<AttendanceItem> item) {
                // A reply without an item stores nothing; otherwise the item is tagged with the
                // caller's school, tpyId and stuffname before saving.
                if (item.getItem() != null) {
                    AttendanceItem attendanceItem = item.getItem();
                    attendanceItem.setScId(scId);
                    attendanceItem.tpyId = tpyId;
                    attendanceItem.stuffname = stuffname;
                    attendanceItem.save(wrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected SingleResponse<AttendanceItem> toResponse(SingleResponse<AttendanceItem> item) {
                return item;
            }
        }.getResult();
    }

    /**
     * Blocking counterpart of addAttendance for background work: execute() runs the HTTP call on
     * the calling thread. Exceptions are caught. No network, an HTTP error, a missing body or
     * item, an unlisted status code or any exception each yield an error state, and in those cases
     * the queued offline row for offlineId is left in place.
     */
    public StateFulResponse<SingleResponse<AttendanceItem>> addAttendanceFromWorker(String scId, String token, long id, long tpyId, long spyId, int type, String details,
                                                String date, int lessonCount, long actDate, String stuffname, long offlineId) {
        try {
            if (!NetworkUtils.isConnected(schoolsApp))
                return StateFulResponse.error(null,"noNetwork");
            Response<SingleResponse<AttendanceItem>> response =
                    remote.addAttendance(scId, token, tpyId, id, spyId, type, details, date, lessonCount, DateUtils.formatDateAndTimeAndSeconds(actDate))
                            .execute();
            if (response.isSuccessful()) {
                SingleResponse<AttendanceItem> itemResponse = response.body();
                // Status codes above 1 and below 5 (2, 3 or 4) only discard the queued offline
                // row; code 1 also saves the returned item. Example: status 3 deletes the queued
                // row and returns success, while status 5 returns failure.
                if (itemResponse != null && itemResponse.getItem() != null
                    && (itemResponse.getStatus().getStatusCode() > 1 && itemResponse.getStatus().getStatusCode() < 5)) {
                    // saveAsync only queues the delete, so success is returned before the row is
                    // necessarily gone.
                    saveAsync(wrapper -> SQLite.delete()
                            .from(OfflineAttendanceItem.class)
                            .where(OfflineAttendanceItem_Table.id.eq(offlineId))
                            .and(BaseModel.scIdOp.eq(scId))
                            .executeUpdateDelete()
                    );
                    return StateFulResponse.success(itemResponse);
                } else if (itemResponse != null && itemResponse.getItem() != null &&
                        itemResponse.getStatus().getStatusCode() == 1) {
                    saveAsync(wrapper -> {
                        SQLite.delete()
                                .from(OfflineAttendanceItem.class)
                                .where(OfflineAttendanceItem_Table.id.eq(offlineId))
                                .and(BaseModel.scIdOp.eq(scId))
                                .executeUpdateDelete();
                        // Stamped with the same school, tpyId and stuffname as in addAttendance
                        // before saving.
                        AttendanceItem attendanceItem = itemResponse.getItem();
                        attendanceItem.setScId(scId);
                        attendanceItem.tpyId = tpyId;
                        attendanceItem.stuffname = stuffname;
                        attendanceItem.save(wrapper);
                    });
                    return StateFulResponse.success(itemResponse);
                }
                else
                    return StateFulResponse.error(null,"failure");
            } else return StateFulResponse.error(null,"failure");
        } catch (Exception e) {
            // Any exception, including I/O from execute or a null status, is logged and turned
            // into a failure state.
            CrashUtils.logCrash(e);
            return StateFulResponse.error(null,"failure");
        }
    }

    public LiveData<StateFulResponse<iq.ixnolio.smartschools.response.Response>> deleteAttendance(String scId, String token, long tpyId, long id) {
        // Network only: makeCall deletes remotely by tpyId and id, and save then drops the
        // matching cached row.
        return new NetworkBoundResource<iq.ixnolio.smartschools.response.Response,iq.ixnolio.smartschools.response.Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<iq.ixnolio.smartschools.response.Response> callback) {
                remote.deleteAttendance(scId, tpyId, id)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, iq.ixnolio.smartschools.response.Response item) {
                // Only a non-null reply removes the local AttendanceItem with this id in this
                // school.
                if (item != null) {
                    SQLite.delete()
                            .from(AttendanceItem.class)
                            .where(AttendanceItem_Table.id.eq(id))
                            .and(AttendanceItem_Table.scId.eq(scId))
                            .executeUpdateDelete(wrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected iq.ixnolio.smartschools.response.Response toResponse(iq.ixnolio.smartschools.response.Response item) {
                return item;
            }
        }.getResult();
    }

    /**
     * Fire and forget: no success or error callback is attached, so a failing transaction is not
     * reported to the caller.
     */
    private void saveAsync(ITransaction transaction) {
        FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(transaction).build().execute();
    }

}
