/*
 * Runs the staff notification operations as LiveData streams: sending a notification with attached
 * files as a multipart request, listing who viewed one, reporting a view or a seen state, and
 * loading received or sent notifications. Each public method wraps one StaffRemote call in an
 * anonymous NetworkBoundResource with a chosen request type and overrides makeCall,
 * isNetworkConnected and save. Some methods also override getFromDB and toResponse. Saves write
 * through the DBFlow DatabaseWrapper they are given, and local reads run in async transactions on
 * StudentDB that post into a MutableLiveData. sendNotification also changes the state of the
 * UploadableItems it is given, so the caller's objects, and any EventBus subscriber holding them,
 * see upload progress and the final outcome.
 */
package iq.ixnolio.smartschools.staff.notifications.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction

import iq.ixnolio.smartschools.BuildConfig
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.extra.ProgressRequestBody
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.repo.Repo
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.staff.StaffRemote
import iq.ixnolio.smartschools.staff.model.Notification
import iq.ixnolio.smartschools.staff.model.NotificationPerson
import iq.ixnolio.smartschools.staff.model.SentNotification
import iq.ixnolio.smartschools.staff.model.SentNotification_Table
import iq.ixnolio.smartschools.student.extra.NotificationImageUploadEvent
import iq.ixnolio.smartschools.student.model.NotificationImage
import iq.ixnolio.smartschools.student.model.NotificationImage_Table
import iq.ixnolio.smartschools.student.model.Notification_Table
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.FileUtils

import java.io.File

import javax.inject.Inject

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Callback

/**
 * appExecutors is passed to every NetworkBoundResource, schoolsApp is the context for each
 * connectivity check, and remote issues all HTTP calls.
 */
