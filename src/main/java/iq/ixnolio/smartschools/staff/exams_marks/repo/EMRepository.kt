/*
 * Gives the exams and marks screens network-only access to StaffRemote. Every public method wraps
 * a single remote call in a NetworkBoundResource with RequestType.NETWORK_ONLY, checks
 * connectivity through NetworkUtils with the application, and returns the resource's result
 * LiveData of StateFulResponse. Request bodies are built at call time, as a Gson JSON body for
 * updateMarks and as multipart form parts for createExam, and then captured by makeCall.
 */
package iq.ixnolio.smartschools.staff.exams_marks.repo

import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.staff.StaffRemote
import iq.ixnolio.smartschools.staff.exams_marks.request_model.EditMarkRequestModel
import iq.ixnolio.smartschools.staff.model.Exam
import iq.ixnolio.smartschools.staff.model.ExamMark
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.student.response.MarkTypesResponse

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Callback

class EMRepository @Inject constructor(
        private val schoolsApp: SchoolsApp,
        private val remote: StaffRemote,
        private val appExecutors: AppExecutors
) {

    /**
     * Turns a string into a named multipart form field; createExam uses it for each scalar value.
     */
    private fun String.toPart(name: String): MultipartBody.Part {
        return MultipartBody.Part.createFormData(name, this)
    }

    /**
     * Each call builds a new resource and so starts a new request for the given class and course
     * pair.
     */
    fun getExams(classId: Long,courseId: Long): LiveData<StateFulResponse<ListResponse<Exam>>> {
        return object : NetworkBoundResource<ListResponse<Exam>, ListResponse<Exam>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun makeCall(callback: Callback<ListResponse<Exam>>) {
                remote.getExams(classId,courseId).enqueue(callback)
            }

            /**
             * An empty save means nothing from the response is written to the database; the data
             * lives only in the returned LiveData.
             */
            override fun save(databaseWrapper: DatabaseWrapper, data: ListResponse<Exam>) {}

        }.result
    }

    /**
     * Loads the exam's student mark entries for one class, with the same network-only flow as
     * getExams.
     */
    fun getExamStudents(examId: Long,classId: Long): LiveData<StateFulResponse<ListResponse<ExamMark>>> {
        return object : NetworkBoundResource<ListResponse<ExamMark>, ListResponse<ExamMark>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun makeCall(callback: Callback<ListResponse<ExamMark>>) {
                remote.getExamStudents(examId,classId).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: ListResponse<ExamMark>) {}

        }.result
    }

    fun updateMarks(editMarkRequestModel: EditMarkRequestModel): LiveData<StateFulResponse<Response>> {
        // The model is serialized to JSON here, once, so changes made to editMarkRequestModel
        // after this call are not sent.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                Gson().toJson(editMarkRequestModel))
        return object : NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun makeCall(callback: Callback<Response>) {
                remote.updateMarks(body).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: Response) {}

        }.result
    }


    /**
     * Takes no arguments; the list of mark types comes only from the network.
     */
    fun getMarksTypes(): LiveData<StateFulResponse<MarkTypesResponse>> {
        return object : NetworkBoundResource<MarkTypesResponse, MarkTypesResponse>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun makeCall(callback: Callback<MarkTypesResponse>) {
                remote.getMarksTypes().enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: MarkTypesResponse) {}

        }.result
    }

    /**
     * Sends the new exam as a multipart form: one indexed part per selected class, then one part
     * for each of the ten other fields.
     */
    fun createExam(selectedClasses: Set<TeClassCourse>, courseId: Long, type: Long?, childType: Long?, markType: Long?, month: Long?, maxMark: String?, passMark: String?, date: String?, name: String?, description: String?): LiveData<StateFulResponse<Response>> {
        // Only classId is taken from each pair, in set iteration order. For example, {(class 3,
        // course 7), (class 3, course 9)} gives ids [3, 3] and the parts classIds[0]=3 and
        // classIds[1]=3.
        val ids = ArrayList(selectedClasses.map { it.classId })
        val classIdsPart = mutableListOf<MultipartBody.Part>()
        val list = ArrayList<Long>()
        // One indexed form part per selected class id
        ids.forEachIndexed { index, teClass ->
            MultipartBody.Part.createFormData("classIds[$index]", teClass.toString()).let {
                if (classIdsPart.add(it))
                    list.add(teClass)
            }

        }

        val courseIdPart = courseId.toString().toPart("courseId")
        // Kotlin's toString on a nullable value gives the text "null", so a null argument is still
        // sent, as that word. For example, month = null sends month="null", while maxMark "100"
        // sends max_mark="100".
        val typePart = type.toString().toPart("type")
        val childTypePart = childType.toString().toPart("childtype")
        val markTypePart = markType.toString().toPart("mark_type")
        val monthPart = month.toString().toPart("month")
        val maxMarkPart = maxMark.toString().toPart("max_mark")
        val passMarkPart = passMark.toString().toPart("pass_mark")
        val datePart = date.toString().toPart("date")
        val namePart = name.toString().toPart("name")
        val descriptionPart = description.toString().toPart("description")

        // All parts are created before the resource, so makeCall only forwards the captured parts
        // to remote.createExam.
        return object : NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun makeCall(callback: Callback<Response>) {
                remote.createExam(classIdsPart, courseIdPart, typePart, childTypePart, markTypePart, monthPart, maxMarkPart, passMarkPart, datePart, namePart, descriptionPart).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: Response) {}

        }.result
    }

}
