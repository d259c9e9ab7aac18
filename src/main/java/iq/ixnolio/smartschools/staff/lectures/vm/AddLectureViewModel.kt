/*
 * Backs creating or editing a lecture for a given class and course. init observes the stored
 * lecture and, separately, the list of classes and courses. The lecture observer rebuilds
 * selectedClasses, the end date and the chosen course, then publishes the stored lecture or a new
 * one for the given class. add sends the selected class ids, the course, title, end date and cover
 * image choices. selectedCourse is a lateinit field assigned only in that observer, so add must
 * follow the first lecture emission.
 */
package iq.ixnolio.smartschools.staff.lectures.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository
import iq.ixnolio.smartschools.staff.model.Lecture
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.model.TeachingClass
import javax.inject.Inject

class AddLectureViewModel @Inject constructor(
    private val repository: LecturesRepository,
    val session: Session
) : ViewModel() {

    var lecture = MediatorLiveData<Lecture>()
    val classesCourses = MediatorLiveData<List<TeClassCourse>>()
    var selectedClasses = mutableListOf<TeachingClass>()
    lateinit var selectedCourse: TeClassCourse
    /**
     * End date copied from a stored lecture; setEndDate is true only when it is above zero, so 0
     * gives false.
     */
    var endDate = 0L
    var setEndDate  = false
    lateinit var teClassCourse: TeClassCourse
    var deleteImage: Boolean = false
    var coverImage: LectureFile? = null

    /**
     * Each emission of the local lecture replaces selectedClasses with its classes.
     */
    fun init(teClassCourse: TeClassCourse, id: Long) {
        this.teClassCourse = teClassCourse
        lecture.addSource(
            repository.getLocalLecture(
                session.school.scId,
                id,
                session.tpy.id,
                false
            )
        ) {
            selectedCourse = teClassCourse
            var item  = it?.item
            selectedClasses.clear()

            if (item!=null){
                selectedClasses.addAll(item.classes)
                endDate = item.endDate
                setEndDate  = item.endDate > 0
            }

            // No stored lecture: start a new one for the given class and course
            item = item ?: Lecture().apply {
                classes = mutableListOf(
                    TeachingClass(
                        teClassCourse.classId, this.scId, teClassCourse.className
                    )
                )
                courseId = teClassCourse.courseId

            }.also {
                selectedClasses.add(
                    TeachingClass(
                        teClassCourse.classId, teClassCourse.className
                    )
                )
            }

            lecture.value = item

        }
        classesCourses.addSource(repository.getClassesCourses(session.school.scId, session.tpy.id)) {
            classesCourses.value = it
        }
    }

    fun add(lecture: Lecture) = repository.addLecture(
        session.school.scId,
        session.person.token,
        session.tpy.id,
        lecture.id,
        selectedClasses.map { it.id },
        selectedCourse.courseId,
        lecture.title,
        endDate,
        coverImage,
        deleteImage
    )

}
