/*
 * Keeps a signed-in account's local data in step with the server and registers or removes its push
 * tokens. Each public method builds an anonymous NetworkBoundResource that wires a connectivity
 * check, the Retrofit call through AppRemote and a save step, and returns that resource's result
 * LiveData. The save step writes through the DatabaseWrapper it is handed. reLogin's save does
 * most of the work: it upserts the school, replaces its ratings and mark strings, stores the
 * person with its token, prunes stale menu items and upserts the person's Spy, Tpy and Dpy rows.
 * Birthday scheduling runs from inside that save once Spy rows arrive.
 */
package iq.ixnolio.smartschools.repo

import android.os.Build
import android.util.Log

import androidx.lifecycle.LiveData

import com.evernote.android.job.JobManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.FlowCursor

import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.driver.model.Dpy
import iq.ixnolio.smartschools.driver.model.Dpy_Table
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.AccountHistory
import iq.ixnolio.smartschools.model.AccountHistory_Table
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.model.MenuItem_Table
import iq.ixnolio.smartschools.model.Person
import iq.ixnolio.smartschools.model.School
import iq.ixnolio.smartschools.model.SchoolMarkString
import iq.ixnolio.smartschools.model.SchoolRating
import iq.ixnolio.smartschools.model.School_Table
import iq.ixnolio.smartschools.model.Spy
import iq.ixnolio.smartschools.model.Spy_Table
import iq.ixnolio.smartschools.model.Tpy
import iq.ixnolio.smartschools.model.Tpy_Table
import iq.ixnolio.smartschools.response.LoginResponse
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.source.AppRemote
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.student.model.JobTag
import iq.ixnolio.smartschools.student.service.BirthDayService
import iq.ixnolio.smartschools.student.service.BirthDayWorker
import iq.ixnolio.smartschools.utils.CrashUtils

import java.io.IOException
import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

import retrofit2.Callback

/**
 * Dependencies are injected; schoolsApp serves as the Context for connectivity checks and for
 * birthday scheduling.
 */
