/*
 * Backs a single homework screen. `init` stores the homework id that `load`,
 * `loadCurrentlyUploadingFiles` and `answer` all read, so it has to be called first. `load` passes
 * every repository result through and caches the homework item when the result succeeds. `answer`
 * reads `courseId` from that cached item, so it needs a successful `load` first, or the `!!`
 * throws. Pending answer requests go into a shared map until they finish, and downloads are
 * registered in `SchoolsApp.downloads` until their listener reports an outcome.
 */
package iq.ixnolio.smartschools.student.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.model.HomeworkFile
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.DownloadResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.model.Homework
import iq.ixnolio.smartschools.student.repo.HwRepository
import iq.ixnolio.smartschools.student.response.HwAnswerResponse
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.utils.DownloadUtils
import javax.inject.Inject

class HomeworkViewModel @Inject constructor(
    private val repository: HwRepository,
    val session: Session
) : ViewModel() {

    /**
     * The map sits in the companion object, so every instance shares it and it outlives any one
     * ViewModel, which lets a new screen find a request started by an earlier one.
     */
    companion object {
        // Answer requests still in progress, keyed by homework id
        val answerRequests: MutableMap<Long, LiveData<StateFulResponse<HwAnswerResponse>>> = HashMap()
    }

    var hwId: Long = 0
        private set

    /**
     * Sent unchanged with every `answerHw` call made by this instance.
     */
    val deletedAnswerFiles = mutableListOf<Long>()

    private val homework = MutableLiveData<Homework>()

    fun init(hwId: Long) {
        this.hwId = hwId
    }

    fun load(refreshFromNet: Boolean): MediatorLiveData<StateFulResponse<SingleResponse<Homework>>> {
        val loaded = MediatorLiveData<StateFulResponse<SingleResponse<Homework>>>()

        loaded.addSource(
            repository.get(session.school.scId, session.spy.id, hwId, refreshFromNet)
        ) {
            // Only a SUCCESS with non-null data and status code 1 updates the cached homework;
            // every emission, including loading and failed ones, is still forwarded to `loaded`.
            if (it.state == RequestState.SUCCESS && it.data != null && it.data!!.status.statusCode == 1) {
                homework.value = it.data!!.item
            }
            loaded.value = it
        }

        return loaded
    }

    fun loadCurrentlyUploadingFiles(): LiveData<List<HomeworkFile>> {
        return repository.getHomeworkUploadingFiles(session.school.scId, session.spy.id, hwId)
    }

    fun answer(
        answer: String?,
        files: List<HomeworkFile>?
    ): LiveData<StateFulResponse<HwAnswerResponse>> {
        val answered = MediatorLiveData<StateFulResponse<HwAnswerResponse>>()
        answered.addSource(
            repository.answerHw(
                session.school.scId,
                session.person.token,
                session.spy.id,
                hwId,
                homework.value!!.courseId,
                answer,
                files,
                deletedAnswerFiles
            )
        ) {
            answered.value = it

            // Any other state, such as loading, keeps the entry, so the map holds only requests
            // without a final result.
            if (it.state == RequestState.SUCCESS || it.state == RequestState.ERROR || it.state == RequestState.EMPTY)
                answerRequests.remove(hwId)
        }

        // A `MediatorLiveData` listens to its sources only while it has active observers, so the
        // removal callback cannot run before this put, because nobody can observe `answered` until
        // it is returned.
        answerRequests[hwId] = answered

        return answered
    }

    fun downloadFile(homeworkFile: HomeworkFile): LiveData<DownloadResponse> {
        val guid = homeworkFile.downloadableItem.guid

        // Progress is ignored; success and error both drop the `guid` entry, so the map keeps only
        // downloads that have not ended.
        val data = DownloadUtils.download(homeworkFile.downloadableItem,
            homeworkFile.fileTitle, null, object : DownloadUtils.DownloadListener {
                override fun progress(progress: Float) {
                }

                override fun success() {
                    SchoolsApp.downloads.remove(guid)
                }

                override fun error(e: java.lang.Exception?) {
                    SchoolsApp.downloads.remove(guid)
                }
            })

        // Keyed by `guid`, so a second download of the same item replaces the earlier entry.
        SchoolsApp.downloads[guid] = data

        return data
    }

}
