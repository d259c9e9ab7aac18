/*
 * Shows one student's attendance records, where the student is identified by the spyid argument in
 * saved state. getAttendance loads the online list through the repo, adds the rows saved locally
 * with DBFlow, and sorts the merged list newest first into getAttendanceItems. add and delete go
 * straight to the repo with the session's school, token and tpy id. savingOffline checks the local
 * table for a row on the same reldate before it saves and schedules AttendanceOfflineWorker, and
 * posts the outcome to saveAttendanceOffline.
 */
package iq.ixnolio.smartschools.staff.absence.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.raizlabs.android.dbflow.sql.language.SQLite

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.absence.AttendanceOfflineWorker
import iq.ixnolio.smartschools.staff.model.AttendanceItem
import iq.ixnolio.smartschools.staff.model.AttendanceItem_Table
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem_Table
import iq.ixnolio.smartschools.staff.repo.AttendanceRepo
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.student.response.SingleResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudentAbViewModel @Inject constructor(
    val session: Session,
    private val repo: AttendanceRepo,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Values are posted from an IO coroutine with postValue, so observers receive them on the main
     * thread.
     */
    val saveAttendanceOffline = MediatorLiveData<StateFulResponse<String>>()
    /**
     * Both spyid and permissionType must be in the saved state, because `!!` throws during
     * construction if either is missing. Reading them as Number accepts either Int or Long
     * arguments.
     */
    val spyId: Long = savedStateHandle.get<Number>("spyid")!!.toLong()
    val permissionType = savedStateHandle.get<Number>("permissionType")!!.toInt();

    /**
     * Mirrors the mapped list from getAttendance; each call adds one more source, and earlier
     * sources stay attached.
     */
    val getAttendanceItems = MediatorLiveData<StateFulResponse<ListResponse<AttendanceItem>>>();

    /**
     * Starts loading in the constructor so getAttendanceItems has a source before any screen
     * observes it.
     */
    init {
        getAttendance();
    }

    fun delete(id: Long): LiveData<StateFulResponse<Response>> {
        return repo.deleteAttendance(
            session.school.scId,
            session.person.token,
            session.tpy.id,
            id
        );
    }

    fun add(
        id: Long,
        type: Int,
        details: String,
        date: String,
        lessons: Int,
        createdDate: Long
    ): LiveData<StateFulResponse<SingleResponse<AttendanceItem>>> {
        // The repo receives the record id before the tpy id, then the spyId from saved state, and
        // the session person's name last.
        return repo.addAttendance(
            session.school.scId,
            session.person.token,
            id,
            session.tpy.id,
            spyId,
            type,
            details,
            date,
            lessons,
            createdDate,
            session.person.name
        );
    }

    /**
     * Loads the online attendance and merges in the locally saved offline items,
     * newest first; the result is also forwarded to [getAttendanceItems].
     */
    fun getAttendance(): LiveData<StateFulResponse<ListResponse<AttendanceItem>>> {
        val getAttendance = repo.getAttendance(
            session.school.scId, spyId,
            session.tpy.id
        )
        val returned =
            getAttendance.map {
                val data = it.data
                // If the response has no data or no items, it passes through unchanged and the
                // offline rows are not shown.
                if (data != null && data.items != null) {
                    val newItems = mutableListOf<AttendanceItem>()
                    val localItems: MutableList<OfflineAttendanceItem> =
                        SQLite.select()
                            .from(OfflineAttendanceItem::class.java)
                            .where(OfflineAttendanceItem_Table.spyid.eq(spyId))
                            .and(OfflineAttendanceItem_Table.tpyid.eq(session.tpy.id))
                            .and(BaseModel.scIdOp.eq(session.school.scId))
                            .orderBy(AttendanceItem_Table.reldate, false)
                            .queryList()

                    // Each offline row is wrapped as an AttendanceItem so the local and online
                    // rows can be held in one list and sorted together.
                    localItems.forEach { item ->
                        val attendanceItem = AttendanceItem(item)
                        newItems.add(attendanceItem)
                    }
                    newItems.addAll(data.items!!);

                    // The comparator compares o2 to o1, which reverses the natural order: rows
                    // with reldate 5, 9 and 7 end up as 9, 7, 5.
                    if (newItems.size > 1) {
                        newItems.sortWith(Comparator { o1, o2 ->
                            compareValues(
                                o2.reldate,
                                o1.reldate
                            )
                        })
                    }
                    // The merged list replaces the items on the same response object that is
                    // emitted, so that object is modified in place.
                    data.items = newItems;
                }
                it
            }

        getAttendanceItems.addSource(returned) {
            getAttendanceItems.value = returned.value;
        };

        return returned;
    }

    fun savingOffline(
        details: String,
        type: Int,
        relDate: Long,
        createdDate: Long,
        lessons: Int,
        onlineId: Long,
        isEditDialog: Boolean
    ) {
        // The whole body, including the database query, runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val existedOfflineItem = withContext(Dispatchers.IO) {
                SQLite.select()
                    .from(OfflineAttendanceItem::class.java)
                    .where(OfflineAttendanceItem_Table.spyid.eq(spyId))
                    .and(OfflineAttendanceItem_Table.tpyid.eq(session.tpy.id))
                    .and(BaseModel.scIdOp.eq(session.school.scId))
                    .and(OfflineAttendanceItem_Table.reldate.eq(relDate))
                    .querySingle();
            }
            // A row for the same student, tpy, school and reldate decides the outcome. If lessons,
            // details and type all match, an error is posted and nothing is saved. If they differ
            // inside the edit dialog, the row is overwritten and keeps its id. If they differ
            // outside the edit dialog, an error is posted.
            existedOfflineItem?.let {
                if (it.lessons == lessons && it.details == details && it.type == type) {
                    saveAttendanceOffline.postValue(StateFulResponse.error("تمت الاضافة مسبقا", ""))
                    return@launch
                } else if (isEditDialog) {
                    saveAndSchedule(details, type, relDate, createdDate, lessons, onlineId, it.id)
                    saveAttendanceOffline.postValue(StateFulResponse.success("تم التعديل بنجاح"))
                } else {
                    saveAttendanceOffline.postValue(StateFulResponse.error("تمت اضافة العنصر مسبقا يرجى تعديل العنصر للارسال",""))
                    return@launch
                }
            }
            // With no matching row, a new row is saved, and saveAndSchedule gives it a time-based
            // id.
            if (existedOfflineItem == null) {
                saveAndSchedule(details, type, relDate, createdDate, lessons, onlineId, null)
                saveAttendanceOffline.postValue(StateFulResponse.success("تمت الاضافة بنجاح"))
            }
        }

    }

    /**
     * Builds the offline row from the arguments and the session, saves it, then schedules the
     * worker. This happens for both new rows and edited rows.
     */
    private fun saveAndSchedule(
        details: String,
        type: Int,
        relDate: Long,
        createdDate: Long,
        lessons: Int,
        onlineId: Long,
        offlineId: Long?
    ) {
        val attendanceItem = OfflineAttendanceItem();
        offlineId?.let {
            // Keeping the found row's id makes save() target that row instead of creating a second
            // one for the same date.
            attendanceItem.id = offlineId;
        } ?: run {
            // The id comes from the current time in milliseconds, so two saves in the same
            // millisecond would get the same id.
            attendanceItem.id = System.currentTimeMillis()
        }
        attendanceItem.onlineId = onlineId
        attendanceItem.details = details
        attendanceItem.spyid = spyId
        attendanceItem.tpyid = session.tpy.id
        attendanceItem.type = type
        attendanceItem.stuffname = session.person.name
        attendanceItem.reldate = relDate
        attendanceItem.createdDate = createdDate
        attendanceItem.lessons = lessons
        attendanceItem.scId = session.school.scId
        attendanceItem.save()

        // The worker gets the school, tpy id, student and token; it is scheduled again after every
        // save.
        AttendanceOfflineWorker.schedule(
            session.school.scId,
            session.tpy?.id,
            spyId,
            session.person?.token
        );
    }

}