class SendNotificationRepo @Inject constructor(
    private val appExecutors: AppExecutors,
    private val schoolsApp: SchoolsApp,
    private val remote: StaffRemote
) : Repo() {

    /**
     * All multipart parts are built, and the pending images are marked running, as soon as this is
     * called, before NetworkBoundResource decides whether to make the call.
     */
    fun sendNotification
                (
                scId: String,
                token: String,
                tpyId: Long,
                topicId: Long,
                title: String, message: String, type: Int,
                images: List<UploadableItem>,
                stuffName: String
            )
            : LiveData<StateFulResponse<SingleResponse<SentNotification>>> {
        val params = ArrayList<MultipartBody.Part>()

        val version = toPart("version", BuildConfig.VERSION_CODE.toString())
        val system = toPart("system", "android")
        val scIdPart = toPart("scid", scId)
        val tpyIdPart = toPart("tpyid", tpyId.toString())
        val topicIdPart = toPart("topicid", topicId.toString())
        val titlePart = toPart("title", title)
        val messagePart = toPart("message", message)
        // Counts every image, including finished ones that get no file part; for example, three
        // items with one finished send "3" but only two file[] parts.
        val imageNumber = toPart("imagenumber", "${images.size}")
        val typePart = toPart("type", "$type")

        // The parts go into the multipart body in the order they are added here.
        params.add(version)
        params.add(system)
        params.add(scIdPart)
        params.add(imageNumber)
        params.add(typePart)
        params.add(tpyIdPart)
        params.add(topicIdPart)
        params.add(titlePart)
        params.add(messagePart)

        // Items in state 3 are already uploaded; the rest are marked as uploading (2).
        val fileParts = ArrayList<MultipartBody.Part>().also { parts ->
            images.forEach { uploadableItem ->
                if (uploadableItem.state != UploadableItem.STATE_FINISHED) {
                    val file = File(uploadableItem.filePath)
                    // Falls back to a generic binary type when the item has no MIME type.
                    val mime = uploadableItem.mimeType ?: "application/octet-stream"
                    // Each progress callback posts an event that carries the item instance itself,
                    // so subscribers can tell which attachment the percentage belongs to.
                    val pRequestBody = ProgressRequestBody(file, mime, 0) { percentage ->
                        EventBus.getDefault().post(NotificationImageUploadEvent(uploadableItem, percentage))
                    }
                    // All files share the field name "file[]", and the filename sent is whatever
                    // FileUtils.getTitle derives from the path.
                    val part = MultipartBody.Part.createFormData(
                        "file[]",
                        FileUtils.getTitle(uploadableItem.filePath),
                        pRequestBody
                    )
                    parts.add(part)
                    // The state changes while the parts are being built, not when bytes are sent,
                    // so the UI shows the item as running from this call onward.
                    uploadableItem.state = UploadableItem.STATE_RUNNING
                }
            }
        }

        return object : NetworkBoundResource<SingleResponse<SentNotification>, Void>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun makeCall(callback: retrofit2.Callback<SingleResponse<SentNotification>>) {
                // The request reuses the params and fileParts lists captured above, including the
                // same progress-reporting bodies.
                remote.sendNotification(token, params, fileParts).enqueue(callback)
            }

            override fun isNetworkConnected() = NetworkUtils.isConnected(schoolsApp)

            /**
             * The server's item is stamped with the local scId, tpyId and stuffName as source
             * before it is stored; if the response has no item, nothing is saved and the images
             * keep their running state.
             */
            override fun save(databaseWrapper: DatabaseWrapper, data: SingleResponse<SentNotification>) {
                data.item?.let {
                    it.scId = scId
                    it.tpyId = tpyId
                    it.source = stuffName
                    it.save(databaseWrapper)
                    // Marks every image finished, including ones that were skipped because they
                    // were already finished.
                    images.forEach { it.state = UploadableItem.STATE_FINISHED }
                }
            }

            override fun failed() {
                super.failed()
                // After the base handling, every image is marked failed, including those that were
                // already finished before this call.
                images.forEach { it.state = UploadableItem.STATE_FAILED }
            }

        }.result
    }

    /**
     * Fetches the viewer list from the network only; the result is passed through toResponse
     * unchanged and is not stored.
     */
    fun getNotificationViews(
        tpyId: Long,
        id: Long
    ): LiveData<StateFulResponse<ListResponse<NotificationPerson>>> =
        object : NetworkBoundResource<ListResponse<NotificationPerson>, ListResponse<NotificationPerson>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {


            override fun makeCall(callback: Callback<ListResponse<NotificationPerson>>) {
                remote.getNotificationViews(tpyId, id).enqueue(callback)
            }

            override fun isNetworkConnected(): Boolean = NetworkUtils.isConnected(schoolsApp)

            // Left empty, so the viewer list is never cached and every call goes to the server.
            override fun save(databaseWrapper: DatabaseWrapper, data: ListResponse<NotificationPerson>) {

            }

            override fun toResponse(data: ListResponse<NotificationPerson>?): ListResponse<NotificationPerson>? = data


        }.result

    /**
     * Reports to the server that notification id was viewed; save is empty, so no local row
     * changes here.
     */
    fun viewNotification(
        tpyId: Long,
        id: Long
    ): LiveData<StateFulResponse<Response>> = object : NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
        override fun makeCall(callback: retrofit2.Callback<Response>) {
            remote.viewNotification(tpyId, id).enqueue(callback)
        }

        override fun isNetworkConnected(): Boolean {
            return NetworkUtils.isConnected(schoolsApp)
        }

        override fun save(databaseWrapper: DatabaseWrapper, data: Response) {
        }

    }.result

    /**
     * Uses the DB_ONLY_IF_EXIST request type. A network result is saved with its images and marks
     * the matching local Notification row as seen.
     */
    fun getNotification(
        scId: String,
        tpyId: Long,
        id: Long
    ): LiveData<StateFulResponse<SingleResponse<Notification>>> =
        object : NetworkBoundResource<SingleResponse<Notification>, SingleResponse<Notification>>(appExecutors, NetworkBoundResource.RequestType.DB_ONLY_IF_EXIST) {
            override fun isNetworkConnected(): Boolean = NetworkUtils.isConnected(schoolsApp)

            override fun makeCall(callback: Callback<SingleResponse<Notification>>) {
                remote.getNotification(tpyId, id).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: SingleResponse<Notification>) {
                data.item?.let { notification ->

                    notification.scId = scId
                    notification.tpyId = tpyId
                    notification.save(databaseWrapper)

                    // Removes this notification's stored images for this scId before the new ones
                    // are inserted, so the stored set matches the response.
                    SQLite.delete(NotificationImage::class.java).where(NotificationImage_Table.notificationId.eq(notification.id)).and(BaseModel.scIdOp.eq(scId)).execute(databaseWrapper)

                    // Each image is linked to the notification id and the scId before it is saved,
                    // which is what the image query in loadNotification filters on.
                    notification.images.forEach { image ->
                        image.notificationId = notification.id
                        image.scId = scId
                        image.save(databaseWrapper)
                    }

                    // Uses the requested id rather than notification.id, and sets seen on the
                    // student-model Notification table.
                    SQLite
                        .update(Notification::class.java)
                        .set(iq.ixnolio.smartschools.student.model.Notification_Table.seen.eq(true))
                        .where(Notification_Table.id.eq(id)).and(BaseModel.scIdOp.eq(scId)).execute(databaseWrapper)


                }
            }

            // Returns the LiveData at once. It gets its value later from the transaction, either
            // the loaded result or null on error.
            override fun getFromDB(): LiveData<SingleResponse<Notification>?> {
                val data = MutableLiveData<SingleResponse<Notification>?>() // Filled in loadNotification.
                FlowManager.getDatabase(StudentDB::class.java).beginTransactionAsync { databaseWrapper ->
                    loadNotification(id, scId, data, databaseWrapper)
                }.error { t: Transaction, e: Throwable ->
                    reportLoadError(data, t, e)
                }.build().execute()
                return data
            }

            private fun loadNotification(
                id: Long,
                scId: String,
                liveData: MutableLiveData<SingleResponse<Notification>?>,
                databaseWrapper: DatabaseWrapper
            ) {
                val uncheckedRes = SQLite.select().from(Notification::class.java)
                    .queryList()

                // Filtered by both id and scId; querySingle yields null when no row matches.
                val new = SQLite.select().from(Notification::class.java)
                    .where(iq.ixnolio.smartschools.staff.model.Notification_Table.id.eq(id))
                    .and(BaseModel.scIdOp.eq(scId)).querySingle(databaseWrapper)

                // Images are attached only when a row was found, but the image query runs either
                // way.
                new?.images = SQLite.select().from(NotificationImage::class.java)
                    .where(NotificationImage_Table.notificationId.eq(id))
                    .and(BaseModel.scIdOp.eq(scId)).queryList()

                // Posts a wrapper even when new is null, so observers get a response whose item is
                // null.
                liveData.postValue(SingleResponse(new))
            }

            private fun reportLoadError(
                liveData: MutableLiveData<SingleResponse<Notification>?>,
                t: Transaction,
                e: Throwable
            ) {
                e.printStackTrace()
                CrashUtils.logCrash(e)
                // Sets null directly so observers can tell a load error apart from a response
                // whose item is missing.
                liveData.value = null
            }

            override fun toResponse(data: SingleResponse<Notification>?): SingleResponse<Notification>? {
                return data
            }

        }.result

    /**
     * Uses the DB_FIRST_THEN_NETWORK request type. The save logic matches getNotification, except
     * that the images list here may be null.
     */
    fun getSentNotification(
        scId: String,
        tpyId: Long,
        id: Long
    ): LiveData<StateFulResponse<SingleResponse<SentNotification>>> =
        object : NetworkBoundResource<SingleResponse<SentNotification>, SingleResponse<SentNotification>>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            override fun isNetworkConnected(): Boolean = NetworkUtils.isConnected(schoolsApp)

            override fun makeCall(callback: Callback<SingleResponse<SentNotification>>) {
                remote.getSentNotification(tpyId, id).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: SingleResponse<SentNotification>) {
                data.item?.let { notification ->

                    notification.scId = scId
                    notification.tpyId = tpyId
                    notification.save(databaseWrapper)

                    SQLite.delete(NotificationImage::class.java).where(NotificationImage_Table.notificationId.eq(notification.id)).and(BaseModel.scIdOp.eq(scId)).execute(databaseWrapper)

                    notification.images?.forEach { image ->
                        image.notificationId = notification.id
                        image.scId = scId
                        image.save(databaseWrapper)
                    }

                    // Even though a SentNotification was saved, this sets seen on the
                    // student-model Notification row that has the requested id and scId.
                    SQLite
                        .update(Notification::class.java)
                        .set(iq.ixnolio.smartschools.student.model.Notification_Table.seen.eq(true))
                        .where(Notification_Table.id.eq(id)).and(BaseModel.scIdOp.eq(scId)).execute(databaseWrapper)


                }
            }

            override fun getFromDB(): LiveData<SingleResponse<SentNotification>?> {
                // Returns the LiveData at once; loadSentNotification posts into it from the
                // transaction.
                val data = MutableLiveData<SingleResponse<SentNotification>?>() // Filled in loadSentNotification.
                FlowManager.getDatabase(StudentDB::class.java).beginTransactionAsync { databaseWrapper ->
                    loadSentNotification(id, data, databaseWrapper)
                }.error { t: Transaction, e: Throwable ->
                    reportLoadError(data, t, e)
                }.build().execute()
                return data
            }

            // Both the notification and its images are filtered by id alone, with no scId
            // condition, unlike loadNotification.
            private fun loadSentNotification(id: Long, liveData: MutableLiveData<SingleResponse<SentNotification>?>, wrapper: DatabaseWrapper) {

                val new = SQLite.select().from(SentNotification::class.java)
                    .where(SentNotification_Table.id.eq(id))
                    .querySingle(wrapper)


                val images = SQLite.select().from(iq.ixnolio.smartschools.student.model.NotificationImage::class.java)
                    .where(NotificationImage_Table.notificationId.eq(id))
                    .queryList(wrapper)

                new?.images = images

                // When nothing is found, an empty SingleResponse is posted rather than null, so
                // only a transaction error produces a null value.
                if (new == null) {
                    liveData.postValue(SingleResponse())
                } else {
                    liveData.postValue(SingleResponse(new))
                }
            }

            private fun reportLoadError(
                liveData: MutableLiveData<SingleResponse<SentNotification>?>,
                t: Transaction,
                e: Throwable
            ) {
                e.printStackTrace()
                CrashUtils.logCrash(e)
                liveData.value = null
            }

            override fun toResponse(data: SingleResponse<SentNotification>?): SingleResponse<SentNotification>? {
                return data
            }

        }.result

    /**
     * Always goes to the network and stores the notification and its images the same way
     * getNotification does, but does not mark the row as seen.
     */
    fun refreshNotification(
        scId: String,
        tpyId: Long,
        id: Long
    ): LiveData<StateFulResponse<SingleResponse<Notification>>> {
        return object : NetworkBoundResource<SingleResponse<Notification>, SingleResponse<Notification>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            override fun makeCall(callback: Callback<SingleResponse<Notification>>) {
                remote.getNotification(tpyId, id).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: SingleResponse<Notification>) {
                data.item?.let {
                    it.tpyId = tpyId
                    it.scId = scId
                    it.save(databaseWrapper)
                    // Removes the old images for this notification and scId so that the loop below
                    // rebuilds the stored set from the response alone.
                    SQLite.delete(iq.ixnolio.smartschools.student.model.NotificationImage::class.java)
                        .where(iq.ixnolio.smartschools.student.model.NotificationImage_Table.notificationId.eq(it.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(databaseWrapper)

                    it.images.forEach { image ->
                        image.notificationId = it.id
                        image.scId = scId
                        image.save(databaseWrapper)
                    }
                }
            }

            override fun isNetworkConnected(): Boolean = NetworkUtils.isConnected(schoolsApp)

        }.result
    }

    /**
     * spyId goes only to the server, while scId is used only to scope the local update.
     */
    fun setSeenNotification(
        scId: String,
        spyId: Long,
        id: Long
    ): LiveData<StateFulResponse<Response>> {
        return object : NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun makeCall(callback: Callback<Response>) {
                remote.setSeenNotification(spyId, id).enqueue(callback)
            }

            /**
             * Runs only after a response arrives and ignores its contents, marking the local
             * Notification row with this id and scId as seen.
             */
            override fun save(databaseWrapper: DatabaseWrapper, data: Response) {
                SQLite
                    .update(Notification::class.java)
                    .set(iq.ixnolio.smartschools.student.model.Notification_Table.seen.eq(true))
                    .where(Notification_Table.id.eq(id)).and(BaseModel.scIdOp.eq(scId)).execute(databaseWrapper)
            }

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

        }.result
    }
}
