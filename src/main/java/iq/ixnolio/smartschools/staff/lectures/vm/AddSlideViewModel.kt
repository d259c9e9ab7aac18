/*
 * Loads a lecture slide page from the local store and uploads its edited form. init feeds the
 * loaded page into lecturePage and records its position in index, lectureId and cat. add
 * serializes the page to JSON and sends it with its attached files and the ids gathered in
 * deletedFiles.
 */
package iq.ixnolio.smartschools.staff.lectures.vm

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository
import iq.ixnolio.smartschools.staff.model.LecturePageSlide
import iq.ixnolio.smartschools.student.response.SingleResponse

import javax.inject.Inject

class AddSlideViewModel @Inject constructor(val session: Session, private val repository: LecturesRepository) : ViewModel() {
    var index: Int = 0
    var lectureId: Long = 0
    var cat: Int = 0
    var lecturePage = MediatorLiveData<LecturePageSlide>()
    /**
     * Callers fill this with ids, and every add call sends it; nothing here clears it.
     */
    val deletedFiles = mutableListOf<Long>()

    fun init(lectureId: Long, id: Long, cat: Int, index: Int) {
        // The callback fires only while lecturePage is observed, normally after the assignments
        // that follow, so a stored page overrides them.
        lecturePage.addSource(repository.getLocalPage(
            session.school.scId,
            id,
            session.tpy.id
        ) as LiveData<SingleResponse<LecturePageSlide>>) { response: SingleResponse<LecturePageSlide> ->
            Log.e("init: ",""+lectureId)
            val page = response.item ?: LecturePageSlide()
            // A stored page keeps its own position; a new one takes the given one
            if (page.id > 0) {
                this.cat = page.cat
                this.index = page.index
                this.lectureId = page.lectureId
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

    fun add(lecturePage: LecturePageSlide): LiveData<StateFulResponse<SingleResponse<LecturePageSlide>>> {
        // Only items holding a file contribute; with three items of which two carry a file, two
        // files are sent.
        val files = lecturePage.items.mapNotNull { it.file }
        // This is copied before serialization so the JSON names each upload; an item without a
        // file gets a null name.
        lecturePage.items.forEach { it.uploadFileName = it.file?.uploadFileName }

        val json = Gson().toJson(lecturePage)
        return repository.addLecturePageSlide(
            session.school.scId,
            session.person.token,
            session.tpy.id,
            lecturePage.id,
            index,
            json,
            lecturePage.lectureId,
            cat,
            files,
            deletedFiles
        )
    }
}
