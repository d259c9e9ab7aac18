/*
 * Defines a periodic worker keyed by school id, together with its scheduler. schedule() enqueues
 * the worker every 6 hours under the unique name "notification_" plus the id and passes the id as
 * input. doWork() reports success on each run without reading that input.
 */
package iq.ixnolio.smartschools.service

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.student.source.StudentRemote
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody

class MessageUploadWork(
    appContext: Context,
    workerParams: WorkerParameters,
    val studentRemote: StudentRemote
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        studentRemote::class.java
        return Result.success()
    }

    private fun getPart(name:String,body:String): MultipartBody.Part{
        return MultipartBody.Part.createFormData(name,body)
    }

    companion object {
        fun schedule(scId: String?) {
            val notificationWork = PeriodicWorkRequest.Builder(MessageUploadWork::class.java, 6, TimeUnit.HOURS)
                .setInputData(
                    Data.Builder()
                        .putString("scId",scId)
                        .build()
                ).addTag("notification_$scId")
                .build()
            // REPLACE cancels any existing periodic work with the same name before enqueuing this
            // one. A null scId yields the name "notification_null", so every null-id call shares
            // that one slot.
            WorkManager.getInstance(SchoolsApp.instance)
                .enqueueUniquePeriodicWork(
                    "notification_$scId",
                    ExistingPeriodicWorkPolicy.REPLACE, notificationWork
                )
        }
    }
}
