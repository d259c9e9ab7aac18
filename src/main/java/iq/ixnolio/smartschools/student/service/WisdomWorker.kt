/*
 * Posts a once-a-day "wisdom" notification for one school. schedule enqueues a daily periodic job
 * whose first run falls at the next 12:01, keyed by the scId it passes as input data. Each run
 * loads today's wisdom for that scId. It posts a notification only when the wisdom's day, month or
 * year is not positive and its seen value differs from today's day of year. It then writes today's
 * day of year into seen, both in memory and in the database, so later runs on the same day skip
 * it.
 */
package iq.ixnolio.smartschools.student.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Wisdom
import iq.ixnolio.smartschools.model.Wisdom_Table
import iq.ixnolio.smartschools.student.activities.WisdomShowActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WisdomWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    /**
     * Set at the start of each doWork and read by showNotification.
     */
    private var scId: String? = null

    override fun doWork(): Result {

        scId = inputData.getString("scId")

        if (scId != null) {
            showNotification()
        }
        // Returns success even when nothing was shown, so the periodic schedule keeps running.
        return Result.success()
    }

    private fun showNotification() {
        val calendar = Calendar.getInstance()
        val latestWisdomNotSeen = Wisdom.getTodayWisdom(scId)
        if (latestWisdomNotSeen != null) {
            // A wisdom whose day, month and year are all positive is never shown here. It falls
            // through to the log line.
            if (latestWisdomNotSeen.day <= 0 || latestWisdomNotSeen.month <= 0 || latestWisdomNotSeen.year <= 0) {
                // seen holds a day-of-year number. With seen 45, the wisdom is shown on day 46 but
                // skipped on day 45.
                if (latestWisdomNotSeen.seen != calendar[Calendar.DAY_OF_YEAR]) {

                    val builder = NotificationCompat.Builder(applicationContext, "up_id")
                    val intent = Intent(applicationContext, WisdomShowActivity::class.java)
                    intent.putExtra("id", latestWisdomNotSeen.id)
                    intent.putExtra("scId", latestWisdomNotSeen.scId)

                    // The request code is the current time modulo Int.MAX_VALUE, which keeps it in
                    // Int range and varies it between runs. The flags make the intent immutable
                    // and single-use.
                    val pendingIntent = PendingIntent.getActivity(applicationContext, (System.currentTimeMillis() % Int.MAX_VALUE.toLong()).toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)
                    val notification = builder
                            .setContentTitle("حكمة اليوم")
                            .setContentText(latestWisdomNotSeen.content)
                            .setAutoCancel(true)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.drawable.logo)
                            .build()


                    val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // The same time-based id means each run posts a new notification rather than
                    // replacing the last one.
                    notificationManager.notify((System.currentTimeMillis() % Int.MAX_VALUE.toLong()).toInt(), notification)
                    latestWisdomNotSeen.seen = calendar[Calendar.DAY_OF_YEAR]

                    // The update matches on both id and scId, mirroring the in-memory change to
                    // seen.
                    SQLite.update(Wisdom::class.java)
                            .set(Wisdom_Table.seen.eq(calendar[Calendar.DAY_OF_YEAR]))
                            .where(Wisdom_Table.id.eq(latestWisdomNotSeen.id))
                            .and(BaseModel.scIdOp.eq(scId))
                            .execute()
                    // Returning here means the "is seen" log is written only for wisdoms that were
                    // skipped.
                    return
                }
            }
            Log.e("wisdom", latestWisdomNotSeen.id.toString() + " is seen ")
        }
    }


    companion object{

        fun schedule(scId: String?){
            val calendar = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            // first run at 12:01, then once a day
            calendar2[Calendar.HOUR_OF_DAY] = 12
            calendar2[Calendar.MINUTE] = 1
            // Only the hour and minute are set, so seconds and milliseconds stay as they are now.
            // At 15:00 the target moves to tomorrow's 12:01, a delay of about 21h01m. At 09:00 the
            // delay is about 3h01m.
            if (calendar.after(calendar2)) {
                calendar2.add(Calendar.DAY_OF_YEAR, 1)
            }
            var timeDiff = calendar2.timeInMillis - calendar.timeInMillis
            // When both times are equal, after() is false and the difference is 0, which is
            // clamped to 1 ms.
            if (timeDiff <= 0)
                timeDiff = 1L


            val work = PeriodicWorkRequest.Builder(WisdomWorker::class.java, 1, TimeUnit.DAYS)
                    .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
                    .setInputData(Data.Builder().putString("scId", scId).build())
                    .addTag("ws-$scId")
                    .build()

            // There is one unique job per scId, so rescheduling the same school restarts its
            // timer. A null scId gives the name "ws-null".
            WorkManager.getInstance(SchoolsApp.instance)
                    .enqueueUniquePeriodicWork("ws-$scId",ExistingPeriodicWorkPolicy.REPLACE,work)

        }
    }
}
