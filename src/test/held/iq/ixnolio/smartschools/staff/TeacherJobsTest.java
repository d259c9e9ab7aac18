package iq.ixnolio.smartschools.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesFragment;
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesFragment;
import iq.ixnolio.smartschools.staff.hw.CCsFragment;
import iq.ixnolio.smartschools.staff.hw.HomeworksFragment;
import iq.ixnolio.smartschools.staff.info.InfoFragment;
import iq.ixnolio.smartschools.staff.model.TeachingClass;
import iq.ixnolio.smartschools.staff.model.TimeTableItem;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsClassesFragment;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsListFragment;
import iq.ixnolio.smartschools.staff.notifications.ReceivedNotificationsFragment;
import iq.ixnolio.smartschools.staff.timetable.MonthlyTimeTableFragment;
import iq.ixnolio.smartschools.staff.timetable.TimeTableFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The teacher's own jobs (T1, T2, T4, T9, T10, T13, T18, T19, T21) from the launcher, logged in with the seeded
 * teacher's code against the stand-in server, each ending on its screen with the seeded rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        run.launch();
        assertEquals(MainActivity.class, run.logIn("demo-2002").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    private Fragment top() {
        return ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
    }

    private Fragment section(String menuName) {
        run.openMenu();
        run.clickText(menuName);
        return top();
    }

    /** Clicks the list row that shows both texts (a class and its course), as the user picks one class-course. */
    private void clickRow(String first, String second) {
        for (View v : AppRun.views(run.current().getWindow().getDecorView())) {
            if (!(v instanceof TextView) || !v.isShown() || !first.contentEquals(((TextView) v).getText())) continue;
            View row = v;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            for (View w : AppRun.views(row)) {
                if (w instanceof TextView && second.contentEquals(((TextView) w).getText())) {
                    row.performClick();
                    run.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + first + " / " + second + " in " + run.texts());
    }

    @Test
    public void t1AndT2TheLogInSyncStoresTheTeachersClassesAndTimetable() {
        assertEquals(MainFragment.class, top().getClass());
        assertEquals(3, SQLite.select().from(TeachingClass.class).queryList().size());
        assertEquals(3, SQLite.select().from(TimeTableItem.class).queryList().size());
    }

    @Test
    public void t4TheReceivedNotificationsListTheSchoolsNotification() {
        assertEquals(ReceivedNotificationsFragment.class, section("Received notifications").getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Welcome"));
    }

    @Test
    public void t9TheAttendanceOfAStudentListsTheSeededAbsence() {
        assertEquals(AbsencesClassesFragment.class, section("Attendance").getClass());
        run.clickText("Sara Student");
        assertEquals(StudentAttendancesFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Ill"));
    }

    @Test
    public void t10And19TheTimetablesShowTheTeachersLessons() {
        assertEquals(TimeTableFragment.class, section("Timetable").getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Mathematics"));
        assertEquals(MonthlyTimeTableFragment.class, section("Monthly timetable").getClass());
        assertTrue(run.texts().toString(), run.texts().stream().anyMatch(t -> t.contains("Mathematics")));
    }

    @Test
    public void t13TheHomeworkOfAClassCourseListsTheSeededHomework() {
        assertEquals(CCsFragment.class, section("Homework").getClass());
        clickRow("Grade 5 A", "Mathematics");
        assertEquals(HomeworksFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Fractions"));
    }

    @Test
    public void t18TheProfileShowsTheTeachersName() {
        assertEquals(InfoFragment.class, section("My info").getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Tariq Teacher"));
    }

    @Test
    public void t21MyStudentsOfAClassCourseListTheClasssStudents() {
        assertEquals(MyStudentsClassesFragment.class, section("My students").getClass());
        clickRow("Grade 5 A", "Mathematics");
        assertEquals(MyStudentsListFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Sara Student"));
    }
}
