/*
 * Loads a lecture YouTube page from the local store and sends its edited form back. init feeds the
 * loaded page into lecturePage. For a stored page, it also copies the position and video link into
 * this view model's fields. add then sends those fields with the page's id and lectureId.
 */
package iq.ixnolio.smartschools.staff.lectures.vm

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository
import iq.ixnolio.smartschools.staff.model.LecturePageYoutube
import iq.ixnolio.smartschools.student.response.SingleResponse

import javax.inject.Inject

class AddYoutubeViewModel @Inject constructor(private val session: Session, private val repository: LecturesRepository) : ViewModel() {
    var index: Int = 0
    var lectureId: Long = 0
    var cat: Int = 0
    var lecturePage = MediatorLiveData<LecturePageYoutube>()
    /**
     * init fills this only for a stored page; for a new page it stays null until a caller sets it,
     * and add sends it instead of the page's videoLink.
     */
    var link: String? = null

    fun init(lectureId: Long, id: Long, cat: Int, index: Int) {
        // Because the callback runs only while lecturePage is observed, the assignments below
        // normally happen first, and a stored page overrides them.
        lecturePage.addSource(repository.getLocalPage(
            session.school.scId,
            id,
            session.tpy.id
        ) as LiveData<SingleResponse<LecturePageYoutube>>) { response: SingleResponse<LecturePageYoutube> ->
            Log.e("init: ",""+lectureId)
            val page = response.item ?: LecturePageYoutube()
            // A stored page keeps its own position; a new one takes the given one
            if (page.id > 0) {
                this.cat = page.cat
                this.index = page.index
                this.lectureId = page.lectureId
                this.link = page.videoLink
            } else {
                page.lectureId = lectureId
                page.index = index
                page.cat = cat
            }
            lecturePage.value = page
        }
        this.index = index
        this.lectureId = lectureId
        this.cat = cat
    }

    fun add(lecturePage: LecturePageYoutube): LiveData<StateFulResponse<SingleResponse<LecturePageYoutube>>> {
        return repository.addLecturePageYoutube(
            session.school.scId,
            session.person.token,
            session.tpy.id,
            lecturePage.id,
            index,
            link,
            lecturePage.lectureId,
            cat
        )

    }
}
