/*
 * Builds LiveData streams of a teacher's students, their ratings and rating submissions, and reads
 * one local messaging contact. Most methods wrap a single Retrofit call in an anonymous
 * NetworkBoundResource subclass and return its result. Each subclass supplies a connectivity check
 * through NetworkUtils, an empty save step that writes nothing to the database, and a makeCall
 * that enqueues the StaffRemote request with the callback the base class passes in.
 * getMessagingContact instead queries StudentDB in an asynchronous DBFlow transaction and posts
 * the row to a MutableLiveData. The methods share no mutable state, so they can be called in any
 * order.
 */
package iq.ixnolio.smartschools.staff.my_students

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.source.NetworkBoundResource.RequestType
import iq.ixnolio.smartschools.staff.StaffRemote
import iq.ixnolio.smartschools.staff.model.TeClassStudent
import iq.ixnolio.smartschools.staff.my_students.response.RatingsResponse
import iq.ixnolio.smartschools.staff.response.StudentResponse
import iq.ixnolio.smartschools.student.model.Contact
import iq.ixnolio.smartschools.student.model.Contact_Table
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.utils.CrashUtils

import javax.inject.Inject

import okhttp3.MultipartBody

import retrofit2.Callback

/**
 * Receives the application, the StaffRemote API and the executors by injection; in this class
 * schoolsApp is used only as the context for the connectivity checks.
 */
class MyStudentsRepository @Inject constructor(
        private val schoolsApp: SchoolsApp,
        private val remote: StaffRemote,
        private val appExecutors: AppExecutors
) {

    /**
     * Get the students of a class and course
     */
    fun getClassStudents(scId: String?, classId: Long, courseId: Long): LiveData<StateFulResponse<StudentResponse>> {
        // Each call creates a fresh resource, so every caller gets its own LiveData and its own
        // request.
        return object : NetworkBoundResource<StudentResponse, StudentResponse>(appExecutors, RequestType.NETWORK_ONLY) {
            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            /**
             * Left empty, so the fetched student list is never written through the given
             * DatabaseWrapper.
             */
            override fun save(databaseWrapper: DatabaseWrapper, data: StudentResponse) {

            }

            override fun makeCall(callback: Callback<StudentResponse>) {
                // scId, classId and courseId are passed through unchanged, and the last two
                // arguments are always empty strings.
                remote.getMyStudents(scId, classId, courseId, "", "").enqueue(callback)
            }

        }.result

    }

    /**
     * Uses the DB_ONLY request type, and both save and makeCall are empty, so whatever result
     * emits comes from the NetworkBoundResource base class alone.
     */
    fun getStudent(scId: String?, spyId: Long, courseId: Long? = null): LiveData<StateFulResponse<SingleResponse<TeClassStudent>>> {
        return object : NetworkBoundResource<
                SingleResponse<TeClassStudent>,
                SingleResponse<TeClassStudent>>(appExecutors, RequestType.DB_ONLY) {

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: SingleResponse<TeClassStudent>) {
            }

            override fun makeCall(callback: Callback<SingleResponse<TeClassStudent>>) {
            }

        }.result
    }

    /**
     * Get a student's ratings
     **/
    fun getStudentRatings(scId: String?, studentId: Long, courseId: Long? = null): LiveData<StateFulResponse<SingleResponse<RatingsResponse>>> {
        return object : NetworkBoundResource<SingleResponse<RatingsResponse>,
                SingleResponse<RatingsResponse>>(appExecutors, RequestType.NETWORK_ONLY) {

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: SingleResponse<RatingsResponse>) {

            }

            override fun makeCall(callback: Callback<SingleResponse<RatingsResponse>>) {
                // A null courseId is sent as 0L, so getStudentRatings(scId, 12, null) requests
                // student 12's ratings with course 0.
                remote.getStudentRatings(studentId, courseId ?: 0L)
                        .enqueue(callback)
            }

        }.result
    }

    /**
     * Returns the contact whose personId equals id and whose ownerPersonId equals myPersonId
     * within school scId. firstOrNull means that with no matching row the posted value is null,
     * and with several matching rows only the first one returned is used.
     */
    fun getMessagingContact(scId: String, myPersonId: Long, id: Long): MutableLiveData<Contact> {
        val data = MutableLiveData<Contact>()
        // The transaction runs asynchronously, so the method returns the empty LiveData before the
        // query finishes and observers only see the row once it has been posted.
        FlowManager.getDatabase(StudentDB::class.java)
                .beginTransactionAsync { wrapper ->
                    val item = SQLite.select()
                            .from(Contact::class.java)
                            .where(BaseModel.scIdOp.eq(scId))
                            .and(Contact_Table.personId.eq(id))
                            .and(Contact_Table.ownerPersonId.eq(myPersonId)).queryList(wrapper!!).firstOrNull()
                    // postValue rather than setValue, because this block runs on the transaction's
                    // thread and not on the main thread.
                    data.postValue(item)
                }.error { transaction, error ->
                    error.printStackTrace()
                    // On failure nothing is posted, so data keeps no value and observers are never
                    // called.
                    CrashUtils.logCrash(error)
                }.build().execute()

        return data
    }

    /**
     * Note that the remote call takes its arguments in the order spyId, courseId, ratingValue,
     * which differs from the order of this method's parameters.
     */
    fun sendRating(spyId: Long,
                   ratingValue: Int,
                   courseId: Long): LiveData<StateFulResponse<Response>> {

        return object :NetworkBoundResource<Response,Response>(appExecutors,RequestType.NETWORK_ONLY){
            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: Response) {

            }

            override fun makeCall(callback: Callback<Response>) {
                remote.addStudentRating(
                        spyId,
                        courseId,
                        ratingValue
                ).enqueue(callback)
            }

        }.result
    }

    /**
     * Sends a single entry at index 0 as multipart form data. The parts are built once, before the
     * resource exists, so every makeCall reuses them.
     */
    fun sendRatingList(spyId: Long, rating: String, type:String): LiveData<StateFulResponse<Response>> {
        // The id is formatted as text, so spyId 42 becomes the form field rating[0][spy_id] with
        // the value "42".
        val spyIdBody = toPart("rating[0][spy_id]", "$spyId")
        val ratingBody = toPart("rating[0][rating]", rating)
        return object : NetworkBoundResource<Response,Response>(appExecutors,RequestType.NETWORK_ONLY){
            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: Response) {

            }

            override fun makeCall(callback: Callback<Response>) {
                remote.sendRating(
                        spyIdBody,
                        ratingBody
                ).enqueue(callback)
            }

        }.result
    }

    /**
     * Wraps a name and value pair in a plain form-data part without a filename, which is the shape
     * sendRating expects for each field.
     */
    private fun toPart(name:String,body:String?): MultipartBody.Part{
        return MultipartBody.Part.createFormData(name,body)
    }


}
