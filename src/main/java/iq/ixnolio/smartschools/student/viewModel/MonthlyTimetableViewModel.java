/*
 * Builds the current student's monthly timetable from the local StudentDB database as one
 * TableMonth per distinct item type. fetchItems runs its queries in an asynchronous DBFlow
 * transaction and filters every query by the session's class id and school id. It then hands the
 * finished list to the main thread, which publishes it through the LiveData returned by getItems.
 * Callers observe getItems and call fetchItems whenever they want a fresh read, and each call
 * replaces the whole list.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem_Table;
import iq.ixnolio.smartschools.student.utils.StudentDB;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MonthlyTimetableViewModel extends ViewModel {

    private Session session;

    /**
     * Holds the last grouped result and stays null until the first fetchItems call completes.
     */
    private final MutableLiveData<List<MonthlyTimetableFragment.TableMonth>> items;

    private final AppExecutors appExecutors;

    @Inject
    public MonthlyTimetableViewModel(Session session, AppExecutors appExecutors) {
        this.session = session;
        this.items = new MutableLiveData<>();
        this.appExecutors = appExecutors;
    }

    public LiveData<List<MonthlyTimetableFragment.TableMonth>> getItems() {
        return this.items;
    }

    /**
     * Runs 1 + N queries off the main thread: one for the distinct types, then one for each type.
     * With three types that is four queries and a list of three TableMonth entries. When no rows
     * match, an empty list is published, not null.
     */
    public void fetchItems() {
        FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(db -> {
            List<MonthlyTimetableFragment.TableMonth> tableMonths = new ArrayList<>();
            // one row per distinct type for the current student's class
            List<MonthlyTableItem> months = SQLite.select(MonthlyTableItem_Table.type)
                    .from(MonthlyTableItem.class)
                    .where(MonthlyTableItem_Table.classId.eq(this.session.getSpy().getStAcaClass().getId()))
                    .and(BaseModel.scIdOp.eq(this.session.getSchool().getScId())).groupBy(MonthlyTableItem_Table.type)
                    .queryList();

            for (MonthlyTableItem monthlyTableItem : months) {
                // Loads every row of this type for the same class and school, sorted by date in
                // ascending order.
                List<MonthlyTableItem> items = SQLite.select()
                        .from(MonthlyTableItem.class)
                        .where(MonthlyTableItem_Table.classId.eq(this.session.getSpy().getStAcaClass().getId()))
                        .and(MonthlyTableItem_Table.type.eq(monthlyTableItem.getType()))
                        .orderBy(MonthlyTableItem_Table.date, true)
                        .and(BaseModel.scIdOp.eq(this.session.getSchool().getScId())).queryList();
                tableMonths.add(new MonthlyTimetableFragment.TableMonth(monthlyTableItem.getType(), items));
            }
            // setValue must run on the main thread, so the result is posted there rather than
            // being set from the transaction's thread.
            appExecutors.getMainThread().execute(() -> this.items.setValue(tableMonths));
        }).execute();
    }
}
