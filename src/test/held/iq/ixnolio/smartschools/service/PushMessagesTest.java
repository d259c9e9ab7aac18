package iq.ixnolio.smartschools.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.activities.LockActivity;
import iq.ixnolio.smartschools.model.AcaClass;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.Spy;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.student.model.Attendance;
import iq.ixnolio.smartschools.student.model.Attendance_Table;
import iq.ixnolio.smartschools.student.model.Notification_Table;
import iq.ixnolio.smartschools.student.model.Topic;
import iq.ixnolio.smartschools.student.utils.MarkNotificationAsReadBroadcastReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes reach the app as the host hands them on: a RemoteMessage to the manifest's FirebaseMessagingService,
 * which routes it (NotificationMessagingHandler, StudentFCMChecker, TeacherFCMChecker), stores its data and posts
 * a notification whose tap opens the right screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    private FirebaseMessagingService service;
    private NotificationManager notifications;

    @Before
    public void storeAStudentAndATeacher() {
        Person student = person(101, 1);
        AcaClass grade5 = new AcaClass();
        grade5.setId(301);
        grade5.setYearId(1);
        Spy spy = new Spy();
        spy.setId(201);
        spy.setYearId(1);
        spy.setStAcaClass(grade5);
        spy.setPerson(student);
        spy.setScId("demo");
        spy.save();
        Topic wholeSchool = new Topic(701, "Whole school", "demo_all", 101, 1, 0);
        wholeSchool.setScId("demo");
        wholeSchool.save();
        Tpy tpy = new Tpy();
        tpy.setId(202);
        tpy.setPerson(person(102, 2));
        tpy.setAppState(1);
        tpy.setScId("demo");
        tpy.save();
        service = Robolectric.setupService(FirebaseMessagingService.class);
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Person person(long id, int type) {
        Person p = new Person();
        p.setId(id);
        p.setScId("demo");
        p.setType(type);
        p.setName("P" + id);
        p.save();
        return p;
    }

    private void push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        service.onMessageReceived(new RemoteMessage.Builder("demo@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification latest() {
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        assertTrue("a notification is posted", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static Intent tapOf(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void aSchoolNotificationIsStoredForTheTopicsStudentAndItsTapAndMarkAsReadWork() {
        push("scId", "demo", "to", "1", "type", "Notification",
                "payload", "{\"id\":901,\"topicid\":701,\"yearid\":1,\"type\":1,\"title\":\"Trip\",\"message\":\"Bus at 8\",\"imagenumber\":0}");
        iq.ixnolio.smartschools.student.model.Notification stored = SQLite.select()
                .from(iq.ixnolio.smartschools.student.model.Notification.class)
                .where(Notification_Table.id.eq(901L)).querySingle();
        assertNotNull(stored);
        assertEquals(201, stored.getSpyId());
        Notification posted = latest();
        Intent tap = tapOf(posted);
        assertEquals(iq.ixnolio.smartschools.student.activities.NotificationShowActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(901, tap.getLongExtra("id", 0));
        assertEquals(201, tap.getLongExtra("spyId", 0));
        // the action "mark as read" goes to the manifest's receiver, which marks the row seen and dismisses it
        PendingIntent markAsRead = posted.actions[0].actionIntent;
        Intent broadcast = shadowOf(markAsRead).getSavedIntent();
        assertEquals(MarkNotificationAsReadBroadcastReceiver.class.getName(), broadcast.getComponent().getClassName());
        new MarkNotificationAsReadBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), broadcast);
        assertTrue(SQLite.select().from(iq.ixnolio.smartschools.student.model.Notification.class)
                .where(Notification_Table.id.eq(901L)).querySingle().isSeen());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void anAbsenceIsStoredAndItsTapGoesThroughTheLockToTheStudentsAttendance() {
        push("scId", "demo", "to", "1", "type", "Attendance",
                "payload", "{\"id\":982,\"spyId\":201,\"type\":1,\"details\":\"Ill\",\"date\":1759700000}");
        Attendance a = SQLite.select().from(Attendance.class).where(Attendance_Table.id.eq(982L)).querySingle();
        assertNotNull(a);
        Intent tap = tapOf(latest());
        assertEquals(LockActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Absence", tap.getStringExtra("type"));
        assertEquals(1, tap.getIntExtra("desApp", 0));
        assertEquals(201, tap.getLongExtra("spyId", 0));
    }

    @Test
    public void anAddTopicSubscribesThePushTopicAndARemoveTopicDropsIt() {
        String topic = "{\"id\":703,\"name\":\"Trip\",\"topic\":\"demo_trip\",\"person_id\":101,\"year_id\":1}";
        push("scId", "demo", "to", "1", "type", "AddTopic", "payload", topic, "spyId", "201");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("demo_trip"));
        push("scId", "demo", "to", "1", "type", "RemoveTopic", "payload", topic, "spyId", "201");
        assertTrue(!FirebaseMessaging.getInstance().getSubscribedTopics().contains("demo_trip"));
    }

    @Test
    public void aHomeworkAnswerNotifiesTheTeacherThroughTheLockWithItsTpy() {
        push("scId", "demo", "to", "2", "type", "HomeworkAnswer",
                "payload", "{\"id\":5,\"title\":\"Fractions\",\"spyId\":201,\"studentName\":\"Sara\",\"tpyId\":202}");
        Intent tap = tapOf(latest());
        assertEquals(LockActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(202, tap.getLongExtra("tpyId", 0));
        assertEquals(2, tap.getIntExtra("desApp", 0));
    }

    @Test
    public void aTeachersNotificationOpensTheStaffNotificationScreen() {
        push("scId", "demo", "to", "2", "type", "add_topic", "tpy_id", "202", "id", "711", "topic", "demo_staff");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("demo_staff"));
        push("scId", "demo", "to", "2", "type", "Notification",
                "payload", "{\"id\":902,\"topicid\":711,\"title\":\"Meeting\",\"message\":\"At noon\"}");
        Intent tap = tapOf(latest());
        assertEquals(iq.ixnolio.smartschools.staff.notifications.NotificationShowActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(202, tap.getLongExtra("tpyId", 0));
    }

    @Test
    public void anOperationResetsTheStudentsChangeDate() {
        push("scId", "demo", "to", "1", "type", "OP", "payload", "{\"operation\":\"ResetMDate\",\"spyId\":201,\"value\":\"7\"}");
        assertEquals("7", SQLite.select().from(Spy.class).querySingle().getMDate());
    }
}
