/*
 * Holds the editing state for a fill-in-the-blanks lecture page. init records the requested
 * lecture, category and index, then observes the locally stored page. When the page arrives, a
 * stored page (id above zero) overwrites those fields, or else a fresh page is stamped with them;
 * either way the page is published on lecturePage. add later sends the page's id and content
 * together with the fields kept here.
 */
package iq.ixnolio.smartschools.staff.lectures.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository
import iq.ixnolio.smartschools.staff.model.LecturePageBlanks
import iq.ixnolio.smartschools.student.response.SingleResponse
import javax.inject.Inject

class AddBlanksViewModel @Inject constructor(
    private val session: Session,
    private val repository: LecturesRepository
) :
    ViewModel() {

    /**
     * Position, category and lecture id that add sends; init sets them, and a stored page's own
     * values replace them once it loads.
     */
    var index: Int = 0
    var cat: Int = 0
    var lectureId: Long = 0

    var lecturePage = MediatorLiveData<LecturePageBlanks>()

    fun init(lectureId: Long, id: Long, cat: Int, index: Int) {
        this.index = index
        this.lectureId = lectureId
        this.cat = cat
        lecturePage.addSource(
            repository.getLocalPage(
                session.school.scId,
                id,
                session.tpy.id
            )
        ) { response ->
            Log.e("init: ", "" + lectureId)
            // A missing item falls back to a fresh LecturePageBlanks, so the observer always
            // publishes a non-null page.
            val item = response.item as LecturePageBlanks? ?: LecturePageBlanks()
            // An existing page keeps its own position; a new one takes the requested one
            if (item.id > 0) {
                this.lectureId = item.lectureId
                this.index = item.index
                this.cat = item.cat
            } else {
                item.lectureId = lectureId
                item.index = index
                item.cat = cat
            }
            lecturePage.value = item

        }
    }

    /**
     * Only id and content come from the given page; index, lectureId and cat come from this view
     * model, so they reflect init or the loaded page.
     */
    fun add(lecturePage: LecturePageBlanks): LiveData<StateFulResponse<SingleResponse<LecturePageBlanks>>> {
        return repository.addLecturePageBlanks(
            session.school.scId,
            session.person.token,
            session.tpy.id,
            lecturePage.id,
            index,
            lecturePage.content,
            lectureId,
            cat
        )
    }


}
