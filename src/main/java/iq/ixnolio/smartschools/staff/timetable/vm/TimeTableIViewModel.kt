/*
 * Reads one day's timetable entries for the session's tpy id and school, ordered by orderno
 * ascending, and exposes them as LiveData; the query runs synchronously on the calling thread.
 */
package iq.ixnolio.smartschools.staff.timetable.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.raizlabs.android.dbflow.sql.language.SQLite

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.staff.model.TimeTableItem
import iq.ixnolio.smartschools.staff.model.TimeTableItem_Table

import javax.inject.Inject

class TimeTableIViewModel
    @Inject
    constructor(val session: Session) : ViewModel() {
        // Reading timeTableList before initTimeTableList has run throws, since this lateinit field
        // is still unset.
        private lateinit var _timeTableList: MutableLiveData<List<TimeTableItem>>
        val timeTableList: LiveData<List<TimeTableItem>> get() = _timeTableList

        fun initTimeTableList(day: Int) {
            // Each call makes a new LiveData, so observers of the previous one miss later days.
            _timeTableList = MutableLiveData<List<TimeTableItem>>()
            _timeTableList.value =
                SQLite.select().from(TimeTableItem::class.java).where(TimeTableItem_Table.day.eq(day))
                    .and(TimeTableItem_Table.tpyId.eq(session.tpy.id))
                    .and(BaseModel.scIdOp.eq(session.school.scId))
                    .orderBy(TimeTableItem_Table.orderno, true).queryList()
        }
    }