class AccountRepository @Inject constructor(
    private val appRemote: AppRemote,
    private val appExecutors: AppExecutors,
    private val schoolsApp: SchoolsApp
) {

    /**
     * The remote reLogin call takes no arguments. The scId argument, not any id in the response,
     * is the key every saved row below is filed under.
     */
    fun reLogin(scId: String?, code: String?, token: String?): LiveData<StateFulResponse<LoginResponse>> {
        return object :
            NetworkBoundResource<LoginResponse, LoginResponse>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun makeCall(callback: Callback<LoginResponse>) {
                appRemote.reLogin().enqueue(callback)
            }

            override fun save(
                databaseWrapper: DatabaseWrapper,
                data: LoginResponse
            ) {
                // Nothing is written when the response lacks school, menu items, person or token,
                // or when the person id is 0, so a partial response leaves the stored data as it
                // was.
                if (data.school == null || data.menuItems == null || data.person == null || data.token == null || data.person!!.id == 0L)
                    return
                // An existing school row is updated only in the listed columns, so its other
                // columns keep their stored values; a new school is saved whole.
                if (data.school!!.exists(databaseWrapper)) {
                    SQLite.update(School::class.java)
                        .set(
                            School_Table.AppState.eq(data.school!!.appState),
                            School_Table.domain.eq(data.school!!.domain),
                            School_Table.feesCurrency.eq(data.school!!.feesCurrency),
                            School_Table.schoolName.eq(data.school!!.schoolName),
                            School_Table.canEditInfo.eq(data.school!!.canEditInfo),
                            School_Table.canUploadPhoto.eq(data.school!!.canUploadPhoto),
                            School_Table.logo.eq(data.school!!.logo)
                        )
                        .where(School_Table.scId.eq(scId))
                        .execute(databaseWrapper)
                } else data.school!!.save(databaseWrapper)
                // Ratings and mark strings are replaced, not merged: every row for this scId is
                // deleted first, so a null list in the response leaves none stored.
                SQLite.delete()
                    .from(SchoolRating::class.java)
                    .where(BaseModel.scIdOp.eq(scId))
                    .execute(databaseWrapper)
                if (data.school!!.ratings != null) for (rating in data.school!!.ratings) {
                    rating.scId = (scId)
                    rating.save(databaseWrapper)
                }
                SQLite.delete()
                    .from(SchoolMarkString::class.java)
                    .where(BaseModel.scIdOp.eq(scId))
                    .execute(databaseWrapper)
                if (data.school!!.markStrings != null) for (markString in data.school!!.markStrings) {
                    markString.scId = (scId)
                    markString.save(databaseWrapper)
                }
                val person: Person = data.person!!
                // The person is stamped with scId and the session token before saving, and this
                // same object is then linked into every Spy, Tpy and Dpy row below.
                person.scId = (scId)
                person.token = (data.token)
                person.save(databaseWrapper)
                // These are the ids of the menu items just saved; the delete below treats them as
                // the list to keep.
                val ids: MutableList<Long> = ArrayList()
                for (menuItem in data.menuItems) {
                    menuItem.scId = (scId)
                    menuItem.save(databaseWrapper)
                    ids.add(menuItem.id)
                }
                // Drop menu items of this app type that the server no longer sends
                SQLite.delete()
                    .from(MenuItem::class.java)
                    .where(MenuItem_Table.scId.eq(scId))
                    .and(MenuItem_Table.forApp.eq(person.type))
                    .and(MenuItem_Table.id.notIn(ids))
                    .execute(databaseWrapper)
                // Each Spy is tied to this school, its stAcaClass as well, and to the person
                // before it is upserted.
                if (data.spys != null) for (spy in data.spys) {
                    spy.scId = (scId)
                    spy.stAcaClass.scId = (scId)
                    spy.person = (person)
                    if (spy.exists(databaseWrapper)) {
                        // For a row already stored, its mDate column is read back and copied onto
                        // the incoming object before update, so the local value survives the
                        // refresh. A null column reads as "0", and if no row comes back the object
                        // keeps the mDate from the response.
                        val cursor: FlowCursor? = SQLite.select(Spy_Table.mDate)
                            .from(Spy::class.java)
                            .where(Spy_Table.id.eq(spy.id))
                            .and(Spy_Table.scId.eq(scId))
                            .query(databaseWrapper)
                        if (cursor != null && cursor.moveToFirst()) spy.mDate = cursor.getStringOrDefault(0,"0")
                        cursor?.close()
                        spy.update(databaseWrapper)
                    } else {
                        // A first-time row starts with mDate "0", the same value a null stored
                        // mDate reads as.
                        spy.mDate = "0"
                        spy.insert(databaseWrapper)
                    }
                }
                // a student's birthday greeting is scheduled once the student is stored
                if (!data.spys.isNullOrEmpty()) addBirthdayCongratulationsWorker(scId, person, databaseWrapper)
                // Tpy rows follow the Spy pattern: scId and person are set, a stored row keeps its
                // own mDate, and a new row starts at "0".
                if (data.tpys != null) for (tpy in data.tpys) {
                    tpy.scId = (scId)
                    tpy.person = (person)
                    if (tpy.exists(databaseWrapper)) {
                        val cursor: FlowCursor? = SQLite.select(Tpy_Table.mDate)
                            .from(Tpy::class.java)
                            .where(Tpy_Table.id.eq(tpy.id))
                            .and(Tpy_Table.scId.eq(scId))
                            .query(databaseWrapper)
                        if (cursor != null && cursor.moveToFirst()) tpy.mDate = cursor.getStringOrDefault(0, "0")
                        cursor?.close()
                        tpy.update(databaseWrapper)
                    } else {
                        tpy.mDate = "0"
                        tpy.insert(databaseWrapper)
                    }
                }
                // Dpy rows use the same upsert as Tpy, keyed on id and scId.
                if (data.dpys != null) for (dpy in data.dpys) {
                    dpy.scId = (scId)
                    dpy.person = (person)
                    if (dpy.exists(databaseWrapper)) {
                        val cursor: FlowCursor? = SQLite.select(Dpy_Table.mDate)
                            .from(Dpy::class.java)
                            .where(Dpy_Table.id.eq(dpy.id))
                            .and(Dpy_Table.scId.eq(scId))
                            .query(databaseWrapper)
                        if (cursor != null && cursor.moveToFirst()) dpy.mDate = cursor.getStringOrDefault(0, "0")
                        cursor?.close()
                        dpy.update(databaseWrapper)
                    } else {
                        dpy.mDate = "0"
                        dpy.insert(databaseWrapper)
                    }
                }

            }
        }.result
    }

    /**
     * Request type NETWORK_ONLY; the local write in save depends entirely on the status the server
     * returns.
     */
    fun removeToken(scId: String, token: String, personId: Long): LiveData<StateFulResponse<Response>> {
        return object : NetworkBoundResource<Response, Response>(
            appExecutors,
            NetworkBoundResource.RequestType.NETWORK_ONLY
        ) {
            override fun makeCall(callback: Callback<Response>) {
                appRemote.removeToken(token).enqueue(callback)
            }

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun save(
                databaseWrapper: DatabaseWrapper,
                data: Response
            ) {
                // statusCode 1 marks this person's AccountHistory row for scId as logged out. A
                // missing or different status writes nothing, and the status is logged in both
                // cases.
                if (data.status != null && data.status!!.statusCode == 1)
                    SQLite.update(AccountHistory::class.java)
                        .set(AccountHistory_Table.logoutStatus.eq(true))
                        .where(AccountHistory_Table.scId.eq(scId))
                        .and(AccountHistory_Table.personId.eq(personId))
                        .execute(databaseWrapper)
                Log.e("Logout", "save: " + data.status)
            }
        }.result
    }

    @Throws(IOException::class)
    fun removeTokenSync(token: String): StateFulResponse<Response> {
        // Runs the call on the calling thread and blocks until it returns. Success is judged from
        // the HTTP status alone and the body is ignored, while an IOException from execute
        // propagates to the caller.
        if (appRemote.removeToken(token).execute().isSuccessful)
            return StateFulResponse(RequestState.SUCCESS, null, "Data Received")
        return StateFulResponse(RequestState.ERROR, null, "Network Error")
    }

    /**
     * Sends fcmToken for the listed person ids through addToken, with the HMS slot null; save
     * stores nothing locally.
     */
    fun addToken(scId: String, fcmToken: String?, persons: List<Long>): LiveData<StateFulResponse<Response>> {
        return object : NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun makeCall(callback: Callback<Response>) {
                appRemote.addToken(fcmToken, null, persons).enqueue(callback)
            }

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun save(
                databaseWrapper: DatabaseWrapper,
                data: Response
            ) {
            }
        }.result
    }

    /**
     * Uses the same endpoint as addToken with the slots swapped: the first token is null and
     * hsmToken goes second. Nothing is stored locally.
     */
    fun addHmsToken(scId: String?, hsmToken: String?, persons: List<Long>): LiveData<StateFulResponse<Response>> {
        return object :
            NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            override fun makeCall(callback: Callback<Response>) {
                appRemote.addToken(null, hsmToken, persons).enqueue(callback)
            }

            override fun isNetworkConnected(): Boolean {
                return NetworkUtils.isConnected(schoolsApp)
            }

            override fun save(
                databaseWrapper: DatabaseWrapper,
                data: Response
            ) {
            }
        }.result
    }

    /**
     * Skips a person whose congratulatedYear equals the current year; otherwise it picks the
     * scheduler by Android version. Any exception, including a null scId on Android S and later,
     * is caught and logged, so a scheduling failure does not escape into the reLogin save that
     * called it.
     */
    private fun addBirthdayCongratulationsWorker(
        scId: String?,
        person: Person,
        databaseWrapper: DatabaseWrapper
    ) {
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        if (person.congratulatedYear == year) return
        try {
            // From Android S, BirthDayWorker does the scheduling, and then jobs under both
            // JobManager tag forms, by code and by scId plus id, are cancelled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                BirthDayWorker.schedule(schoolsApp, scId!!, person)
                JobManager.instance().cancelAllForTag("BD-" + person.code)
                JobManager.instance().cancelAllForTag("BD-" + person.scId + "-" + person.id)
            } else {
                // Below S, the code-tagged job is cancelled before BirthDayService schedules a new
                // one. A JobTag holding person id, code and scId is saved only when the returned
                // job id is positive.
                JobManager.instance().cancelAllForTag("BD-" + person.code)
                val jobId: Int = BirthDayService.scheduleJob(schoolsApp, scId, person)
                if (jobId > 0)
                    JobTag(person.id, person.code, scId).save(databaseWrapper)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashUtils.logCrash(e)
        }
    }
}
