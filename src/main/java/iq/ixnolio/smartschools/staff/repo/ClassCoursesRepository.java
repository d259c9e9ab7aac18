/*
 * Supplies a class-course list for one school and tpyId, backed by a local DBFlow cache.
 * getClassCourses builds a DB_FIRST_THEN_NETWORK NetworkBoundResource whose cache read is
 * getLocalClassCourses and whose save replaces the cached rows with the remote reply.
 * getLocalClassCourses can also be called alone for a cache-only read. Both paths filter on the
 * same school and tpyId columns, which save stamps on every stored row.
 */
package iq.ixnolio.smartschools.staff.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.model.TeClassCourse_Table;
import iq.ixnolio.smartschools.staff.response.CCResponse;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.CrashUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Callback;

public class ClassCoursesRepository {

    private StaffRemote remote;
    private AppExecutors appExecutors;
    private SchoolsApp schoolsApp;

    @Inject
    public ClassCoursesRepository(StaffRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    public LiveData<StateFulResponse<CCResponse>> getClassCourses(String scId, String token, long tpyId) {
        return new NetworkBoundResource<CCResponse,CCResponse>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            @Override
            protected void makeCall(Callback<CCResponse> callback) {
                // The remote call takes scId and tpyId only, and the cache is keyed the same way.
                remote.getMyClasses(scId, tpyId)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, CCResponse item) {
                // Only a null list is skipped. An empty list deletes every cached course for this
                // school and tpyId and stores nothing, unlike getAttendance, which keeps its cache
                // on an empty reply.
                if (item.getItems() != null) {
                    SQLite.delete()
                            .from(TeClassCourse.class)
                            .where(BaseModel.scIdOp.eq(scId))
                            .and(TeClassCourse_Table.tpyId.eq(tpyId))
                            .execute(wrapper);
                    // Each item gets scId and tpyId set before saving, so the where clause in
                    // getLocalClassCourses matches it.
                    for (TeClassCourse cc: item.getItems()) {
                        cc.setScId(scId);
                        cc.setTpyId(tpyId);
                        cc.save(wrapper);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<CCResponse> getFromDB() {
                return getLocalClassCourses(scId, tpyId);
            }

            @Override
            protected CCResponse toResponse(CCResponse item) {
                return item;
            }
        }.getResult();
    }

    public MutableLiveData<CCResponse> getLocalClassCourses(String scId, long tpyId) {
        MutableLiveData<CCResponse> ccLiveData = new MutableLiveData<>();
        // The query runs inside a DBFlow async transaction and uses that transaction's wrapper.
        // The result is posted, so callers see it later, wrapped in a CCResponse even when the
        // list is empty.
        FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                List<TeClassCourse> items = SQLite.select()
                        .from(TeClassCourse.class)
                        .where(BaseModel.scIdOp.eq(scId))
                        .and(TeClassCourse_Table.tpyId.eq(tpyId))
                        .queryList(databaseWrapper);
                ccLiveData.postValue(new CCResponse(items));
            }
        }).error((transaction, error) -> {
            error.printStackTrace();
            CrashUtils.logCrash(error);
            ccLiveData.setValue(null);
        }).build().execute();
        return ccLiveData;
    }

}
