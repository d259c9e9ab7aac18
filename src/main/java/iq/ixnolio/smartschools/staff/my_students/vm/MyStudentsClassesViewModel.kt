/*
 * Supplies class courses for staff. load passes the session's school id, person token and tpy id
 * to ClassCoursesRepository and returns that repository's LiveData unchanged.
 */
package iq.ixnolio.smartschools.staff.my_students.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository
import iq.ixnolio.smartschools.staff.response.CCResponse

import javax.inject.Inject

class MyStudentsClassesViewModel @Inject constructor(
    private val classesRepo: ClassCoursesRepository,
    val session: Session,
) : ViewModel() {
    fun load(): LiveData<StateFulResponse<CCResponse>> = classesRepo.getClassCourses(session.school.scId, session.person.token, session.tpy.id)
}
