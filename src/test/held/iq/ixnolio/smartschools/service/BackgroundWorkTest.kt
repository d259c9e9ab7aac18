package iq.ixnolio.smartschools.service

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.AppRun
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.model.AccountHistory
import iq.ixnolio.smartschools.model.Person
import iq.ixnolio.smartschools.server.ServerStore
import iq.ixnolio.smartschools.student.model.Notification
import iq.ixnolio.smartschools.model.Wisdom
import iq.ixnolio.smartschools.student.service.BirthDayWorker
import iq.ixnolio.smartschools.student.service.InfoWorker
import iq.ixnolio.smartschools.student.service.MonthlyExamWorker
import iq.ixnolio.smartschools.student.service.NotificationDeliveredWorker
import iq.ixnolio.smartschools.student.service.WisdomWorker
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The workers as WorkManager runs them: built by the app's own WorkerFactory (SchoolsApp's work configuration),
 * each with a session rebuilt from its input, against the stand-in server the student logged in to.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private lateinit var run: AppRun
    private val app get() = AppRun.app() as SchoolsApp
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun logIn() {
        run = AppRun.start()
        run.launch()
        run.logIn("demo-1001")
    }

    @After
    fun stop() = run.close()

    private fun build(worker: Class<out ListenableWorker>, input: Data): ListenableWorker {
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            app.workManagerConfiguration.workerFactory, null, null)
        return app.workManagerConfiguration.workerFactory.createWorkerWithDefaultFallback(app, worker.name, params)!!
    }

    @Test
    fun deliveryOfANotificationReachesTheServer() {
        val worker = build(NotificationDeliveredWorker::class.java, Data.Builder().putString("scId", "demo")
            .putLong("spyId", 201).putLong("notificationId", 801).putString("deliveredAt", "2025-10-06 10:00:00").build())
        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as NotificationDeliveredWorker).doWork() })
        assertTrue(ServerStore.rows(run.server, "notificationViews").any {
            it.get("notificationId").asLong == 801L && it.get("deliveredAt").asString == "2025-10-06 10:00:00"
        })
    }

    @Test
    fun theInfoWorkerNotifiesTheUnseenNotifications() {
        val worker = build(InfoWorker::class.java, Data.Builder().putString("scId", "demo").putLong("personId", 101)
            .putString("mDate", "0").putLong("spyId", 201).putInt("yearId", 1).build())
        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as InfoWorker).doWork() })
        assertTrue(SQLite.select().from(Notification::class.java).queryList().any { it.id == 801L })
        assertTrue(shadowOf(notifications).allNotifications.any { it.extras.getCharSequence("android.title") == "Welcome" })
    }

    @Test
    fun theDailyWisdomIsPostedOnceADay() {
        val worker = build(WisdomWorker::class.java, Data.Builder().putString("scId", "demo").build()) as WisdomWorker
        SQLite.select().from(Wisdom::class.java).queryList().forEach { it.day = 0; it.save() }
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        (build(WisdomWorker::class.java, Data.Builder().putString("scId", "demo").build()) as WisdomWorker).doWork()
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun aTokenThatLogoutCouldNotRemoveIsRemovedLater() {
        val person = SQLite.select().from(Person::class.java).querySingle()!!
        val worker = build(LogoutWorker::class.java, Data.Builder().putString("scId", "demo").putLong("personId", person.id)
            .putString("token", person.token).build()) as LogoutWorker
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertTrue(ServerStore.rows(run.server, "sessions").none { it.get("token").asString == person.token })
        assertTrue(SQLite.select().from(AccountHistory::class.java).querySingle()!!.logoutStatus)
    }

    @Test
    fun theBirthdayGreetingIsPostedAndTheYearRecorded() {
        val worker = build(BirthDayWorker::class.java, Data.Builder().putString("scId", "demo").putString("name", "Sara")
            .putString("to", "ابنتكم").putString("to1", "لها").putLong("personId", 101).build()) as BirthDayWorker
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals("تهنئة", shadowOf(notifications).allNotifications.last().extras.getCharSequence("android.title"))
        assertTrue(SQLite.select().from(Person::class.java).querySingle()!!.congratulatedYear > 2000)
    }

    @Test
    fun theExamReminderIsPosted() {
        val worker = build(MonthlyExamWorker::class.java, Data.Builder().putString("name", "Maths").putString("type", "Monthly exam")
            .putInt("id", 1).putInt("spyId", 201).build()) as MonthlyExamWorker
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val posted = shadowOf(notifications).allNotifications.last()
        assertEquals("Monthly exam", posted.extras.getCharSequence("android.title"))
        assertEquals(iq.ixnolio.smartschools.student.activities.MainActivity::class.java.name,
            shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
