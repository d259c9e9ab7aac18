/*
 * Sends a staff notification after compressing its attached images on a background executor, and
 * forwards lookups for views, sent details and a view mark to SendNotificationRepo. Compression
 * rewrites each UploadableItem's filePath in place before the send runs, so the repository
 * receives the compressed paths. compressedImages keeps those paths across calls, so a resend
 * skips work already done.
 */
package iq.ixnolio.smartschools.staff.notifications.vm

import androidx.collection.ArraySet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import id.zelory.compressor.Compressor

import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.staff.model.NotificationPerson
import iq.ixnolio.smartschools.staff.model.SentNotification
import iq.ixnolio.smartschools.staff.notifications.repository.SendNotificationRepo
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.utils.CrashUtils

import java.io.File

import javax.inject.Inject

class SendNotificationViewModel @Inject constructor(
    private val schoolsApp: SchoolsApp
    , private val repo: SendNotificationRepo
    ,private val appExecutors: AppExecutors
    ,val session : Session
) : ViewModel() {


    /**@Private for Notification**/
    private var type = 0

    /**
     * Stores the type read by every later sendNotification; until this is called it stays 0.
     */
    fun init(type : Int){
        this.type=type
    }

    fun sendNotification(
        topicId: Long,
        title: String,
        message: String,
        images: List<UploadableItem>
    ): LiveData<StateFulResponse<SingleResponse<SentNotification>>> {

        val data = MediatorLiveData<StateFulResponse<SingleResponse<SentNotification>>>().apply {
            // Observers see loading at once, while compression is still running.
            value = StateFulResponse.loading(null)
        }

        // Runs only after compression, so it reads images with their updated paths.
        val sendRequest = Runnable {

            data.addSource(
                repo.sendNotification(
                    session.school.scId
                    , session.person.token
                    , session.tpy.id
                    , topicId
                    , title
                    , message
                    , type
                    , images
                    ,session.person.name
                )
            ){
                data.value = it
            }

        }

        appExecutors.compressorThread.execute {

            // compression stops at the first failure; the notification is sent either way
            try {

                // Example: an item at path P compresses to Q, so its filePath becomes Q and Q
                // joins the set; sending the same item again finds Q in the set and skips it.
                images.forEachIndexed { index, uploadableItem ->

                    if (!compressedImages.contains(uploadableItem.filePath)) {

                        CrashUtils.crashlyticsLog("$index uri : ${uploadableItem.filePath}")

                        val file = File(uploadableItem.filePath)

                        // A missing file or a null compression result leaves the item's path
                        // unchanged, so that image is sent as it was.
                        if (file.exists()) {

                            file.let { imageFile ->

                                val compressedImageFile =
                                    Compressor.getDefault(schoolsApp).compressToFile(imageFile)

                                compressedImageFile?.also {

                                    uploadableItem.filePath = it.path

                                    compressedImages.add(uploadableItem.filePath)

                                }

                            }

                        }

                    }

                }

            } catch (exx: Exception) {
                CrashUtils.logCrash(exx)
            } finally {

                // Hands off to the main thread because addSource and setting a LiveData value must
                // run there.
                appExecutors.mainThread.execute(
                    sendRequest
                )

            }

        }

        return data

    }

    /**
     * Unlike sending, this lookup and viewNotification pass only the tpy id and the notification
     * id, without the school id.
     */
    fun getNotificationViews(id: Long): LiveData<StateFulResponse<ListResponse<NotificationPerson>>> {
        return repo.getNotificationViews(session.tpy.id,id)
    }

    /**
     * Holds compressed paths, not originals, so it matches items after their filePath was
     * rewritten.
     */
    var compressedImages = ArraySet<String>()


    fun viewNotification(id: Long): LiveData<StateFulResponse<Response>> {

        return repo.viewNotification(
            session.tpy.id
            ,id
        )

    }

    fun getNotification(id: Long) : LiveData<StateFulResponse<SingleResponse<SentNotification>>>{

        return repo.getSentNotification(
            session.school.scId,
            session.tpy.id,
            id
        )

    }



}
