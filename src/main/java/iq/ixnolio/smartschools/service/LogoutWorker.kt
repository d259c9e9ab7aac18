/*
 * Runs a one-time background job that unregisters a push token and marks the matching account
 * history as logged out. schedule() puts the ids and the token into the input data and enqueues
 * the job to run only when the network is connected. doWork() reads them back and calls the
 * repository synchronously. On a SUCCESS state it sets logoutStatus on the AccountHistory rows for
 * that school and person.
 */
package iq.ixnolio.smartschools.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.model.AccountHistory
import iq.ixnolio.smartschools.model.AccountHistory_Table
import iq.ixnolio.smartschools.repo.AccountRepository
import iq.ixnolio.smartschools.response.RequestState

/**
 * This constructor takes an AccountRepository besides Context and WorkerParameters, so
 * WorkManager's default reflective factory cannot build it; a WorkerFactory must supply the
 * repository.
 */
class LogoutWorker(
    val appContext: Context,
    workerParams: WorkerParameters,
    private val accountRepository: AccountRepository
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
            return try {

                val scId = inputData.getString("scId")
                // A missing personId reads as 0, which then matches only rows whose personId is 0.
                val personId = inputData.getLong("personId",0L)
                val token = inputData.getString("token")
                // A null token makes the elvis return failure. A non-SUCCESS response still
                // reaches Result.success(), so WorkManager does not retry it.
                token?.let {
                    val response = accountRepository.removeTokenSync(it)
                    if(response.state == RequestState.SUCCESS){
                        SQLite.update(AccountHistory::class.java)
                            .set(AccountHistory_Table.logoutStatus.eq(true))
                            .where(AccountHistory_Table.scId.eq(scId))
                            .and(AccountHistory_Table.personId.eq(personId))
                            .execute()

                    }

                } ?: return Result.failure()

                // Indicate whether the work finished successfully with the Result
                Result.success()
            } catch (e: Exception) {
                // Any exception, including one from the database update, ends as failure rather
                // than retry.
                Result.failure()
            }
    }

    companion object {

        fun schedule(scId:String?,token:String, personId:Long,  spyId:Long, yearId:Int) {
            val myWork =
            (OneTimeWorkRequest.Builder(LogoutWorker::class.java).setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            ).setInputData(
                Data.Builder()
                    .putString("scId",scId)
                    .putString("token",token)
                    .putLong("personId",personId)
                    .putLong("spyId",spyId)
                    .putInt("yearId",yearId)
                    .build()
            ))
            WorkManager.getInstance(SchoolsApp.instance)
                .enqueue(myWork.build())
        }


    }
}
