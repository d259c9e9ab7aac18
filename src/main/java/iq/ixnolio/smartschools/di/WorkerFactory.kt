/*
 * Builds WorkManager workers by hand and rebuilds the Session each one runs under from its input
 * data. createWorker turns the input data into an Intent and asks SessionFactory for a Session. It
 * then uses a fresh ActivityModule to make the session client and the remote services that the
 * chosen worker needs. Those services are wrapped in repositories that share this factory's app
 * and executors. An unknown class name, a null session and any exception all give null, which
 * WorkManager treats as a request to fall back to its default worker creation.
 */
package iq.ixnolio.smartschools.di

import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.di.utils.SessionFactory
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.repo.AccountRepository
import iq.ixnolio.smartschools.service.LogoutWorker
import iq.ixnolio.smartschools.service.MessageUploadWork
import iq.ixnolio.smartschools.source.AppRemote
import iq.ixnolio.smartschools.staff.StaffRemote
import iq.ixnolio.smartschools.staff.absence.AttendanceOfflineWorker
import iq.ixnolio.smartschools.staff.repo.AttendanceRepo
import iq.ixnolio.smartschools.student.repo.InfoRepository
import iq.ixnolio.smartschools.student.repo.NotificationsRepository
import iq.ixnolio.smartschools.student.service.InfoWorker
import iq.ixnolio.smartschools.student.service.NotificationDeliveredWorker
import iq.ixnolio.smartschools.student.source.StudentRemote
import iq.ixnolio.smartschools.utils.CrashUtils

/**
 * Holds the Gson, the app and the executors given to every service and repository it builds; it
 * has no injection annotations, so whoever sets up WorkManager must pass these in.
 */
class WorkerFactory(
    private val gson: Gson,
    private val schoolsApp: SchoolsApp,
    private val appExecutors: AppExecutors
) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return try {
            // SessionFactory.create may return null; the ?.let block is then skipped and no worker
            // is made.
            SessionFactory.create(
                appContext,
                makeIntent(workerParameters, workerClassName)
            )
                ?.let { session ->

                    val activityModule = ActivityModule()

                    // Matching uses fully qualified class names, so a worker class whose name is
                    // not listed falls to else and gets null.
                    when (workerClassName) {
                        AttendanceOfflineWorker::class.java.name -> AttendanceOfflineWorker(
                            appContext,
                            workerParameters,
                            attendanceRepo(
                                activityModule.provideStaffRemoteService(
                                    gson,
                                    activityModule.provideOkHttpClient(schoolsApp, session),
                                    session
                                )
                            )
                        )

                        MessageUploadWork::class.java.name -> MessageUploadWork(
                            appContext,
                            workerParameters,
                            activityModule.provideStudentRemoteService(
                                gson,
                                activityModule.provideOkHttpClient(
                                    schoolsApp, session
                                ),
                                session
                            )
                        )

                        // This worker receives three separate clients and services for the same
                        // session: one student service for notifications, plus an app service and
                        // a student service for info.
                        InfoWorker::class.java.name -> InfoWorker(
                            appContext,
                            workerParameters,
                            notificationsRepository(
                                activityModule.provideStudentRemoteService(
                                    gson,
                                    activityModule.provideOkHttpClient(
                                        schoolsApp, session
                                    ),
                                    session
                                )
                            ),
                            infoRepository(
                                activityModule.provideAppRemoteService(
                                    gson,
                                    activityModule.provideOkHttpClient(
                                        schoolsApp, session
                                    ),
                                    session
                                ),
                                activityModule.provideStudentRemoteService(
                                    gson,
                                    activityModule.provideOkHttpClient(
                                        schoolsApp, session
                                    ),
                                    session
                                )
                            )
                        )

                        NotificationDeliveredWorker::class.java.name -> NotificationDeliveredWorker(
                            appContext, workerParameters,
                            notificationsRepository(
                                activityModule.provideStudentRemoteService(
                                    gson,
                                    activityModule.provideOkHttpClient(
                                        schoolsApp, session
                                    ),
                                    session
                                )
                            )
                        )

                        // makeIntent sets getAccountFromHistory to true only for this worker, so
                        // its session is built from a different intent than the other workers'.
                        LogoutWorker::class.java.name -> LogoutWorker(
                            appContext, workerParameters,
                            accountRepository(
                                activityModule.provideAppRemoteService(
                                    gson,
                                    activityModule.provideOkHttpClient(schoolsApp, session),
                                    session
                                )
                            )
                        )

                        else -> null
                    }
                }
        } catch (ex: Exception) {
            // Any exception, including the NullPointerException from a missing Session or a failed
            // service build, is logged and printed, and null is returned instead of being
            // rethrown.
            CrashUtils.logCrash(ex)
            ex.printStackTrace()
            null
        }


    }


    /**
     * Every repository receives the factory's SchoolsApp and the shared app-wide executors.
     */
    private fun attendanceRepo(remote: StaffRemote): AttendanceRepo = AttendanceRepo(
        schoolsApp, remote, appExecutors
    )

    private fun notificationsRepository(remote: StudentRemote): NotificationsRepository {

        return NotificationsRepository(remote, appExecutors, schoolsApp)

    }


    private fun infoRepository(remote: AppRemote, studentRemote: StudentRemote): InfoRepository {
        // The argument order differs from this method's parameter order: the student service goes
        // first and the app service last.
        return InfoRepository(studentRemote, appExecutors, schoolsApp, remote)
    }

    private fun accountRepository(remote: AppRemote): AccountRepository {
        return AccountRepository(remote, appExecutors, schoolsApp)
    }


    /**
     * Copies the worker's input data into Intent extras under the same keys for SessionFactory to
     * read.
     */
    private fun makeIntent(workerParameters: WorkerParameters, workerClassName: String): Intent {
        val scId = workerParameters.inputData.getString("scId")
        // getLong yields 0 for a missing key, so the type checks below decide whether an id is
        // passed at all, not what value it has.
        val personId = workerParameters.inputData.getLong("personId", 0)
        val spyId = workerParameters.inputData.getLong("spyId", 0)
        val tpyId = workerParameters.inputData.getLong("tpyId", 0)
        val intent = Intent()
        if (workerClassName == LogoutWorker::class.java.name)
            intent.putExtra("getAccountFromHistory", true)
        // scId is always put; when the input data lacks it, the extra holds a null String.
        intent.putExtra("scId", scId)
        // Only values stored as Long pass this check: personId 42 stored as a Long becomes an
        // extra of 42, while the same number stored as an Int is left out.
        if (workerParameters.inputData.hasKeyWithValueOfType("personId", Long::class.javaObjectType))
            intent.putExtra("personId", personId)
        if (workerParameters.inputData.hasKeyWithValueOfType("spyId", Long::class.javaObjectType))
            intent.putExtra("spyId", spyId)
        if (workerParameters.inputData.hasKeyWithValueOfType("tpyId", Long::class.javaObjectType))
            intent.putExtra("tpyId", tpyId)

        return intent

    }

}
