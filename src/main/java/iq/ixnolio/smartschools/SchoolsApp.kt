/*
 * Bootstraps the process-wide services this app needs before any activity runs. At start-up it
 * restores saved settings, applies night mode from them, forces the default locale to English and
 * picks a download directory. It then initializes the DBFlow database, the job manager, and the
 * OkDownload singleton. Fields injected by Hilt feed WorkManager's worker factory, and the shared
 * session map is filled by an activity lifecycle callback. On some days a background task also
 * clears the cache directory.
 */
package iq.ixnolio.smartschools

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.work.Configuration

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import com.google.gson.Gson
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager

import dagger.hilt.android.HiltAndroidApp

import iq.ixnolio.smartschools.activities.BaseActivity
import iq.ixnolio.smartschools.activities.LoginActivity
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.di.WorkerFactory
import iq.ixnolio.smartschools.di.utils.HasSession
import iq.ixnolio.smartschools.di.utils.SessionFactory
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.extra.Constants
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.response.DownloadResponse
import iq.ixnolio.smartschools.student.service.BirthDayService
import iq.ixnolio.smartschools.student.service.MonthlyExamService
import iq.ixnolio.smartschools.student.service.WisdomService
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.utils.ConfigurationChanger
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.DownloadUtils
import iq.ixnolio.smartschools.utils.Settings

import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

