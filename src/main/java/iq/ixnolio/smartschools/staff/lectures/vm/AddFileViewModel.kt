/*
 * Holds the editing state for a lecture page that carries a file. Each emission of the locally
 * stored page runs init's observer. A stored page's lecture, index, cat and type are adopted; a
 * new page is stamped with the requested ones instead. The result is published on lecturePage. add
 * uploads the page with the file held here. It reads fileType, which is assigned only inside that
 * observer, so the page must have loaded before add is called.
 */
package iq.ixnolio.smartschools.staff.lectures.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LecturePageFile
import iq.ixnolio.smartschools.student.response.SingleResponse
import javax.inject.Inject

class AddFileViewModel @Inject constructor(
    val session: Session,
    private val repository: LecturesRepository
) :
    ViewModel() {

    var index: Int = 0
    var cat: Int = 0
    var lectureId: Long = 0

    lateinit var fileType: String
    var lecturePage = MediatorLiveData<LecturePageFile>()
    val deletedFiles: MutableList<Long> = mutableListOf()
    /**
     * File attached by the caller before add and handed to the repository as is, possibly null.
     */
    var file: LectureFile? = null

    fun init(fileType: String, lectureId: Long, id: Long, cat: Int, index: Int) {
        lecturePage.addSource(
            repository.getLocalPage(
                session.school.scId,
                id,
                session.tpy.id
            )
        ) { response ->
            Log.e("init: ", "" + lectureId)

            val item = response.item as LecturePageFile? ?: LecturePageFile()
            // An existing page keeps its own position and type; a new one takes the requested ones
            if (item.id > 0) {
                this.lectureId = item.lectureId
                this.index = item.index
                this.cat = item.cat
                this.fileType = item.type
            } else {
                item.lectureId = lectureId
                item.index = index
                item.cat = cat
                this.fileType = fileType
            }
            lecturePage.value = item

        }
        // Assigned right after the observer is registered; if the stored page emits afterwards,
        // its values replace these.
        this.index = index
        this.lectureId = lectureId
        this.cat = cat
    }

    /**
     * The lecture id comes from the page itself, while index, cat and fileType come from this view
     * model.
     */
    fun add(lecturePage: LecturePageFile): LiveData<StateFulResponse<SingleResponse<LecturePageFile>>> {
        return repository.addLecturePageFile(
            session.school.scId,
            session.person.token,
            session.tpy.id,
            lecturePage.id,
            index,
            fileType,
            lecturePage.lectureId,
            cat,
            file
        )
    }


}
