package iq.ixnolio.smartschools.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.service.NotificationMessagingHandler;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassExamsFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassesFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMExamMarksFragment;
import iq.ixnolio.smartschools.staff.hw.CCsFragment;
import iq.ixnolio.smartschools.staff.hw.HomeworksFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswerFragment;
import iq.ixnolio.smartschools.staff.hw.HwAnswersFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturePagesFragment;
import iq.ixnolio.smartschools.staff.lectures.LectureReportsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesCCsFragment;
import iq.ixnolio.smartschools.staff.lectures.LecturesFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The teacher's lesson jobs (homework, lectures, exams, a tapped notification) from the launcher, logged in
 * with the seeded teacher's code against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherLessonJobsTest {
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

    private List<JsonObject> stored(String collection) {
        return ServerStore.rows(run.server, collection);
    }

    /** The nearest parent of the shown text that a user can press (long: long-press) on. */
    private View row(String text, boolean longPress) {
        View v = run.byText(text);
        if (v == null) throw new AssertionError("no " + text + " in " + run.texts());
        while (!(longPress ? v.isLongClickable() : v.isClickable()) && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private void longPress(String text) {
        row(text, true).performLongClick();
        run.settle();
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
    public void t13AHomeworkIsListedAndDeleted() {
        assertEquals(CCsFragment.class, section("Homework").getClass());
        clickRow("Grade 5 A", "Mathematics");
        assertEquals(HomeworksFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Fractions"));
        longPress("Fractions");
        run.click("delete");
        run.clickText("نعم");
        assertTrue(stored("homeworks").isEmpty());
    }

    @Test
    public void t14AnAnswerIsReviewedAndCommented() {
        section("Homework");
        clickRow("Grade 5 A", "Mathematics");
        run.clickText("Fractions");
        assertEquals(HwAnswersFragment.class, top().getClass());
        run.clickText("Sara Student");
        assertEquals(HwAnswerFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("1/2 + 1/4 = 3/4"));
        run.type("comment", "Well done");
        run.click("submit");
        run.clickText("نعم");
        assertEquals("Well done", stored("hwAnswers").get(0).get("teacher_comment").getAsString());
    }

    @Test
    public void t15ALectureIsListedAndHidden() {
        assertEquals(LecturesCCsFragment.class, section("Lectures").getClass());
        run.clickText("Science");
        assertEquals(LecturesFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Plants"));
        longPress("Plants");
        run.click("hide");
        assertEquals(0, stored("lectures").get(0).get("visible").getAsInt());
    }

    @Test
    public void t16ALectureShowsItsPages() {
        section("Lectures");
        run.clickText("Science");
        run.clickText("Plants");
        assertEquals(LecturePagesFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("2"));
    }

    @Test
    public void t17ALectureOpensItsReports() {
        section("Lectures");
        run.clickText("Science");
        longPress("Plants");
        run.click("reports");
        assertEquals(LectureReportsFragment.class, top().getClass());
        assertEquals("2", ((TextView) run.byId("allStudentsCount")).getText().toString());
        assertEquals("1", ((TextView) run.byId("openedStudentsCount")).getText().toString());
        assertEquals("0", ((TextView) run.byId("finishedStudentsCount")).getText().toString());
    }

    @Test
    public void t20AMarkIsEnteredForAStudent() {
        assertEquals(EMClassesFragment.class, section("Exams and marks").getClass());
        clickRow("Grade 5 A", "Mathematics");
        assertEquals(EMClassExamsFragment.class, top().getClass());
        run.clickText("October exam");
        assertEquals(EMExamMarksFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("87"));
        run.clickText("Omar Student");
        run.click("num9");
        run.click("num2");
        run.click("btnSaveAll");
        assertTrue(stored("examMarks").toString(), stored("examMarks").stream().anyMatch(m -> m.get("spy_id").getAsLong() == 204 && m.get("mark").getAsString().equals("92")));
    }

    @Test
    public void t22ATappedHomeworkAnswerNotificationOpensTheAnswers() throws Exception {
        new NotificationMessagingHandler(run.current()).showNotification2("demo", 202, "Fractions", "Sara Student", "HomeworkAnswer",
                "{\"id\":1101,\"class_id\":301,\"class\":\"Grade 5 A\",\"courseid\":401,\"course\":\"Mathematics\"}", R.drawable.ic_homework);
        NotificationManager nm = (NotificationManager) run.current().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        run.settle();
        assertEquals(HwAnswersFragment.class, top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Fractions"));
    }
}
