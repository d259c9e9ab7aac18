/*
 * Holds the editing state for a question page of a lecture. init follows the same rule as the
 * other page view models: a stored page keeps its lecture, index, cat and type, while a new page
 * takes the requested ones. add serializes the page with Gson unless it is a text question. It
 * forwards the page with the title, type and optional image. Every response is relayed through
 * add's own MediatorLiveData, so an image returned in the response can be kept for later saves.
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
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LecturePageQuestion
import iq.ixnolio.smartschools.student.response.SingleResponse
import javax.inject.Inject

class AddLectureQuestionViewModel @Inject constructor(
    val session: Session,
    private val repository: LecturesRepository
) : ViewModel() {

    var index: Int = 0
    var cat: Int = 0
    var lectureId: Long = 0

    lateinit var questionType: String
    var lecturePage = MediatorLiveData<LecturePageQuestion>()
    val deletedFiles: MutableList<Long> = mutableListOf()
    /**
     * Image sent with the next save, as a one-item list or an empty one; an image in a save's
     * response replaces it.
     */
    var image: LectureFile? = null

    fun init(questionType: String?, lectureId: Long, id: Long, cat: Int, index: Int) {
        lecturePage.addSource(
            repository.getLocalPage(
                session.school.scId,
                id,
                session.tpy.id
            )
        ) { response ->
            Log.e("init: ", "" + lectureId)

            val item = response.item as LecturePageQuestion? ?: LecturePageQuestion()
            // An existing page keeps its own position and type; a new one takes the requested ones
            if (item.id > 0) {
                this.lectureId = item.lectureId
                this.index = item.index
                this.cat = item.cat
                this.questionType = item.type
            } else {
                item.lectureId = lectureId
                item.index = index
                item.cat = cat
                // The requested type is needed only for a new page; a null here throws, while a
                // stored page supplies its own type.
                this.questionType = questionType!!
            }
            lecturePage.value = item

        }
        this.index = index
        this.lectureId = lectureId
        this.cat = cat
    }

    fun add(lecturePage: LecturePageQuestion): LiveData<StateFulResponse<SingleResponse<LecturePageQuestion>>> {

        // Text questions are sent without the serialized page
        val jsonLecturePageQuestion =
            if (questionType == "TEXT_QUESTION") {
                null
            } else {
                // Every other question type sends the whole page object as JSON built by a fresh
                // Gson instance.
                Gson().toJson(lecturePage)
            }

        return MediatorLiveData<StateFulResponse<SingleResponse<LecturePageQuestion>>>().apply {
            addSource(
                repository.addLecturePageQuestion(
                    session.school.scId,
                    session.person.token,
                    session.tpy.id,
                    lecturePage.id,
                    index,
                    jsonLecturePageQuestion,
                    lecturePage.title,
                    questionType,
                    lecturePage.lectureId,
                    cat,
                    image?.let { listOf(it) } ?: listOf(),
                    listOf()
                )
            ) {
                // Only a non-null image in the response replaces the held one; a response without
                // one keeps the earlier image.
                if (it.data?.item?.image != null) {
                    image = it.data!!.item.image
                }
                value = it

            }
        }


    }


}
