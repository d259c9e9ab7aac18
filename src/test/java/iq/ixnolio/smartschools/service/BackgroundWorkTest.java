/*
 * Runs the background work the logged-in app schedules, as the schedulers would, after a log-in
 * against the test server. WorkManager work is found by tag, and its WorkSpec is read back from
 * WorkManager's database. Its worker is then built by the app's WorkerFactory with fresh
 * WorkerParameters and started, while android-job requests are executed through JobProxy.Common.
 * Each test seeds server rows, logs in, runs the work once and checks the posted notification, the
 * activity its tap starts, and the rows left in the local DBFlow database or on the server.
 * Notifications are cancelled before a run, so latest() only sees what that run posted.
 */
package iq.ixnolio.smartschools.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.staff.absence.AttendanceOfflineWorker;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem;
import iq.ixnolio.smartschools.student.service.WisdomService;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The work the logged-in app leaves to WorkManager, run as WorkManager runs it: the enqueued work's own class and
 * input, built by SchoolsApp's WorkerFactory, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    /**
     * One app run per test, opened in start and closed in stop.
     */
    private AppRun run;
    /**
     * Notification manager of the test app; its Robolectric shadow lists every notification posted
     * and not yet cancelled.
     */
    private NotificationManager notifications;

    @Before
    public void start() throws Exception {
        run = AppRun.start();
        notifications = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // launch follows start; each test then logs in with its own account.
        run.launch();
    }

    @After
    public void stop() {
        run.close();
    }

    /** The last work enqueued under tag, run once as WorkManager runs it. */
    public static ListenableWorker.Result runEnqueued(String tag) throws Exception {
        // Worker class name and input come from the stored spec, so the worker gets exactly the
        // class and Data the app enqueued.
        WorkSpec spec = enqueued(tag);
        return runWorker(spec.workerClassName, spec.input);
    }

    static WorkSpec enqueued(String tag) throws Exception {
        // Takes the WorkInfo list for the tag, waiting at most 10 seconds, and fails if nothing is
        // enqueued under it.
        WorkManagerImpl wm = WorkManagerImpl.getInstance(AppRun.app());
        List<WorkInfo> infos = wm.getWorkInfosByTag(tag).get(10, TimeUnit.SECONDS);
        assertFalse("work " + tag + " is enqueued", infos.isEmpty());
        // The last entry is taken, so when the tag was enqueued more than once, the newest work is
        // the one returned.
        String id = infos.get(infos.size() - 1).getId().toString();
        // The spec is read on its own single-thread executor and awaited, keeping the database
        // call off the test's thread.
        return Executors.newSingleThreadExecutor().submit(() -> wm.getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
    }

    private static ListenableWorker.Result runWorker(String workerClass, Data input) throws Exception {
        WorkerFactory factory = ((SchoolsApp) AppRun.app()).getWorkManagerConfiguration().getWorkerFactory();
        // Fresh id, no tags, run attempt 1 and single-thread executors, with the app's factory and
        // null progress and foreground updaters; only the input is taken from the enqueued work.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1,
                Executors.newSingleThreadExecutor(), new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), factory, null, null);
        // The app's factory is asked for the class first, so workers that need the app's own
        // construction are built as in production.
        ListenableWorker worker = factory.createWorkerWithDefaultFallback(AppRun.app(), workerClass, params);
        assertNotNull(workerClass + " is built", worker);
        // startWork only returns a future; anything the worker posts to the main looper runs only
        // when Robolectric idles that looper.
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        long end = System.currentTimeMillis() + 20000;
        // Idles the main looper and sleeps 20 ms at a time until the future is done or 20 seconds
        // have passed.
        while (!result.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle flushes what the finishing worker posted; get then waits one more second
        // and throws if the work never completed.
        shadowOf(Looper.getMainLooper()).idle();
        return result.get(1, TimeUnit.SECONDS);
    }

    /** The one android-job request under tag. */
    private static JobRequest scheduledJob(String tag) {
        // The tag must map to exactly one request in JobManager, otherwise the test fails here.
        java.util.Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(tag);
        assertEquals("one job " + tag + " is scheduled", 1, requests.size());
        return requests.iterator().next();
    }

    /** The android-job request under tag, run once as android-job runs it. */
    private static Job.Result runScheduledJob(String tag) {
        JobRequest request = scheduledJob(tag);
        // Executes the request under its own job id and tag logger, with no transient extras, and
        // returns the job's result.
        return new JobProxy.Common(AppRun.app(), new JobCat(tag), request.getJobId()).executeJobRequest(request, null);
    }

    private Notification latest() {
        // The newest notification is the last in the shadow's list; an empty list fails the test.
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        assertFalse("a notification is posted", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static String opens(Notification n) throws Exception {
        // Sends the content intent as a tap would, then reads the next activity Robolectric
        // recorded as started.
        n.contentIntent.send();
        Intent started = shadowOf(AppRun.app()).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    private static long secondsAt(LocalDate day, int hour) {
        // Epoch seconds of the given day at hour:00 in the device's zone, the unit these tests
        // give server dates in; for example, hour 9 gives 09:00 local time on that day.
        return day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    public void theDailyWisdomAndTheBirthdayGreetingArePostedWhenTheirTimeComes() throws Exception {
        // the school office: an undated wisdom (shown any day) and Sara's birthday tomorrow
        for (String field : new String[]{"date", "year", "month", "day"}) run.server.set("wisdom", "id", 1601, field, 0);
        // The birthday keeps tomorrow's month and day but moves to 2014, at noon, so only month
        // and day match the coming date.
        run.server.set("persons", "id", 101, "birthDate", secondsAt(LocalDate.now().plusDays(1).withYear(2014), 12));
        run.logIn("demo-1001");

        // WisdomWorker: once a day
        notifications.cancelAll();
        assertEquals(ListenableWorker.Result.success(), runEnqueued("ws-demo"));
        // The posted text is the wisdom row's text from the server, and tapping it must open
        // WisdomShowActivity.
        assertEquals("Knowledge grows when it is shared.", latest().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(iq.ixnolio.smartschools.student.activities.WisdomShowActivity.class.getName(), opens(latest()));
        // A second run of the same work must leave the shadow with a single notification.
        runEnqueued("ws-demo");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // BirthDayWorker: the greeting, and the year is recorded
        notifications.cancelAll();
        assertEquals(ListenableWorker.Result.success(), runEnqueued("bd-demo-101"));
        // The greeting's title is the fixed Arabic text the worker uses; the test compares it
        // literally.
        assertEquals("تهنئة", latest().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // querySingle reads the first stored Person; the worker must have written the current
        // calendar year as the year congratulated.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), SQLite.select().from(Person.class).querySingle().getCongratulatedYear());
    }

    @Test
    public void theAndroidJobDailyWisdomKeepsItsSchoolForTheNextDay() throws Exception {
        run.logIn("demo-1001");
        // Scheduling queues the android-job request for school demo; running it once must queue
        // the next one.
        WisdomService.schedule("demo");
        runScheduledJob("wisdom");
        // the run queued for the next day
        assertEquals("demo", scheduledJob("wisdom").getExtras().getString("scId", null));
    }

    @Test
    public void aNotificationTheSchoolSendsAfterTheSyncIsPostedByTheLaterInfoCheck() throws Exception {
        run.logIn("demo-1001");
        // the school office sends a new notification to the whole school after the log-in's sync
        JsonObject n = new JsonObject();
        n.addProperty("id", 56001);
        n.addProperty("sender", "Administration");
        n.addProperty("yearid", 1);
        n.addProperty("type", 1);
        n.addProperty("topicid", 701);
        n.addProperty("topic", "Whole school");
        n.addProperty("title", "Bus times");
        n.addProperty("message", "The buses leave at 13:30.");
        // The date is now, in epoch seconds, and the row is added after logIn, so only a later
        // check can find it.
        n.addProperty("date", System.currentTimeMillis() / 1000);
        ServerStore.add(run.server, "notifications", n);

        // InfoWorker: the periodic check the sync enqueued, run when its 6 hours have passed
        WorkSpec check = enqueued("tagdemo:101:unSeenNotification");
        assertEquals(TimeUnit.HOURS.toMillis(6), check.initialDelay);
        notifications.cancelAll();
        assertEquals(ListenableWorker.Result.success(), runWorker(check.workerClassName, check.input));
        Notification posted = latest();
        // Exactly one notification, so only the new row is posted and nothing the log-in already
        // synced is repeated.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Bus times", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        posted.contentIntent.send();
        Intent shown = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(iq.ixnolio.smartschools.student.activities.NotificationShowActivity.class.getName(), shown.getComponent().getClassName());
        // The tap carries the notification id and spy 201, which the show screen needs to load the
        // row.
        assertEquals(56001, shown.getLongExtra("id", 0));
        assertEquals(201, shown.getLongExtra("spyId", 0));
    }

    @Test
    public void theExamReminderIsPostedTheEveningBeforeTheExam() throws Exception {
        // the school office: the monthly exam 911 the day after tomorrow
        run.server.set("monthlyTimetable", "id", 911, "date", secondsAt(LocalDate.now().plusDays(2), 9));
        run.logIn("demo-1001");

        // MonthlyExamWorker: scheduled for 18:00 the day before, then the item counts as reminded
        WorkSpec exam = enqueued("me-demo-201");
        // The reminder falls at 18:00 on the day before the exam, so the delay depends on the
        // current time. At 00:00 today it is 42 hours; just before midnight it is just over 18.
        // The test accepts anything above 18 and up to 42 hours.
        assertTrue(exam.initialDelay > TimeUnit.HOURS.toMillis(18) && exam.initialDelay <= TimeUnit.HOURS.toMillis(42));
        notifications.cancelAll();
        assertEquals(ListenableWorker.Result.success(), runWorker(exam.workerClassName, exam.input));
        Notification reminder = latest();
        // The text must begin with the worker's Arabic reminder phrase around the course name
        // Mathematics.
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("امتحان Mathematics غدا"));
        reminder.contentIntent.send();
        Intent main = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(iq.ixnolio.smartschools.student.activities.MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(201, main.getLongExtra("spyId", 0));
        // After posting, the first stored MonthlyTableItem must hold state 2.
        assertEquals(2, SQLite.select().from(MonthlyTableItem.class).querySingle().getState());
    }

    @Test
    public void anExamOfLastYearGetsNoReminder() throws Exception {
        // the school office: the monthly exam 911 was on 31 December last year
        run.server.set("monthlyTimetable", "id", 911, "date", secondsAt(LocalDate.of(LocalDate.now().getYear() - 1, 12, 31), 9));
        run.logIn("demo-1001");
        assertTrue(WorkManagerImpl.getInstance(AppRun.app()).getWorkInfosByTag("me-demo-201").get(10, TimeUnit.SECONDS).isEmpty());
    }

    @Test
    public void theReminderOfAnExamTheOfficeRemovesIsCancelled() throws Exception {
        run.server.set("monthlyTimetable", "id", 911, "date", secondsAt(LocalDate.now().plusDays(2), 9));
        run.logIn("demo-1001");
        WorkManagerImpl wm = WorkManagerImpl.getInstance(AppRun.app());
        // The reminder for exam 911 is first confirmed as enqueued under its unique work name.
        assertEquals(WorkInfo.State.ENQUEUED, wm.getWorkInfosForUniqueWork("MT-demo-911").get(10, TimeUnit.SECONDS).get(0).getState());
        // the school office moves exam 911 to another class and sets exam 912 for Sara's class
        run.server.set("monthlyTimetable", "id", 911, "classId", 302);
        JsonObject exam = new JsonObject();
        exam.addProperty("id", 912);
        exam.addProperty("classId", 301);
        exam.addProperty("tpyId", 202);
        exam.addProperty("date", secondsAt(LocalDate.now().plusDays(3), 9));
        exam.addProperty("course_name", "Science");
        exam.addProperty("title", "Science");
        exam.addProperty("type", 1);
        exam.addProperty("state", 1);
        ServerStore.add(run.server, "monthlyTimetable", exam);
        // the next sync drops exam 911 and its reminder
        assertEquals(ListenableWorker.Result.success(), runEnqueued("tagdemo:101:unSeenNotification"));
        assertEquals(WorkInfo.State.CANCELLED, wm.getWorkInfosForUniqueWork("MT-demo-911").get(10, TimeUnit.SECONDS).get(0).getState());
    }

    @Test
    public void aTokenThatLogoutCouldNotRemoveIsRemovedLater() throws Exception {
        run.logIn("demo-1001");
        Person sara = SQLite.select().from(Person.class).querySingle();
        // The session row with this token shows the token is live on the server before the logout
        // work runs.
        assertTrue(ServerStore.rows(run.server, "sessions").stream().anyMatch(x -> sara.getToken().equals(x.get("token").getAsString())));
        // Schedules the logout for school demo with the person's token and id; 201 and 1 are
        // passed as the worker's remaining arguments.
        LogoutWorker.Companion.schedule("demo", sara.getToken(), sara.getId(), 201, 1);
        // The logout work is looked up by the worker's class name as its tag.
        assertEquals(ListenableWorker.Result.success(), runEnqueued(LogoutWorker.class.getName()));
        assertTrue(ServerStore.rows(run.server, "sessions").stream().noneMatch(x -> sara.getToken().equals(x.get("token").getAsString())));
    }

    @Test
    public void attendanceSavedOfflineIsUploadedLater() throws Exception {
        run.logIn("demo-2002");
        Person tariq = SQLite.select().from(Person.class).querySingle();
        // The attendance row count before the upload, so exactly one new row can be checked.
        int before = ServerStore.rows(run.server, "attendances").size();
        // what StudentAbViewModel.savingOffline stores and schedules
        OfflineAttendanceItem item = new OfflineAttendanceItem();
        // The id and dates come from the clock: the id in milliseconds, reldate and createdDate in
        // epoch seconds.
        item.id = System.currentTimeMillis();
        item.details = "Ill";
        item.spyid = 201;
        item.tpyid = 202;
        item.type = 1;
        item.stuffname = tariq.getName();
        item.reldate = System.currentTimeMillis() / 1000;
        item.createdDate = System.currentTimeMillis() / 1000;
        item.lessons = 1;
        item.scId = "demo";
        item.save();
        // Schedules the upload for school demo, with the teacher's token and ids 202 and 201.
        AttendanceOfflineWorker.Companion.schedule("demo", 202L, 201, tariq.getToken());
        assertEquals(ListenableWorker.Result.success(), runEnqueued("attendance"));
        // The upload must add exactly one server row and empty the local offline table, so the
        // item is not sent twice.
        assertEquals(before + 1, ServerStore.rows(run.server, "attendances").size());
        assertTrue(SQLite.select().from(OfflineAttendanceItem.class).queryList().isEmpty());
    }
}
