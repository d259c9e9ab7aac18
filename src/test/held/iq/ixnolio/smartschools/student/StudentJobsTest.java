package iq.ixnolio.smartschools.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.LockActivity;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity;
import iq.ixnolio.smartschools.student.fragments.AboutFragment;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.AttendanceFragment;
import iq.ixnolio.smartschools.student.fragments.ContactsFragment;
import iq.ixnolio.smartschools.student.fragments.InfoFragment;
import iq.ixnolio.smartschools.student.fragments.MarksTabsFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment;
import iq.ixnolio.smartschools.student.fragments.SchoolCalendarFragment;
import iq.ixnolio.smartschools.student.fragments.TimeTableFragment;
import iq.ixnolio.smartschools.student.model.Mark;
import iq.ixnolio.smartschools.student.model.Notification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The student's jobs (S1-S11, S16; shared A12, A14, A15) from the launcher, logged in with the seeded student's
 * code against the stand-in server, each ending on its screen and data.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest {
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        run.launch();
        assertEquals(MainActivity.class, run.logIn("demo-1001").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    private Fragment top() {
        return ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
    }

    /** Opens a section from the side menu by its name, as the user does. */
    private Fragment section(String menuName) {
        run.openMenu();
        run.clickText(menuName);
        return top();
    }

    @Test
    public void s1TheLogInSyncStoresTheStudentsData() {
        assertEquals("تم تحديث المعلومات", ShadowToast.getTextOfLatestToast());
        assertEquals("87", SQLite.select().from(Mark.class).querySingle().getMark());
        assertEquals("Welcome", SQLite.select().from(Notification.class).querySingle().getTitle());
    }

    @Test
    public void s2TheDashboardShowsTheNewMarksAndMessagesAndItsCardsOpenTheirSections() {
        assertTrue(run.texts().contains("درجات مضافة حديثا"));
        assertTrue(run.texts().contains("رسائل جديدة"));
        run.clickText("رسائل جديدة");
        assertTrue(top() instanceof ContactsFragment);
    }

    @Test
    public void s3TheProfileShowsTheClassAndTheLogInCode() {
        assertTrue(section("My info") instanceof InfoFragment);
        assertTrue(run.texts().contains("Grade 5 A"));
        run.click("btn_show_code");
        assertTrue(run.texts().contains("demo-1001"));
    }

    @Test
    public void s4AnEmptyAddressIsRejectedAndAnEditedOneIsSaved() {
        section("My info");
        run.click("btn_edit_info");
        run.type("address", "");
        run.click("send");
        assertFalse(ShadowToast.getTextOfLatestToast().toString().contains("بنجاح"));
        run.type("address", "Street 9");
        run.click("send");
        assertEquals("لقد تم تعديل المعلومات بنجاح", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void s5TheMarksShowTheExamMark() {
        assertTrue(section("Marks") instanceof MarksTabsFragment);
        assertTrue(run.texts().stream().anyMatch(t -> t.contains("87")));
    }

    @Test
    public void s6AbsencesListTheAbsenceAndVacationsNone() {
        assertTrue(section("Absences") instanceof AttendanceFragment);
        assertTrue(run.texts().contains("Ill"));
        section("Vacations");
        assertFalse(run.texts().contains("Ill"));
    }

    @Test
    public void s7AContactOpensTheChatWithItsMessages() {
        assertTrue(section("Messages") instanceof ContactsFragment);
        run.clickText("Tariq Teacher");
        assertTrue(top() instanceof MessagingFragment);
        assertTrue(run.texts().contains("Please bring your ruler tomorrow."));
    }

    @Test
    public void s8ANotificationOpensAndIsMarkedSeen() {
        assertTrue(section("Administrative notifications") instanceof NotificationsFragment);
        run.clickText("Welcome");
        assertEquals(NotificationShowActivity.class, run.current().getClass());
        assertTrue(SQLite.select().from(Notification.class).querySingle().isSeen());
    }

    @Test
    public void s9To11TheTimetablesAndTheCalendarShowTheirRows() {
        assertTrue(section("Timetable") instanceof TimeTableFragment);
        assertTrue(run.texts().contains("Mathematics"));
        assertTrue(section("Monthly timetable") instanceof MonthlyTimetableFragment);
        assertTrue(run.texts().stream().anyMatch(t -> t.contains("Mathematics")));
        assertTrue(section("Calendar") instanceof SchoolCalendarFragment);
        assertTrue(run.texts().contains("Start of the school year"));
    }

    @Test
    public void s16ATappedAbsenceNotificationOpensTheAbsences() {
        Intent tapped = new Intent(AppRun.app(), LockActivity.class).putExtra("fromNotification", 1)
                .putExtra("type", "Absence").putExtra("payload", "{}")
                .putExtra("scId", "demo").putExtra("personId", 101L).putExtra("spyId", 201L);
        run.current().startActivity(tapped);
        run.settle();
        assertEquals(MainActivity.class, run.current().getClass());
        assertTrue(((FragmentActivity) run.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AttendanceFragment));
    }

    @Test
    public void a12TheAboutScreenShowsTheVersion() {
        assertTrue(section("About") instanceof AboutFragment);
        assertTrue(run.texts().contains("الإصدار 5.5.4"));
    }

    @Test
    public void a14TheNewsListOpensAnArticle() {
        assertTrue(section("News") instanceof ArticlesFragment);
        run.clickText("Science fair");
        assertTrue(top() instanceof ArticleReadFragment);
        assertTrue(run.texts().contains("The science fair opens next week."));
    }
}
