/*
 * Loads monthly timetable entries from the local StudentDB database, grouped by type, and
 * publishes them as a list of TableMonth groups. fetchItems runs an async DBFlow transaction. The
 * transaction first finds the distinct types for the session's tpy id and school. It then queries
 * each type's rows ordered by date ascending and hands the finished list to the main thread.
 * Observers of items see nothing until the first fetch completes.
 */
package iq.ixnolio.smartschools.staff.timetable.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite

import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem_Table
import iq.ixnolio.smartschools.staff.timetable.MonthlyTimeTableFragment
import iq.ixnolio.smartschools.student.utils.StudentDB

import javax.inject.Inject

class MonthlyTimetableViewModel
    @Inject
    constructor(private val session: Session, private val appExecutors: AppExecutors) : ViewModel() {
        private val _items = MutableLiveData<List<MonthlyTimeTableFragment.TableMonth>>()
        val items: LiveData<List<MonthlyTimeTableFragment.TableMonth>>
            get() = _items

        fun fetchItems() {
            FlowManager.getDatabase(StudentDB::class.java).beginTransactionAsync {
                val list = ArrayList<MonthlyTimeTableFragment.TableMonth>()
                // Grouping by type gives one row per distinct type; with no matching rows the loop
                // is skipped and an empty list is published.
                val allTypes =
                    SQLite.select(TeMonthlyTimeTableItem_Table.type)
                        .from(TeMonthlyTimeTableItem::class.java)
                        .where(TeMonthlyTimeTableItem_Table.tpyId.eq(session.tpy.id))
                        .and(BaseModel.scIdOp.eq(session.school.scId))
                        .groupBy(TeMonthlyTimeTableItem_Table.type)
                        .queryList()
                for (item in allTypes) {
                    val items =
                        SQLite.select()
                            .from(TeMonthlyTimeTableItem::class.java)
                            .where(TeMonthlyTimeTableItem_Table.tpyId.eq(session.tpy.id))
                            .and(TeMonthlyTimeTableItem_Table.type.eq(item.type))
                            .orderBy(TeMonthlyTimeTableItem_Table.date, true)
                            .and(BaseModel.scIdOp.eq(session.school.scId))
                            .queryList()
                    list.add(MonthlyTimeTableFragment.TableMonth(item.type, items))
                }
                // LiveData values assigned through value must be set on the main thread, and this
                // transaction body runs off it.
                appExecutors.mainThread.execute { _items.value = list }
            }.execute()
        }
    }
