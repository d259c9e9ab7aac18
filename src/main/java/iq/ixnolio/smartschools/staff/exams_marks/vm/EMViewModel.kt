/*
 * Backs the exam marks screens by forwarding exam, student, mark-type, exam-creation and
 * mark-update requests to the repositories and exposing their LiveData results. The school id,
 * token and year id come from the session. Teaching classes and mark strings are read from the
 * local database in an async transaction and posted to a new LiveData. Edited marks gather in an
 * in-memory list through addOrUpdateMarks, which keeps one entry per spyId, and callers read that
 * list through marks.
 */
package iq.ixnolio.smartschools.staff.exams_marks.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.SchoolMarkString
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.exams_marks.repo.EMRepository
import iq.ixnolio.smartschools.staff.exams_marks.request_model.EditMarkRequestModel
import iq.ixnolio.smartschools.staff.model.Exam
import iq.ixnolio.smartschools.staff.model.ExamMark
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.staff.model.TeachingClass_Table
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository
import iq.ixnolio.smartschools.staff.response.CCResponse
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.student.response.MarkTypesResponse
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.utils.CrashUtils

import javax.inject.Inject

class EMViewModel @Inject constructor(private val repo:EMRepository,private val classesRepo:ClassCoursesRepository, val session:Session):ViewModel() {

    /**
     * addOrUpdateMarks keeps one entry per spyId here. marks returns this same list, not a copy,
     * so changes made through it show up here too.
     */
    private val markList = arrayListOf<ExamMark>()

    val marks: MutableList<ExamMark> get() = markList

    /**
     * Each read of this property starts a new repository request and returns a new LiveData.
     */
    val classCourses: LiveData<StateFulResponse<CCResponse>> get() {
        return classesRepo.getClassCourses(session.school.scId,session.person.token,session.tpy.id)
    }

    fun getExams(classId:Long,courseId:Long):LiveData<StateFulResponse<ListResponse<Exam>>>{
        return repo.getExams(classId, courseId)
    }

    fun getStudents(examId:Long,classId:Long):LiveData<StateFulResponse<ListResponse<ExamMark>>>{
        return repo.getExamStudents(examId,classId)
    }

    /**
     * Null is ignored. A mark whose spyId matches an entry replaces that entry in place, which
     * keeps list order; otherwise it is appended. For example, [A(spy 1), B(spy 2)] plus C(spy 2)
     * gives [A, C].
     */
    fun addOrUpdateMarks(examMark: ExamMark?){
        if (examMark == null) return
        val mark = markList.firstOrNull { it.spyId == examMark.spyId }
        if (mark == null){
            markList += examMark
        }else{
            markList[markList.indexOf(mark)] = examMark
        }
    }

    fun updateMarks(editMarkRequestModel: EditMarkRequestModel): LiveData<StateFulResponse<Response>> {
        return repo.updateMarks(editMarkRequestModel)
    }

    /**
     * Returns at once and fills the LiveData later. The query is limited to the session's year and
     * school, and the rows are delivered with postValue from the transaction. On error the crash
     * is logged and the value is set to null.
     */
    fun getClasses(): MutableLiveData<List<TeachingClass>> {
        val data = MutableLiveData<List<TeachingClass>>()
        FlowManager.getDatabase(StudentDB::class.java).beginTransactionAsync {
            val classes =  SQLite.select().from(TeachingClass::class.java).where(TeachingClass_Table.tpyId.eq(session.tpy.id)).and(TeachingClass_Table.scId.eq(session.school.scId)).queryList()
            data.postValue(classes)
        }.error{ _: Transaction?, error: Throwable ->
            error.printStackTrace()
            CrashUtils.logCrash(error)
            data.value = null
        }.build().execute()
        return data
    }

    /**
     * Like classCourses, each read asks the repository again.
     */
    val marksTypes: LiveData<StateFulResponse<MarkTypesResponse>> get() = repo.getMarksTypes()

    fun createExam(classIds: Set<TeClassCourse>, courseId: Long, type:Long?, childType:Long?, markType:Long?, month:Long?, maxMark:String?, passMark:String?, date:String?, name:String?, description:String?): LiveData<StateFulResponse<Response>> {
        return repo.createExam(classIds,courseId,type,childType,markType,month,maxMark,passMark,date,name,description)
    }

    /**
     * Each read runs a new async query filtered only by the session's school and returns a new
     * LiveData. No error callback is attached here.
     */
    val markStrings: MutableLiveData<List<SchoolMarkString>> get() {
        val data = MutableLiveData<List<SchoolMarkString>>()
        FlowManager.getDatabase(StudentDB::class.java).beginTransactionAsync {
            val strings =  SQLite.select().from(SchoolMarkString::class.java).where(BaseModel.scIdOp.eq(session.school.scId)).queryList()
            data.postValue(strings)
        }.build().execute()
        return data
    }

}