@HiltAndroidApp
class SchoolsApp : Hilt_SchoolsApp(),
    Configuration.Provider {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var appExecutors : AppExecutors
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Holds one Session per HasSession activity, keyed by the activity's guid; entries are added
     * in onActivityCreated below and never removed in this class.
     */
    @Inject
    @Named("sessionStack")
    lateinit var sessionContainer : HashMap<UUID,Session>
    companion object {
        // Set at the start of onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var instance: SchoolsApp
         var lockScreenDate : LocalDateTime? = null
        @JvmField
        var downloads: MutableMap<UUID, LiveData<DownloadResponse>> =
            mutableMapOf()
        private val downloadUtils = DownloadUtils()
    }


    var appState : Int = 1




    /**
     * Builds the worker factory from the injected gson and appExecutors, so it only works once
     * Hilt injection has run.
     */
    override fun getWorkManagerConfiguration(): Configuration {
            return Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .setWorkerFactory(WorkerFactory(gson,this,appExecutors))
                .build()
        }




	override fun onCreate() {
        super.onCreate()
        // Assigned before anything else in onCreate, so the code that follows can already reach
        // the application through the companion.
        instance = this
        Settings.restoreSetting(this)
        if (Settings.get(this).darkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        Locale.setDefault(Locale.ENGLISH)
		var saddir: File?
		val extenals = ContextCompat.getExternalFilesDirs(applicationContext, null)
		// Looks for a primary-storage entry by path fragment, for example
		// "/storage/emulated/0/Android/data/…" matches "/0/". The "/sdcard/" and "/sdcard0/"
		// checks ignore case. If one is found and mounted, the app's external Downloads directory
		// is used; otherwise the private "Downloads" directory is used.
		if (extenals.isNotEmpty()) {
			saddir = null
			for (i in extenals) {
				if (i != null && (i.path.contains("/0/") || i.path.contains(
						"/sdcard/",
						true
					) || i.path.contains("/sdcard0/", true))
				) {
					saddir = i
					break
				}
			}
			saddir =
				if (saddir != null && Environment.getExternalStorageState(saddir) == Environment.MEDIA_MOUNTED) getExternalFilesDir(
					Environment.DIRECTORY_DOWNLOADS
				)
				else getDir("Downloads", Context.MODE_PRIVATE)
			// getExternalFilesDir can return null, in which case DOWNLOAD_LOCATION keeps its
			// previous value.
			@Suppress("SENSELESS_COMPARISON")
			if (saddir != null)
				// The trailing slash lets callers append a file name directly.
				Constants.DOWNLOAD_LOCATION = saddir.absolutePath + "/"
		} else {
			saddir = getDir("Downloads", Context.MODE_PRIVATE)
			@Suppress("SENSELESS_COMPARISON")
			if (saddir != null)
				Constants.DOWNLOAD_LOCATION = saddir.absolutePath + "/"
		}
		// The database, job creator and download singleton are set up here, before any activity or
		// job can use them; OkDownload then runs at most five downloads at once.
		initFlowManager()
		JobManager.create(this).addJobCreator(MaJobCreator())
		OkDownload.setSingletonInstance(OkDownload.Builder(this).build())
		DownloadDispatcher.setMaxParallelRunningCount(5)
		registerActivityCallbackForSessionCreation()
        val cacheDir = cacheDir
		// Runs only when the day of the year is a multiple of 10 (for example day 30) and the
		// cache holds more than 10 entries. The work happens on a disk I/O executor, and mkdirs
		// recreates the directory because deleteTempFiles removes it too.
		if (LocalDate.now().dayOfYear % 10 == 0 && cacheDir != null) {
            val files = cacheDir.listFiles()
            if (files != null && files.size > 10) {
                AppExecutors.DiskIOThreadExecutor().execute {
                    deleteTempFiles(applicationContext.cacheDir)
                    applicationContext.cacheDir.mkdirs()
                }
            }
        }
    }

    private fun registerActivityCallbackForSessionCreation() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Creates a session only when none exists for this guid, so a recreated activity
                // with the same guid keeps its existing session.
                if(activity is HasSession && sessionContainer[activity.guid] == null) {
                    val session = SessionFactory.create(activity,activity.intent)
                    if(session!=null) {
                        sessionContainer[activity.guid] = session
                    } else{
                        // Marks the intent with "nullSession" and shows an info toast. Only a
                        // BaseActivity opens LoginActivity; every failing activity then finishes
                        // and removes its task.
                        activity.intent.putExtra("nullSession",true)
                        Toasts.info(activity,"الحساب المطلوب غير موجود! يرجى اعادة تسجيل الدخول بالحساب للاكمال")
                        if(activity is BaseActivity) {
                            activity.startActivity(Intent(activity, LoginActivity::class.java))
                        }
                        activity.finishAndRemoveTask()
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            // Logs each destruction to the crash log; the activity's session stays in
            // sessionContainer.
            override fun onActivityDestroyed(activity: Activity) {
                CrashUtils.crashlyticsLog("Activity ${activity.javaClass.name} --Destroyed")
            }
        })
    }
    /**
     * Deletes children depth-first and ignores their results. The return value is only whether the
     * top-level file was deleted, which fails for a directory if anything inside it remains.
     */
    private fun deleteTempFiles(file: File): Boolean {
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i].isDirectory) {
                        deleteTempFiles(files[i])
                    } else files[i].delete()
                }
            }
        }
        return file.delete()
    }
    /**
     * Registers StudentDB under the database name "database"; this must run before any DBFlow
     * query.
     */
    private fun initFlowManager() {
        FlowManager.init(
            FlowConfig.builder(this)
                .addDatabaseConfig(
                    DatabaseConfig.builder(StudentDB::class.java)
                        .databaseName("database")
                        .build())
                .build())
    }


    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before attaching so that application resources use
        // ConfigurationChanger's settings.
        val context: Context = ConfigurationChanger.wrapContext(base)
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the locale override, because a system configuration change would otherwise
        // replace it.
        ConfigurationChanger.overrideLocale(this)
    }

    inner class MaJobCreator : JobCreator {
        /**
         * Matches "wisdom" exactly and the others by prefix, for example "BD-42" gives
         * BirthDayService. Any other tag returns null, so the job manager gets no job for it.
         */
        override fun create(tag: String): Job? =
            if (tag == "wisdom") WisdomService()
            else if (tag.startsWith("BD-")) BirthDayService()
            else if (tag.startsWith("MT-")) MonthlyExamService()
            else null


    }
}
