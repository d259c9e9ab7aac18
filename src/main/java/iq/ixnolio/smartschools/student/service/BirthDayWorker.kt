/*
 * Schedules and delivers a yearly birthday greeting for a person. The companion's schedule works
 * out this year's birthday at a fixed hour. If that moment is still ahead, it enqueues a one-time
 * WorkManager request that carries the greeting parts as input data. Otherwise it only records the
 * current year in the person's congratulatedYear column. When the request runs, doWork copies the
 * input into fields, and showNotification builds the text from them, posts it and writes the same
 * congratulatedYear record.
 */
package iq.ixnolio.smartschools.student.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.raizlabs.android.dbflow.sql.language.SQLite

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.activities.LockActivity
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Person
import iq.ixnolio.smartschools.model.Person_Table

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class BirthDayWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Filled from input data in doWork and read by showNotification, so they only hold values
     * after doWork has run.
     */
    private var scId: String? = null
    private var name: String? = null
    private var to: String? = null
    private var to1: String? = null
    private var personId: Long = 0

    companion object {
        /**
         * Always returns 0. The unique work name and the tag both come from getTag, so scheduling
         * the same person of the same school again with REPLACE cancels the pending request and
         * starts a new delay.
         */
        fun schedule(context: Context, scId: String, person: Person): Int {
            val cal = Calendar.getInstance(TimeZone.getTimeZone("Universal"), Locale.US)
            val thisYear = cal.get(Calendar.YEAR)
            val current = cal.timeInMillis
            // birthDate is read as seconds. Once the year is replaced by the current one, the
            // birthday's day and month stay, and so do its seconds and milliseconds.
            cal.timeInMillis = person.birthDate * 1000
            cal[Calendar.YEAR] = thisYear
            // In this UTC calendar the hour is 18 minus the DateUtils offset; an offset of 3, for
            // example, gives 15:05 UTC.
            cal[Calendar.HOUR_OF_DAY] = 18 - DateUtils.timeZoneOffsetInHours()
            cal[Calendar.MINUTE] = 5
            val name = person.name
            // The wording is chosen by gender: 0 picks the first form and any other value picks
            // the second.
            val to = if (person.gender == 0) "ابنكم" else "ابنتكم"
            val to1 = if (person.gender == 0) "له" else "لها"
            val personId = person.id

            // If today is 1 June and the birthday resolves to 10 June, the delay is about nine
            // days. A March birthday gives a negative delay and takes the else branch, so no
            // greeting is shown that year.
            val delay = cal.timeInMillis - current
            if (delay > 0) {
                val wm = WorkManager.getInstance(context)
                wm.enqueueUniqueWork(
                    getTag(scId, personId),
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(iq.ixnolio.smartschools.student.service.BirthDayWorker::class.java)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setInputData(
                            Data.Builder()
                                .putString("scId", scId)
                                .putString("name", name)
                                .putString("to", to)
                                .putString("to1", to1)
                                .putLong("personId", personId)
                                .build()
                        )
                        .addTag(iq.ixnolio.smartschools.student.service.BirthDayWorker.Companion.getTag(
                            scId,
                            personId
                        ))
                        .build()
                )
            } else {
                SQLite.update(Person::class.java)
                    .set(Person_Table.congratulatedYear.eq(thisYear))
                    .where(Person_Table.id.eq(personId))
                    .and(BaseModel.scIdOp.eq(scId)).execute()
            }


            return 0
        }

        fun getTag(scId: String, personId: Long) = "bd-$scId-$personId"

    }

    override fun doWork(): Result {
        scId = inputData.getString("scId")
        name = inputData.getString("name")
        to = inputData.getString("to")
        to1 = inputData.getString("to1")
        personId = inputData.getLong("personId", 0)

        // A missing string or a personId of 0 or less skips the notification, but the run still
        // reports success, so the one-time request is not retried.
        if (scId != null && name != null && to != null && to1 != null && personId > 0) {
            showNotification()
        }

        return Result.success()
    }

    private fun showNotification() {
        val body =
            "تهنئكم ادارة " + applicationContext.resources.getString(R.string.app_name) + " بعيد ميلاد " + to + " " + name + " متمنين " + to1 + " دوام الصحة و العافية."
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            applicationContext,
            "up_id"
        )

        val intent = Intent(applicationContext, LockActivity::class.java)
        // The request code is the current time folded into the Int range, so each greeting gets
        // its own PendingIntent, and FLAG_ONE_SHOT lets it fire only once.
        val pIntent = PendingIntent.getActivity(
            applicationContext,
            (System.currentTimeMillis() % Int.MAX_VALUE).toInt(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification: Notification = builder.setContentTitle("تهنئة")
            .setContentText(body)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(pIntent)
            .setSmallIcon(R.drawable.logo)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    applicationContext.resources,
                    R.drawable.st_ic_birthday_cake
                )
            )
            .build()

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // The id is read from the clock again here, so it need not match the request code; a
        // time-based id keeps earlier greetings from being replaced.
        notificationManager?.notify(
            (System.currentTimeMillis() % Int.MAX_VALUE).toInt(),
            notification
        )

        // The year is read at delivery time and applied only to the personId and scId from the
        // input.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("Universal"), Locale.US)
        val thisYear = cal.get(Calendar.YEAR)
        SQLite.update(Person::class.java)
            .set(Person_Table.congratulatedYear.eq(thisYear))
            .where(Person_Table.id.eq(personId))
            .and(BaseModel.scIdOp.eq(scId)).execute()
    }
}
