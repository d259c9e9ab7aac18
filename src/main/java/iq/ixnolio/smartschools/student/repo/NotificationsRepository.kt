/*
 * Loads notifications for a student, keeps their seen flag in the local database in step with the
 * server, and reports delivery. Three methods build NetworkBoundResource objects and return their
 * result LiveData. In each, makeCall hits StudentRemote and save stamps or updates local
 * Notification rows, and getNotification also supplies getFromDB to read the stored row. Rows are
 * matched by id together with scId, and also by spyId where one student is meant. The last two
 * methods run synchronously on the calling thread: one queries the database, the other blocks on a
 * network call.
 */
package iq.ixnolio.smartschools.student.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.student.model.Notification
import iq.ixnolio.smartschools.student.model.Notification_Table
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.student.source.StudentRemote
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.utils.CrashUtils

import java.time.LocalDateTime
import java.time.ZoneId

import javax.inject.Inject

import retrofit2.Callback

class NotificationsRepository @Inject constructor(
    private val remote: StudentRemote,
    private val appExecutors: AppExecutors,
    private val schoolsApp: SchoolsApp
) {

    fun getNotification(scId: String?, spyId: Long, id: Long): LiveData<StateFulResponse<SingleResponse<Notification>>> =
        object : NetworkBoundResource<SingleResponse<Notification>, SingleResponse<Notification>>(
            appExecutors, NetworkBoundResource.RequestType.DB_ONLY_IF_EXIST) {

            override fun makeCall(callback: Callback<SingleResponse<Notification>>) {
                remote.getNotification(scId, spyId, id).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: SingleResponse<Notification>) {
                // A response without an item saves nothing. The item is stamped with the caller's
                // spyId and scId so lookups by those keys find it, and it is flagged as having
                // images when its list is non-empty.
                data.item?.let {
                    it.spyId = spyId
                    it.scId = scId
                    it.isHas_images = it.images.count()>0
                    // Fetching a single notification counts as viewing it.
                    it.isSeen = true
                    it.save(databaseWrapper)
                    // Sets seen on every stored row with this id and scId, whatever its spyId.
                    SQLite.update(Notification::class.java)
                        .set(Notification_Table.seen.eq(true))
                        .where(Notification_Table.id.eq(id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(databaseWrapper)
                }
            }

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun getFromDB(): LiveData<SingleResponse<Notification>?> {
                val data = MutableLiveData<SingleResponse<Notification>?>()
                // The read and the seen update share one async transaction, and the result arrives
                // through postValue, so the returned LiveData starts empty.
                FlowManager.getDatabase(StudentDB::class.java).beginTransactionAsync {
                    val notification = SQLite.select().from(Notification::class.java)
                        .where(Notification_Table.id.eq(id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .querySingle(it)
                    notification?.isSeen = true
                    SQLite.update(Notification::class.java)
                        .set(Notification_Table.seen.eq(true))
                        .where(Notification_Table.id.eq(id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)
                    // A missing row is still posted, as a SingleResponse whose item is null.
                    data.postValue(SingleResponse(notification))
                }.error { _, error ->
                    error.printStackTrace()
                    CrashUtils.logCrash(error)
                    // On failure the LiveData receives null instead of a SingleResponse.
                    data.value = null
                }.build().execute()
                return data
            }

            override fun toResponse(data: SingleResponse<Notification>?) = data
        }.result

    /**
     * Uses NETWORK_ONLY and the same save as getNotification, without the separate seen update by
     * id and scId.
     */
    fun refreshNotification(scId: String?, spyId: Long, id: Long): LiveData<StateFulResponse<SingleResponse<Notification>>> =
        object : NetworkBoundResource<SingleResponse<Notification>, SingleResponse<Notification>>(
            appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            override fun makeCall(callback: Callback<SingleResponse<Notification>>) {
                remote.getNotification(scId, spyId, id).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: SingleResponse<Notification>) {
                data.item?.let {
                    it.spyId = spyId
                    it.scId = scId
                    it.isHas_images = it.images.count()>0
                    it.isSeen = true
                    it.save(databaseWrapper)
                }
            }

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }
        }.result

    /**
     * Reads on the caller's thread and returns rows directly rather than LiveData.
     */
    fun getUnSeenNotificationsFromDB(yearId: Int, scId: String, spyId: Long): List<Notification> {
        // only unseen notifications dated within the last day
        val epoch = LocalDateTime.now()
            .minusDays(1).atZone(ZoneId.systemDefault()).toInstant().epochSecond
        // The cutoff is local time now minus one day, in epoch seconds. At epoch second 1,000,000
        // it is 913,600, but across a daylight-saving change the gap is 23 or 25 hours. Rows dated
        // exactly at the cutoff are kept.
        return SQLite.select().from(Notification::class.java)
            .where(Notification_Table.seen.eq(false))
            .and(Notification_Table.date.greaterThanOrEq(epoch))
            .and(Notification_Table.scId.eq(scId))
            .and(Notification_Table.spyId.eq(spyId))
            .and(Notification_Table.yearId.eq(yearId))
            .queryList()
    }

    fun setSeenNotification(scId: String, spyId: Long, id: Long): LiveData<StateFulResponse<Response>> =
        object : NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            override fun makeCall(callback: Callback<Response>) {
                // Only spyId and id are sent; scId is used only in the local update.
                remote.setSeenNotification(spyId,id).enqueue(callback)
            }

            override fun save(databaseWrapper: DatabaseWrapper, data: Response) {
                // Matches id, scId and spyId together, so rows for other students stay unseen.
                SQLite.update(Notification::class.java)
                    .set(Notification_Table.seen.eq(true))
                    .where(Notification_Table.id.eq(id))
                    .and(BaseModel.scIdOp.eq(scId))
                    .and(Notification_Table.spyId.eq(spyId))
                    .execute(databaseWrapper)
            }

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

        }.result

    fun setNotificationDeliveredSync(scId: String, spyId: Long, id: Long, deliveredAt: String): StateFulResponse<Response> {
        // execute() blocks until the reply arrives, so this must run off the main thread. An
        // IOException from the call is not caught here.
        val response = remote.setNotificationDelivered(spyId, id, deliveredAt).execute()
        // Success needs HTTP success and a body status whose statusCode is 1. A null body, a null
        // status or any other code gives ERROR with "Network Error", so server rejections and
        // transport failures look alike.
        return if (response.isSuccessful && response.body()?.status != null && response.body()!!.status!!.statusCode == 1) {
            StateFulResponse(RequestState.SUCCESS, null, "Data Received")
        } else {
            StateFulResponse(RequestState.ERROR, null, "Network Error")
        }
    }
}
