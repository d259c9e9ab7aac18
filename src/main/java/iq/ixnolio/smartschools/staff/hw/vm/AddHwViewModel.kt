/*
 * Backs the screen that creates, edits or duplicates a teacher's homework. init links two
 * repository sources into MediatorLiveData: the stored homework (or a new one built from the given
 * class course) and the class courses for the current school and tpy id. The view model keeps the
 * editable pieces itself, namely expireDate, selectedClasses and deletedFiles, and add sends them
 * with the homework's other fields. downloadFile starts a file download and registers it in the
 * app-wide download map until it ends.
 */
package iq.ixnolio.smartschools.staff.hw.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.model.HomeworkFile
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.DownloadResponse
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.hw.HwRepository
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.model.TeHomework
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository
import iq.ixnolio.smartschools.staff.response.AddHwResponse
import iq.ixnolio.smartschools.utils.DownloadUtils
import java.util.Calendar
import javax.inject.Inject

class AddHwViewModel @Inject constructor(val session: Session,
                                         private val repository: ClassCoursesRepository,
                                         private val hwRepository: HwRepository
                                         ) : ViewModel() {
    var teClassCourse: TeClassCourse? = null
    /**
     * Holds the expiry as a Calendar. It is converted to and from seconds whenever it meets a
     * homework's expireDate.
     */
    val expireDate: Calendar = Calendar.getInstance()
    var homework : MediatorLiveData<TeHomework> = MediatorLiveData<TeHomework>()
    /**
     * add sends the ids of these classes, not the homework's own class list.
     */
    val selectedClasses = mutableListOf<TeachingClass>()
    val classesCourses: MediatorLiveData<List<TeClassCourse>> = MediatorLiveData<List<TeClassCourse>>()
    /**
     * Holds the ids of files to delete, which are sent with the next add. Because it is a set,
     * repeated ids collapse into one.
     */
    val deletedFiles = mutableSetOf<Long>()

    /**
     * The default expiry is the current hour, truncated, one day ahead: 14:37:52 becomes 14:00:00
     * the next day. Milliseconds remain, but they drop out in the divisions by 1000.
     */
    init {
        expireDate.set(Calendar.MINUTE, 0)
        expireDate.set(Calendar.SECOND, 0)
        expireDate.add(Calendar.HOUR_OF_DAY,24)
    }

    fun init(teClassCourse: TeClassCourse?, id: Long, duplicate: Boolean) {
        this.teClassCourse = teClassCourse

        // When no stored homework exists, teClassCourse must be non-null, because the new homework
        // takes its class and course from it.
        homework.addSource(hwRepository.getLocalHomework(session.school.scId, id)){response ->
            var homework: TeHomework? = response?.item

            if(homework == null) {
                homework = TeHomework().apply {
                    classes.add(TeachingClass(teClassCourse!!.classId, teClassCourse!!.className))
                    courseId = teClassCourse!!.courseId
                    courseName = teClassCourse!!.courseName
                }
            }

            val h = this@AddHwViewModel.homework

            // أن كان رقم السجل أكبر من صفر نود استخدامه  بدل الساعة الإفتراضية
            if(homework!!.id > 0){
                // The stored expiry is in seconds, so multiplying by 1000 gives milliseconds:
                // 1,000 s becomes 1,000,000 ms. A duplicate keeps the loaded content and expiry
                // but gets id 0, so add sends id 0 instead of the original id.
                expireDate.timeInMillis = homework!!.expireDate * 1000
                if(duplicate) homework!!.id = 0L
            }else {
                // وضع الوقت الإفتراضي لأن الواجب جديد
                homework!!.expireDate = expireDate.timeInMillis/1_000
                homework!!.isActive = true
                homework!!.isAutoLock = true
            }

            // selectedClasses is replaced, not merged, each time the source emits.
            selectedClasses.clear()
            selectedClasses.addAll(homework!!.classes)
            h.value = homework

        }
        classesCourses.addSource(repository.getLocalClassCourses(session.school.scId, session.tpy.id)){ response ->
            classesCourses.value = response.items
        }
    }
    /**
     * The expiry is sent in seconds from expireDate, as the homework stores it.
     */
    fun add(homework: TeHomework, files: List<HomeworkFile>): LiveData<StateFulResponse<AddHwResponse>> = hwRepository.addHomework(session.school.scId
            , session.person.token
            , session.tpy.id
            , homework.id
            , selectedClasses.map { it.id }
            , homework.courseId
            , homework.title
            , homework.content
            , expireDate.timeInMillis / 1000
            , homework.isActive
            , homework.isAutoLock
            , files
            , deletedFiles.toList()
    )

    /**
     * The listener drops the guid's entry from SchoolsApp.downloads on success or error, so the
     * entry lasts until the download ends. Progress updates are ignored here.
     */
    fun downloadFile(homeworkFile: HomeworkFile): LiveData<DownloadResponse> {
        val guid = homeworkFile.downloadableItem.guid
        val downloadLive = DownloadUtils.download(homeworkFile.downloadableItem, homeworkFile.fileTitle, null, object: DownloadUtils.DownloadListener{
            override fun success() {
                SchoolsApp.downloads.remove(guid)
            }

            override fun error(e: Exception?) {
                SchoolsApp.downloads.remove(guid)
            }

            override fun progress(progress: Float) {
            }
        })
        SchoolsApp.downloads.put(guid, downloadLive)
        return downloadLive
    }

}
