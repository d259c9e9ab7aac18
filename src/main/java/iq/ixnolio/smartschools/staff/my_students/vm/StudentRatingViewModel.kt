/*
 * Lets staff view and submit ratings for one student in one class course, identified by
 * saved-state arguments. Ratings, behaviors and course ratings are fetched and sent through
 * MyStudentsRepository. The available rating values are read from the local DBFlow StudentDB,
 * filtered by the session's school.
 */
package iq.ixnolio.smartschools.staff.my_students.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.SchoolRating
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRepository
import iq.ixnolio.smartschools.staff.my_students.response.RatingsResponse
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.student.utils.StudentDB

import javax.inject.Inject

class StudentRatingViewModel @Inject constructor(
        private val repo: MyStudentsRepository,
        val session: Session,
        savedStateHandle: SavedStateHandle
) : ViewModel() {

    val classCourse = savedStateHandle.get<TeClassCourse>("classCourse")!!
    /**
     * Reading spyId as Number and then converting it accepts either an Int or a Long stored in the
     * arguments; a missing key throws.
     */
    val spyId = savedStateHandle.get<Number>("spyId")!!.toLong()
    val studentName = savedStateHandle.get<String>("studentName")!!

    fun getStudentRatings(): LiveData<StateFulResponse<SingleResponse<RatingsResponse>>> = repo.getStudentRatings(session.school.scId, spyId, classCourse.courseId)

    /**
     * Unlike getStudentRatings, which uses classCourse.courseId, this method takes the course id
     * as a parameter.
     */
    fun sendRating(rating: Int, courseId: Long): LiveData<StateFulResponse<Response>> = repo.sendRating(spyId, rating, courseId)

    // Loads the current school's rating options from the local database off the main thread.
    fun getSchoolRatings(): MutableLiveData<List<SchoolRating>> {

        val data = MutableLiveData<List<SchoolRating>>()

        FlowManager.getDatabase(StudentDB::class.java).apply {

            beginTransactionAsync {
                val l = SQLite.select().from(SchoolRating::class.java).where(BaseModel.scIdOp.eq(session.school.scId)).queryList()
                // postValue is required because the transaction runs on a background thread, so
                // the returned LiveData starts without a value until the query finishes.
                data.postValue(l)
            }.build().execute()

        }

        return data
    }

}
