/*
 * Loads a lecture page link from the repository's local store and sends its edited form back. init
 * must run first, because it sets the session that add reads. It also feeds the loaded page into
 * lecturePage. The index and cat fields hold the position that add sends along with the page's id,
 * link and lectureId.
 */
package iq.ixnolio.smartschools.staff.lectures.vm

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository
import iq.ixnolio.smartschools.staff.model.LecturePageLink
import iq.ixnolio.smartschools.student.response.SingleResponse

import javax.inject.Inject

class AddLinkViewModel @Inject constructor(private val repository: LecturesRepository) : ViewModel() {
    var index: Int = 0
    var lectureId: Long = 0
    var cat: Int = 0
    lateinit var session: Session
    var lecturePage = MediatorLiveData<LecturePageLink>()
    var link: String? = null

    fun init(session: Session,lectureId: Long, id: Long, cat: Int, index: Int) {
        this.session = session
        // The source's callback runs only while lecturePage has an active observer, so it usually
        // fires after the assignments below; a stored page then overwrites those fields.
        lecturePage.addSource(repository.getLocalPage(
            session.school.scId,
            id,
            session.tpy.id
        ) as LiveData<SingleResponse<LecturePageLink>>) { response: SingleResponse<LecturePageLink> ->
            Log.e("init: ",""+lectureId)
            // A null item becomes an empty page, which takes the given position unless its id is
            // positive.
            val page = response.item ?: LecturePageLink()
            // A stored page keeps its own position; a new one takes the given one
            if (page.id > 0) {
                this.cat = page.cat
                this.index = page.index
                this.lectureId = page.lectureId
                this.link = page.link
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

    /**
     * index and cat come from this view model, not from the page passed in.
     */
    fun add(lecturePage: LecturePageLink): LiveData<StateFulResponse<SingleResponse<LecturePageLink>>> {
            return repository.addLecturePageLink(
            session.school.scId,
            session.person.token,
            session.tpy.id,
            lecturePage.id,
            index,
            lecturePage.link,
            lecturePage.lectureId,
            cat
        )

    }
}
