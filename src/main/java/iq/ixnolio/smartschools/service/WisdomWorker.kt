/*
 * Posts a daily wisdom notification for a school as a one-time WorkManager job. doWork() fails
 * without a school id. Otherwise showNotification() loads today's item, skips it if needed and
 * posts a notification that opens WisdomShowActivity. It then stores the day of year in the item's
 * seen column.
 */
package iq.ixnolio.smartschools.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Wisdom
import iq.ixnolio.smartschools.model.Wisdom_Table
import iq.ixnolio.smartschools.student.activities.WisdomShowActivity
import java.util.Calendar
import javax.inject.Inject

class WisdomWorker @Inject constructor(context: Context, val workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    private var scId:String? = workerParameters.inputData.getString("scId")

    override fun doWork(): Result {
        if(scId == null)
            return Result.failure()

        showNotification()

        return Result.success()
    }

    private fun showNotification() {

        // The day of year runs from 1 to 366 and carries no year, so an item marked seen on day 45
        // also counts as seen on day 45 of a later year.
        val dayOfYear = Calendar.getInstance()[Calendar.DAY_OF_YEAR]

        val item = Wisdom.getTodayWisdom(scId)

        item ?: run{
            return
        }

        // Items whose day, month and year are all positive are logged and skipped. Only items with
        // at least one of these fields at zero or below can notify.
        if(item.day >0 && item.month > 0 && item.year > 0){
            Log.e("wisdom","${item.id} is seen ")
            return
        }

        if(item.seen == dayOfYear){
            Log.e("wisdom","${item.id} is seen ")
            return
        }

        val notificationBuilder = NotificationCompat.Builder(applicationContext, "up_id")
        val notificationIntent = Intent(applicationContext, WisdomShowActivity::class.java)
        notificationIntent.putExtra("id",item.id)
        // currentTimeMillis % Integer.MAX_VALUE always fits an Int, so toInt keeps the value. It
        // varies per call, so each PendingIntent gets its own request code. Adding the two
        // distinct flag bits equals OR-ing them.
        val notificationPendingIntent = PendingIntent.getActivity(
            applicationContext,
            (System.currentTimeMillis() % Integer.MAX_VALUE).toLong().toInt(),
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT+PendingIntent.FLAG_IMMUTABLE
        )

        val notification = notificationBuilder.setContentTitle("حكمة اليوم")
            .setContentText(item.content)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(notificationPendingIntent)
            .setSmallIcon(R.drawable.logo)
            .build()
        val mNotifyMgr = applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The id is taken from the clock again, so each post gets a new id and earlier
        // notifications remain.
        mNotifyMgr.notify(
            (System.currentTimeMillis() % Integer.MAX_VALUE).toLong().toInt(),
            notification
        )

        // Sets the field in memory and saves the same day of year for this id within this school,
        // so a rerun on the same day returns early.
        item.seen = dayOfYear
        SQLite.update(Wisdom::class.java).set(Wisdom_Table.seen.eq(dayOfYear))
            .where(Wisdom_Table.id.eq(item.id))
            .and(BaseModel.scIdOp.eq(scId))
            .execute()

    }

    companion object {

        fun schedule(scId:String) {

            val data = Data.Builder()
                .putString("scId",scId)
                .build()

            val myWork = OneTimeWorkRequest.Builder(WisdomWorker::class.java).setInputData(data).addTag(scId).build()

            // Because of KEEP, a call is ignored while unfinished work under this school id
            // already exists.
            WorkManager.getInstance().beginUniqueWork(scId,
                ExistingWorkPolicy.KEEP,
                myWork
            ).enqueue()

        }


    }
}
