/*
 * Uploads offline attendance records for one school and tpy as a WorkManager job that runs only
 * with a network connection. schedule packs the school id, tpy id, absence id and token into the
 * request's input data, and doWork reads them back under the same keys. doWork then loads the
 * matching OfflineAttendanceItem rows and sends them one at a time through the repo. The first
 * ERROR result stops the run and asks WorkManager for a retry.
 */
package iq.ixnolio.smartschools.staff.absence

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem_Table
import iq.ixnolio.smartschools.staff.repo.AttendanceRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class AttendanceOfflineWorker(
        context: Context, private val workerParams: WorkerParameters,
        internal val attendanceRepo: AttendanceRepo
) : CoroutineWorker(context, workerParams) {


    override suspend fun doWork() : Result {

        val scId = workerParams.inputData.getString("scId")
        // A missing tpyId falls back to 0, so the query then matches only rows whose tpyid is 0.
        val tpyId = workerParams.inputData.getLong("tpyId", 0)
        // Read from the "studentAbsenceId" key, which schedule fills from its spyId argument;
        // every item in this run gets the same value.
        val spyId = workerParams.inputData.getLong("studentAbsenceId", 0)
        val stuffToken = workerParams.inputData.getString("token")

        // Rows are filtered by both tpy and school and are read fresh on every run. If none match,
        // the loop is skipped and the work succeeds.
        val items = SQLite.select().from(OfflineAttendanceItem::class.java)
                .where(OfflineAttendanceItem_Table.tpyid.eq(tpyId)).and(BaseModel.scIdOp.eq(scId)).queryList()

        for (attendanceItem in items) {

            // the whole work is retried when an upload fails
            val res = withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher. The item's reldate is reformatted with dashes, and
                // the item's own local id is passed last.
                attendanceRepo.addAttendanceFromWorker(
                        scId, stuffToken, attendanceItem.onlineId, tpyId, spyId,
                        attendanceItem.type, attendanceItem.details,
                        DateUtils.formatShortWithDash(attendanceItem.reldate),
                        attendanceItem.lessons, attendanceItem.createdDate,
                        attendanceItem.stuffname, attendanceItem.id)
            }

            // Only ERROR forces a retry. Any other state counts as done for that item, and the
            // loop moves on.
            if (res.state == RequestState.ERROR) {
                return Result.retry()
            }
        }

        return Result.success()
    }


    companion object{
        /**
         * A null tpyId makes this a no-op. A null scId throws at the !! below.
         */
        fun schedule(scId: String?, tpyId: Long?, spyId: Long, token : String?){

            tpyId ?: return

            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            // The tags let callers look up or cancel this work by school, by the "attendance" tag,
            // or by tpy id.
            val work = OneTimeWorkRequest.Builder(AttendanceOfflineWorker::class.java)
                    .addTag(scId!!).addTag("attendance").addTag(tpyId.toString())
                    .setConstraints(constraints)
                    .setInputData(Data.Builder()
                            .putString("scId", scId).putLong("tpyId", tpyId)
                            .putLong("studentAbsenceId", spyId).putString("token", token)
                            .build())
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 2, TimeUnit.MINUTES)
                    .build()


            // The unique name joins scId and tpyId, so "s1" and 12 give "s112". With KEEP, a new
            // request is dropped while one with that name is still pending or running.
            WorkManager.getInstance(SchoolsApp.instance)
                    .beginUniqueWork(scId + tpyId, ExistingWorkPolicy.KEEP, work)
                    .enqueue()
        }

    }
}
