/*
 * Periodically refreshes a student's information, then posts system notifications for stored
 * notifications that are still unseen. The companion's schedule registers one unique periodic
 * request for each school and person. On each run, doWork checks the input and calls
 * infoRepository.infoFromWorker on the IO dispatcher. On success, it hands each unseen
 * notification from notificationRepo to showNotification, which reads the run's scId and spyId
 * from fields.
 */
package iq.ixnolio.smartschools.student.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity
import iq.ixnolio.smartschools.student.model.Notification
import iq.ixnolio.smartschools.student.repo.InfoRepository
import iq.ixnolio.smartschools.student.repo.NotificationsRepository
import iq.ixnolio.smartschools.student.utils.MarkNotificationAsReadBroadcastReceiver
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.Settings

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Besides the usual context and parameters, the constructor takes two repositories, so instances
 * must come from a worker factory that can supply them.
 */
class InfoWorker(
    val appContext: Context, workerParams: WorkerParameters,
    private val notificationRepo: NotificationsRepository,
    val infoRepository: InfoRepository
) : CoroutineWorker(appContext, workerParams) {

    private var mDate: String? = null
    private var scId: String? = null
    private var spyId: Long? = null
    private var yearId: Int? = null


    companion object {
        fun schedule(scId: String, personId: Long, mDate: String, spyId: Long, yearId: Int) {
            val workManager = WorkManager.getInstance(SchoolsApp.instance)
            // KEEP leaves an already enqueued request with the same name untouched, including its
            // original input data, so later calls with a new mDate or yearId do not change it. The
            // first run comes six hours after enqueueing, later runs repeat about every six hours,
            // and none run while the battery is low.
            workManager.enqueueUniquePeriodicWork(
                getTag(scId, personId),
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(
                    iq.ixnolio.smartschools.student.service.InfoWorker::class.java,
                    6, TimeUnit.HOURS
                )
                    .setConstraints(Constraints.Builder().setRequiresBatteryNotLow(true).build())
                    .setInputData(
                        Data.Builder()
                            .putString("scId", scId)
                            .putLong("personId", personId)
                            .putString("mDate", mDate)
                            .putLong("spyId", spyId)
                            .putInt("yearId", yearId)
                            .build()
                    )
                    .addTag(getTag(scId, personId))
                    .setInitialDelay(6, TimeUnit.HOURS)
                    .build()
            )
        }

        fun getTag(scId: String, personId: Long) = "tag${scId}:$personId:unSeenNotification"
    }

    override suspend fun doWork(): Result {

        // A missing scId or mDate fails the run. spyId and yearId fall back to 0 when absent, and
        // 0 also fails it.
        scId = inputData.getString("scId") ?: return Result.failure()
        mDate = inputData.getString("mDate") ?: return Result.failure()
        spyId = inputData.getLong("spyId", 0)
        yearId = inputData.getInt("yearId", 0)
        if (spyId != null) {
            if (spyId == 0L) {
                return Result.failure()
            }
        }
        if (yearId != null) {
            if (yearId == 0) {
                return Result.failure()
            }
        }

        // Only SUCCESS leads to notifications. ERROR returns failure from the block, and any other
        // state falls through to success without posting anything.
        val result = withContext(Dispatchers.IO) {
            val response = infoRepository.infoFromWorker(scId!!, spyId!!, mDate!!);
            if (response.state == RequestState.SUCCESS) {
                // fetch un shown notifications from DB
                notificationRepo.getUnSeenNotificationsFromDB(yearId!!, scId!!, spyId!!)
                    .forEach { notify ->
                        showNotification(notify)
                    }
            } else if (response.state == RequestState.ERROR) {
                return@withContext Result.failure()
            }
            Result.success()
        }

        return result
    }

    private fun showNotification(notify: iq.ixnolio.smartschools.student.model.Notification) {
        try {
            val intent: Intent = Intent(appContext, NotificationShowActivity::class.java)
            val bundle: Bundle = Bundle()
            bundle.putLong("id", notify.id)
            bundle.putLong("spyId", spyId!!)
            bundle.putString("scId", scId)
            intent.putExtras(bundle)
            // Hashing scId with the stored id gives a stable number: for scId "a" and id 7, "a::7"
            // always hashes to the same value. A notification still unseen on a later run
            // therefore replaces its earlier system notification instead of adding another.
            val notificationId = (scId + "::" + notify.id).hashCode()
            // The same number is the request code for both the activity PendingIntent and the
            // broadcast PendingIntent; they target different components, so they do not collide.
            val pendingIntent = PendingIntent.getActivity(
                appContext,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val markAsReadIntent = Intent(
                appContext,
                MarkNotificationAsReadBroadcastReceiver::class.java
            )
            markAsReadIntent.action = "iq.ixnolio.alseraj.alameed.MarkNotificationAsRead"
            // The receiver gets both the system notification id and the stored notification id,
            // along with the person type and the school id.
            markAsReadIntent.putExtra("id", notificationId)
            markAsReadIntent.putExtra("notification_id", notify.id)
            markAsReadIntent.putExtra("person_type", "student")
            markAsReadIntent.putExtra("scid", scId)
            // FLAG_CANCEL_CURRENT drops any earlier broadcast PendingIntent with this request
            // code, so the extras are always the current ones.
            val markAsReadPendingIntent = PendingIntent.getBroadcast(
                appContext,
                notificationId,
                markAsReadIntent, PendingIntent.FLAG_CANCEL_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )

            val small_icon = R.drawable.logo
            val builder = NotificationCompat.Builder(appContext, "nt_id")
                .setSmallIcon(small_icon)
                .setContentTitle(notify.title)
                .setContentText(notify.message)
                .setAutoCancel(true)
                .setGroup("InfoNotifications")
                .setContentIntent(pendingIntent)
                .addAction(
                    0, appContext.getString(R.string.mark_as_read), markAsReadPendingIntent
                )
            // The second setDefaults call replaces the first, so sound and lights are added only
            // when the notiSound setting is on; otherwise only vibration is used.
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            val settings = Settings.get(appContext)
            if (settings.notiSound) {
                builder.setDefaults(
                    NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE
                )
            }
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, builder.build())

        } catch (e: java.lang.Exception) {
            // Errors are logged and swallowed, so one failing notification does not stop the loop
            // in doWork from posting the rest.
            CrashUtils.logCrash(e)
        }
    }
}
