/*
 * Loads one homework answer for a teacher to review and sends the teacher's rating, comment and
 * done flag for it. init stores the answer id and feeds the repository's answer into a
 * MediatorLiveData. respond reuses the stored id, while downloadFile works on whatever file it is
 * given.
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
import iq.ixnolio.smartschools.staff.model.TeHwAnswer
import iq.ixnolio.smartschools.staff.response.HwCommentResponse
import iq.ixnolio.smartschools.utils.DownloadUtils
import javax.inject.Inject

class HwAnswerViewModel @Inject constructor(val session: Session,
                                            private val repository: HwRepository
                                            ) : ViewModel() {
    var id = 0L

    var answer : MediatorLiveData<TeHwAnswer> = MediatorLiveData<TeHwAnswer>()
    fun init(id: Long) {
        this.id = id
        // A zero comment date is replaced by the current time in seconds (milliseconds divided by
        // 1000), so the answer carries a current date whenever no comment date is stored.
        answer.addSource(repository.getAnswer(session.school.scId, id)){answer ->
            if(answer.commentDate == 0L) answer.commentDate = System.currentTimeMillis()/1000
            this.answer.value = answer
        }
    }

    /**
     * Sends the answer id saved by init, so init must run first, since id stays 0 until then.
     */
    fun respond(rating: Int, comment: String, isDone: Boolean): LiveData<StateFulResponse<HwCommentResponse>> = repository.commentHomeworkAnswers(session.school.scId, session.person.token
            , session.tpy.id, id, comment, rating, isDone)

    /**
     * The guid's entry in SchoolsApp.downloads lasts only until the download succeeds or fails,
     * when the listener removes it. Progress callbacks do nothing here.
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
