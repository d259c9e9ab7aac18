/*
 * Backs the staff classes screen. It mirrors the locally stored classes for the session's school
 * and tpy into LiveData. uploadLocal pushes every offline attendance item to the repo one by one
 * on the IO dispatcher.
 */
package iq.ixnolio.smartschools.staff.absence.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.model.Tpy
import iq.ixnolio.smartschools.model.Tpy_Table
import iq.ixnolio.smartschools.staff.model.AbClass
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem
import iq.ixnolio.smartschools.staff.repo.AttendanceRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClassesViewModel @Inject constructor(internal val repo: AttendanceRepo,
                                           val session: Session)
    : ViewModel() {

    val classes = MediatorLiveData<List<AbClass>>()

    init {
        // The source is bound once, at construction, to the session's scId and tpy id. Every
        // emission simply replaces classes.value.
        classes.addSource(
                repo.getClassesLocal(session.school.scId, session.tpy.id)
        ) { classes.value = it }
    }


    fun uploadLocal() {
        viewModelScope.launch(Dispatchers.IO) {
            // All stored items are read here, whatever their school or tpy. The Tpy lookup below
            // narrows them to the current school.
            SQLite.select().from(OfflineAttendanceItem::class.java).queryList().forEach {
                // If no Tpy in this school matches the item's tpyid, only that item is skipped.
                val tpy = SQLite.select().from(Tpy::class.java).where(Tpy.scIdOp.eq(session.school.scId))
                        .and(Tpy_Table.id.eq(it.tpyid)).querySingle() ?: return@forEach

                // spyid is taken from each item, not from worker input. The returned state is not
                // checked, so a failed item is neither retried nor reported here.
                withContext(Dispatchers.IO) {
                    // The token, tpy id and name all come from the item's own Tpy.
                    repo.addAttendanceFromWorker(
                            session.school.scId, tpy.person.token, it.onlineId, tpy.id,
                            it.spyid, it.type, it.details, DateUtils.formatShortWithDash(it.reldate),
                            it.lessons, it.createdDate, tpy.person.name, it.id
                    )
                }
            }
        }
    }
}
