/*
 * Reports a notification as delivered from a background WorkManager job. schedule packs the school
 * id, spy id, notification id and delivery timestamp into the request's input data. doWork reads
 * them back and passes them to the repository's synchronous call on the IO dispatcher. Work is
 * unique per spy and notification pair, so scheduling the same pair again replaces any pending
 * request.
 */
package iq.ixnolio.smartschools.student.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.student.repo.NotificationsRepository
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationDeliveredWorker(val appContext: Context, workerParams: WorkerParameters,
                                  private val notificationRepo : NotificationsRepository)
    : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // A missing scId or deliveredAt fails the job at once, without calling the repository.
        val scId = inputData.getString("scId") ?: return Result.failure()
        val spyId = inputData.getLong("spyId", 0L)
        val notificationId = inputData.getLong("notificationId", 0L)
        val deliveredAt = inputData.getString("deliveredAt") ?: return Result.failure()
        // Absent longs read back as 0, so a missing or zero spyId or notificationId also fails the
        // job.
        when {
            spyId == 0L || notificationId == 0L ->
                return Result.failure()
        }

        // The coroutine suspends here until the repository call returns on an IO thread.
        val response = withContext(Dispatchers.IO) {
            notificationRepo.setNotificationDeliveredSync(scId, spyId,notificationId,deliveredAt)
        }
        // Only an ERROR state fails the work, and a failed result is not retried. Every other
        // state counts as success.
        return when(response.state){
            RequestState.ERROR ->
                Result.failure()
            else -> Result.success()
        }

    }

    companion object{
        fun schedule(scId: String, notificationId: Long, spyId: Long, deliveredAt:String){

            // The job waits until the network is connected and the battery is not low.
            val work = OneTimeWorkRequest.Builder(NotificationDeliveredWorker::class.java)
                    .setConstraints(Constraints.Builder()
                            .setRequiresBatteryNotLow(true)
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build())
                    .setInputData(Data.Builder()
                            .putString("scId", scId)
                            .putLong("spyId", spyId)
                            .putString("deliveredAt",deliveredAt)
                            .putLong("notificationId", notificationId)
                            .build())
                    .addTag("tag$spyId.$notificationId:NotificationDelivered")
                    // spread delivery reports over up to three minutes
                    .setInitialDelay(Random.nextLong(0,180), TimeUnit.SECONDS)


            // The name matches the tag, so spyId 7 with notificationId 42 gives
            // "tag7.42:NotificationDelivered". REPLACE cancels a pending request with that name,
            // so the newest deliveredAt wins.
            WorkManager.getInstance(SchoolsApp.instance)
                    .enqueueUniqueWork("tag$spyId.$notificationId:NotificationDelivered",
                            ExistingWorkPolicy.REPLACE,work.build())
        }
    }
}
