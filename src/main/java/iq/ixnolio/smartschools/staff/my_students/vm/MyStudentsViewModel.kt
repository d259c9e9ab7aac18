/*
 * Backs a screen for one class course, which arrives through the saved state under the key
 * classCourse. The class-course list comes from ClassCoursesRepository. The students of the chosen
 * class and course, and a messaging contact, come from MyStudentsRepository. Each call returns the
 * repository's LiveData as it is.
 */
package iq.ixnolio.smartschools.staff.my_students.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRepository
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository
import iq.ixnolio.smartschools.staff.response.CCResponse
import iq.ixnolio.smartschools.staff.response.StudentResponse
import iq.ixnolio.smartschools.student.model.Contact

import javax.inject.Inject

class MyStudentsViewModel @Inject constructor(
        private val repo: MyStudentsRepository,
        private val classesRepo: ClassCoursesRepository,
        val session: Session,
        savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The non-null assertion makes construction throw if the arguments lack classCourse; the value
     * is read once, when the ViewModel is created.
     */
    val classCourse = savedStateHandle.get<TeClassCourse>("classCourse")!!

    fun load(): LiveData<StateFulResponse<CCResponse>> = classesRepo.getClassCourses(session.school.scId, session.person.token, session.tpy.id)

    fun getStudents(): LiveData<StateFulResponse<StudentResponse>> = repo.getClassStudents(session.school.scId, classCourse.classId, classCourse.courseId)

    fun getMessagingContact(personId: Long): MutableLiveData<Contact> = repo.getMessagingContact(session.school.scId, session.person.id, personId)

}
