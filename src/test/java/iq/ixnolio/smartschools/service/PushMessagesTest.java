/*
 * Delivers push data to the app's messaging service as the host would, after a log-in as a student
 * (demo-1001) or a teacher (demo-2002). Then it checks what each push type leaves behind: the rows
 * stored or deleted, the topics subscribed, the notification posted, and the activity and extras
 * its tap starts. Each push goes to a new service instance found through the manifest's
 * MESSAGING_EVENT filter. Notifications are cancelled before every push, so the helper returns
 * only that push's notification, or null when none is posted. Other tests check the push token row
 * on the server, the delivery report run through BackgroundWorkTest, and the mark-as-read
 * broadcasts and actions.
 */
package iq.ixnolio.smartschools.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.activities.LockActivity;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.Spy;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.student.model.Article;
import iq.ixnolio.smartschools.student.model.Attendance;
import iq.ixnolio.smartschools.student.model.Behavior;
import iq.ixnolio.smartschools.student.model.Mark;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.model.Quiz;
import iq.ixnolio.smartschools.student.model.Rating;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Pushes reach the logged-in app as the host hands them on: a RemoteMessage to the push service the manifest
 * registers, which routes it (NotificationMessagingHandler, StudentFCMChecker, TeacherFCMChecker), stores
 * its data and posts a notification whose tap starts the right screen; and the push token reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /**
     * One app run per test, opened in start and closed in stop.
     */
    private AppRun run;
    private NotificationManager notifications;

    @Before
    public void start() throws Exception {
        run = AppRun.start();
        // The push token is set before launch, so it is already in place when the app starts; stop
        // clears it again before closing the run.
        FirebaseMessaging.getInstance().setToken("push-token-1");
        notifications = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        run.launch();
    }

    @After
    public void stop() {
        FirebaseMessaging.getInstance().setToken(null);
        run.close();
    }

    /** Hands the push to the push service the manifest registers, as the host does; returns the notification it posted, or null. */
    private Notification push(String... keysAndValues) throws Exception {
        // Clearing earlier notifications means whatever is posted afterwards can only come from
        // this push.
        notifications.cancelAll();
        // The service is resolved through the manifest's MESSAGING_EVENT intent filter within this
        // package. The test therefore runs whichever service the app registers, created fresh for
        // each push.
        ResolveInfo ri = AppRun.app().getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(AppRun.app().getPackageName()), 0);
        com.google.firebase.messaging.FirebaseMessagingService service = (com.google.firebase.messaging.FirebaseMessagingService)
                Robolectric.buildService(Class.forName(ri.serviceInfo.name).asSubclass(android.app.Service.class)).create().get();
        Map<String, String> data = new HashMap<>();
        // Arguments alternate key and value; an odd count fails with an index out of bounds on the
        // last key.
        for (int i = 0; i < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        // A unique message id from nanoTime keeps every push distinct; the data map is the only
        // content.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setMessageId("m" + System.nanoTime()).setData(data).build());
        // Runs the main-looper work the service posted, so rows and notifications exist before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // A null return is how tests assert that a push posted nothing.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Taps the notification: the activity its intent starts, with its extras. */
    private static Intent tap(Notification n) throws Exception {
        // A missing notification fails here rather than with a null pointer below.
        assertNotNull("a notification is posted", n);
        n.contentIntent.send();
        return shadowOf(AppRun.app()).getNextStartedActivity();
    }

    private static Intent tapOpens(Notification n, Class<?> screen, String type) throws Exception {
        Intent started = tap(n);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // A null type skips the type-extra check, for screens started without one.
        if (type != null) assertEquals(type, started.getStringExtra("type"));
        return started;
    }

    private static <T> T stored(Class<T> model, long id) {
        // Queries the column named id for the given value; returns null when no row matches, which
        // tests use to check deletions.
        return SQLite.select().from(model).where(Operator.op(NameAlias.builder("id").build()).eq(id)).querySingle();
    }

    @Test
    public void theTokenReachesTheServerForEveryStoredPerson() {
        run.logIn("demo-1001");
        List<Person> persons = SQLite.select().from(Person.class).queryList();
        assertFalse(persons.isEmpty());
        // Every stored person, not only the one logging in, must have a pushTokens row pairing its
        // id with push-token-1.
        for (Person p : persons)
            assertTrue("token of " + p.getId(), ServerStore.rows(run.server, "pushTokens").stream().anyMatch(t ->
                    t.get("personId").getAsLong() == p.getId() && "push-token-1".equals(t.get("token").getAsString())));
    }

    @Test
    public void eachPushTypeForAStudentIsStoredAndNotified() throws Exception {
        run.logIn("demo-1001");
        // Short names keep the push calls readable; to is 1 in every student push here and 2 in
        // the teacher tests.
        String s = "scId", d = "demo", to = "to", one = "1", t = "type", p = "payload";

        // An Attendance push stores row 982 and opens LockActivity with type Absence; spyId 201
        // and desApp 1 travel with the tap.
        Intent absence = tapOpens(push(s, d, to, one, t, "Attendance", p, "{\"id\":982,\"spyId\":201,\"type\":1,\"details\":\"Ill\",\"date\":1759700000}"), LockActivity.class, "Absence");
        assertEquals(201, absence.getLongExtra("spyId", 0));
        assertEquals(1, absence.getIntExtra("desApp", 0));
        assertNotNull(stored(Attendance.class, 982));
        // An OP Del push for Attendance posts nothing and deletes the stored attendance of spy
        // 201.
        assertNull(push(s, d, to, one, t, "OP", p, "{\"operation\":\"Del\",\"spyId\":201,\"value\":\"Attendance\"}"));
        assertNull(stored(Attendance.class, 982));
        // ResetMDate writes the value 7 into the mDate of spy 201.
        push(s, d, to, one, t, "OP", p, "{\"operation\":\"ResetMDate\",\"spyId\":201,\"value\":\"7\"}");
        assertEquals("7", stored(Spy.class, 201).getMDate());

        Intent chat = tapOpens(push(s, d, to, one, t, "Message", p, "{\"id\":55,\"sourceid\":102,\"destid\":101,\"name\":\"Tariq\",\"yearid\":1,\"text\":\"Hello\"}"), LockActivity.class, "Message");
        assertEquals(101, chat.getLongExtra("personId", 0));
        Message message = stored(Message.class, 55);
        // A newly pushed message is stored as not yet seen.
        assertFalse(message.isSeen());
        // the host's "mark as read" for a message: the manifest's receiver marks it seen and takes the notification away
        push(s, d, to, one, t, "Message", p, "{\"id\":56,\"sourceid\":102,\"destid\":101,\"name\":\"Tariq\",\"yearid\":1,\"text\":\"Again\"}");
        // The broadcast carries the message id, school id, tag and the notification id stored on
        // message 56. Only 56 may turn seen while 55 stays unseen. The shadow's list ends empty
        // because the push before cleared every earlier notification, so only 56's was left to
        // remove.
        AppRun.app().sendBroadcast(new Intent("iq.ixnolio.alseraj.alameed.MarkMessageAsRead").setPackage(AppRun.app().getPackageName())
                .putExtra("message_id", 56L).putExtra("scid", "demo").putExtra("tag", "iq.ixnolio.alseraj.alameed.5").putExtra("id", stored(Message.class, 56).getNotificationId()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored(Message.class, 56).isSeen());
        assertFalse(stored(Message.class, 55).isSeen());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // The tap passes the article id as its id extra.
        assertEquals(1701, tapOpens(push(s, d, to, one, t, "Article", p, "{\"id\":1701,\"title\":\"Sports day\",\"content\":\"On Thursday\"}"), LockActivity.class, "Article").getLongExtra("id", 0));
        assertEquals("Sports day", stored(Article.class, 1701).getTitle());
        Notification bus = push(s, d, to, one, t, "Driver", p, "{\"type\":\"Arrived\",\"title\":\"Bus\",\"body\":\"The bus is at the door\"}");
        assertEquals("The bus is at the door", bus.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        tapOpens(bus, LockActivity.class, "Driver");

        // The Mark payload nests the exam, its course and its exam type; the mark itself is stored
        // as the string 90.
        tapOpens(push(s, d, to, one, t, "Mark", p, "{\"id\":1901,\"spyId\":201,\"mark\":\"90\",\"exam\":{\"id\":1801,\"name\":\"Monthly\",\"course\":{\"id\":1501,\"title\":\"Maths\"},\"examType\":{\"id\":1401,\"title\":\"Monthly\"}}}"), LockActivity.class, "Mark");
        assertEquals("90", stored(Mark.class, 1901).mark);
        tapOpens(push(s, d, to, one, t, "Info", p, "{\"spyId\":201,\"rating\":{\"id\":1301,\"date\":1759700000,\"rating\":\"Excellent\"}}"), LockActivity.class, "Info");
        assertNotNull(stored(Rating.class, 1301));
        // Reminder pushes take their title and message as plain data keys beside the payload; the
        // posted title must match the title key.
        for (String reminder : new String[]{"QuizReminder", "HomeworkReminder"}) {
            Notification n = push(s, d, to, one, t, reminder, p, "{\"spyId\":201}", "title", reminder + "!", "message", "Tomorrow");
            assertEquals(reminder + "!", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            tapOpens(n, LockActivity.class, reminder);
        }

        // The same topic JSON is used to subscribe and unsubscribe, with spyId sent as its own
        // key.
        String topic = "{\"id\":703,\"name\":\"Trip\",\"topic\":\"demo_trip\",\"person_id\":101,\"year_id\":1}";
        push(s, d, to, one, t, "AddTopic", p, topic, "spyId", "201");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("demo_trip"));
        push(s, d, to, one, t, "RemoveTopic", p, topic, "spyId", "201");
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("demo_trip"));

        // the topic types: a class's students (class 301 holds spy 201)
        String titled = "notification.title", body = "notification.body";
        // classId 301 is the class that holds spy 201, so these pushes apply to the logged-in
        // student.
        tapOpens(push(s, d, to, one, t, "Timetable", p, "{}", "classId", "301", titled, "Timetable", body, "Changed"), LockActivity.class, "Timetable");
        tapOpens(push(s, d, to, one, t, "MonthlyTimetable", p, "{}", "classId", "301", titled, "Exams", body, "Changed"), LockActivity.class, "MonthlyTimetable");
        tapOpens(push(s, d, to, one, t, "Calendar", p, "{}", titled, "Holiday", body, "Friday"), LockActivity.class, "Calendar");
        // classIds is a JSON array; a push applies when the student's class 301 is in it.
        tapOpens(push(s, d, to, one, t, "Lecture", p, "{\"id\":1201,\"title\":\"Fractions\"}", "classIds", "[301]"), LockActivity.class, "Lecture");
        tapOpens(push(s, d, to, one, t, "Homework", p, "{\"id\":1101,\"title\":\"Page 12\"}", "classIds", "[301]"), LockActivity.class, "Homework");
        tapOpens(push(s, d, to, one, t, "Quiz", p, "{\"id\":1001,\"title\":\"Quick quiz\"}", "classIds", "[301]"), LockActivity.class, "Quiz");
        // The stored quiz is linked to spy 201, taken from the matching class.
        assertEquals(201, stored(Quiz.class, 1001).getSpyId());
        // A lecture for class 302 only, which is not the student's class, posts nothing.
        assertNull(push(s, d, to, one, t, "Lecture", p, "{\"id\":1202,\"title\":\"Other class\"}", "classIds", "[302]"));
    }

    @Test
    public void anInfoPushWithANullRatingStoresItsBehaviorAndIsNotified() throws Exception {
        run.logIn("demo-1001");
        // A JSON null rating must not stop the behavior in the same payload from being stored and
        // notified.
        tapOpens(push("scId", "demo", "to", "1", "type", "Info", "payload",
                "{\"spyId\":201,\"rating\":null,\"behavior\":{\"id\":1311,\"date\":1759700000,\"behavior\":\"Calm\"}}"), LockActivity.class, "Info");
        assertNotNull(stored(Behavior.class, 1311));
    }

    @Test
    public void aMessagePushWithoutItsToKeyIsStoredAndNotified() throws Exception {
        run.logIn("demo-1001");
        // The same message push as above, without the to key, must still be routed as a student
        // message.
        Intent chat = tapOpens(push("scId", "demo", "type", "Message", "payload",
                "{\"id\":57,\"sourceid\":102,\"destid\":101,\"name\":\"Tariq\",\"yearid\":1,\"text\":\"Hi\"}"), LockActivity.class, "Message");
        assertEquals(101, chat.getLongExtra("personId", 0));
        assertNotNull(stored(Message.class, 57));
    }

    @Test
    public void twoTeacherNotificationsInARowEachOpenTheirOwn() throws Exception {
        run.logIn("demo-2002");
        String s = "scId", d = "demo", to = "to", two = "2", t = "type", p = "payload";
        // Teacher topic pushes use flat keys instead of a payload; subscribing to topic 711 first
        // lets the following notifications be matched to it.
        push(s, d, to, two, t, "add_topic", "tpy_id", "202", "id", "711", "topic", "demo_staff");
        Notification first = push(s, d, to, two, t, "Notification", p, "{\"id\":903,\"topicid\":711,\"title\":\"Meeting\",\"message\":\"At noon\"}");
        Notification second = push(s, d, to, two, t, "Notification", p, "{\"id\":904,\"topicid\":711,\"title\":\"Trip\",\"message\":\"On Monday\"}");
        // Tapping the later notification first, then the earlier one, shows each keeps its own id
        // instead of sharing the last one posted.
        assertEquals(904, tapOpens(second, iq.ixnolio.smartschools.staff.notifications.NotificationShowActivity.class, null).getLongExtra("id", 0));
        assertEquals(903, tapOpens(first, iq.ixnolio.smartschools.staff.notifications.NotificationShowActivity.class, null).getLongExtra("id", 0));
    }

    @Test
    public void aSchoolNotificationIsStoredOpensItsScreenReportsDeliveryAndIsMarkedRead() throws Exception {
        run.logIn("demo-1001");
        // Subscribing to topic 701 for spy 201 lets the next notification, whose topicid is 701,
        // be tied to that student.
        push("scId", "demo", "to", "1", "type", "AddTopic", "payload", "{\"id\":701,\"name\":\"Whole school\",\"topic\":\"demo_all\",\"person_id\":101,\"year_id\":1}", "spyId", "201");
        Notification posted = push("scId", "demo", "to", "1", "type", "Notification",
                "payload", "{\"id\":801,\"topicid\":701,\"yearid\":1,\"type\":1,\"title\":\"Welcome\",\"message\":\"Sunday\",\"imagenumber\":0}");
        iq.ixnolio.smartschools.student.model.Notification stored = stored(iq.ixnolio.smartschools.student.model.Notification.class, 801);
        // The spy id is not in the payload; it comes from the subscribed topic.
        assertEquals(201, stored.getSpyId());
        Intent shown = tapOpens(posted, iq.ixnolio.smartschools.student.activities.NotificationShowActivity.class, null);
        assertEquals(801, shown.getLongExtra("id", 0));
        assertEquals(201, shown.getLongExtra("spyId", 0));
        // the delivery report waits in WorkManager; run as WorkManager runs it, it reaches the server
        BackgroundWorkTest.runEnqueued("tag201.801:NotificationDelivered");
        // The server must hold a view row for notification 801 and person 101 with a deliveredAt
        // field.
        assertTrue(ServerStore.rows(run.server, "notificationViews").stream().anyMatch(v ->
                v.get("notificationId").getAsLong() == 801 && v.get("personId").getAsLong() == 101 && v.has("deliveredAt")));
        // the action "mark as read" goes to the manifest's receiver, which marks the row seen and dismisses it
        posted.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored(iq.ixnolio.smartschools.student.model.Notification.class, 801).isSeen());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void aTeachersPushesAreStoredAndOpenTheStaffScreens() throws Exception {
        run.logIn("demo-2002");
        String s = "scId", d = "demo", to = "to", two = "2", t = "type", p = "payload";
        // A teacher's homework answer opens LockActivity with tpyId 202 and desApp 2, the
        // teacher's side.
        Intent answer = tapOpens(push(s, d, to, two, t, "HomeworkAnswer", p, "{\"id\":5,\"title\":\"Fractions\",\"spyId\":201,\"studentName\":\"Sara\",\"tpyId\":202}"), LockActivity.class, "HomeworkAnswer");
        assertEquals(202, answer.getLongExtra("tpyId", 0));
        assertEquals(2, answer.getIntExtra("desApp", 0));
        // For a teacher, ResetMDate uses the spyId key to find the Tpy row 202 and sets its mDate
        // to 9.
        push(s, d, to, two, t, "OP", p, "{\"operation\":\"ResetMDate\",\"spyId\":202,\"value\":\"9\"}");
        assertEquals("9", stored(Tpy.class, 202).getMDate());

        push(s, d, to, two, t, "add_topic", "tpy_id", "202", "id", "711", "topic", "demo_staff");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("demo_staff"));
        Notification posted = push(s, d, to, two, t, "Notification", p, "{\"id\":902,\"topicid\":711,\"title\":\"Meeting\",\"message\":\"At noon\"}");
        Intent shown = tapOpens(posted, iq.ixnolio.smartschools.staff.notifications.NotificationShowActivity.class, null);
        assertEquals(202, shown.getLongExtra("tpyId", 0));
        // The stored staff notification is linked to tpy 202 through the subscribed staff topic.
        assertEquals(202, stored(iq.ixnolio.smartschools.staff.model.Notification.class, 902).tpyId);
        posted.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored(iq.ixnolio.smartschools.staff.model.Notification.class, 902).seen);
        // remove_topic carries the same flat keys as add_topic plus a name, and must drop the
        // subscription.
        push(s, d, to, two, t, "remove_topic", "tpy_id", "202", "id", "711", "topic", "demo_staff", "name", "Staff");
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("demo_staff"));
    }
}
