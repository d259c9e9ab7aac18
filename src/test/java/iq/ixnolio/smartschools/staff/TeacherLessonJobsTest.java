/*
 * Drives the app under Robolectric through AppRun for each teacher lesson job, with a fresh run
 * started and logged in before every test and closed after it. Each test opens a menu section and
 * walks rows down to a fragment. It then checks two things: which fragment class sits on top, and
 * what ServerStore rows the action left behind. The reports test and the notification test also
 * feed data in directly: answer rows put into the store, and a posted notification whose content
 * intent is sent.
 */
package iq.ixnolio.smartschools.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;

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
    /**
     * Replaced in logIn for every test and closed in stop, so no test sees another test's app or
     * stored rows.
     */
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        // The run is started before launch, and logIn returns the resulting activity; any other
        // class fails the setup of every test.
        run = AppRun.start();
        run.launch();
        assertEquals(MainActivity.class, run.logIn("demo-2002").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    /** The nearest parent of the shown text that a user can press (long: long-press) on. */
    private View row(String text, boolean longPress) {
        // A missing text fails at once, and the message lists every text on screen to show what
        // was there instead.
        View v = run.byText(text);
        if (v == null) throw new AssertionError("no " + text + " in " + run.texts());
        while (!(longPress ? v.isLongClickable() : v.isClickable()) && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private void longPress(String text) {
        row(text, true).performLongClick();
        // Settling lets the long-press actions appear before a test clicks one of them by id.
        run.settle();
    }

    @Test
    public void aHomeworkIsListedAndDeleted() {
        assertEquals(CCsFragment.class, run.section("Homework").getClass());
        run.clickRow("Grade 5 A", "Mathematics");
        assertEquals(HomeworksFragment.class, run.top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Fractions"));
        longPress("Fractions");
        run.click("delete");
        run.clickText("نعم");
        // The table is expected empty after one delete, so this holds only while the homework just
        // deleted is the only stored homework.
        assertTrue(run.stored("homeworks").isEmpty());
    }

    @Test
    public void anAnswerIsReviewedAndCommented() {
        run.section("Homework");
        run.clickRow("Grade 5 A", "Mathematics");
        run.clickText("Fractions");
        assertEquals(HwAnswersFragment.class, run.top().getClass());
        // the answers follow the homework's header: scroll down to them
        RecyclerView answers = ((EasyRecyclerView) run.top().requireView().findViewById(R.id.list)).getRecyclerView();
        // RecyclerView lays out only the rows in view, so the last answer row must be scrolled in
        // before byText can find it.
        answers.scrollToPosition(answers.getAdapter().getItemCount() - 1);
        run.settle();
        run.clickText("Sara Student");
        assertEquals(HwAnswerFragment.class, run.top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("1/2 + 1/4 = 3/4"));
        run.type("comment", "Well done");
        run.click("submit");
        run.clickText("نعم");
        // Reads the first stored answer, which must be the one just commented for this to hold.
        assertEquals("Well done", run.stored("hwAnswers").get(0).get("teacher_comment").getAsString());
    }

    @Test
    public void aLectureIsListedAndHidden() {
        assertEquals(LecturesCCsFragment.class, run.section("Lectures").getClass());
        run.clickText("Science");
        assertEquals(LecturesFragment.class, run.top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Plants"));
        longPress("Plants");
        run.click("hide");
        // Hiding is checked on the stored row: its visible flag becomes 0.
        assertEquals(0, run.stored("lectures").get(0).get("visible").getAsInt());
    }

    @Test
    public void aLectureShowsItsPages() {
        run.section("Lectures");
        run.clickText("Science");
        run.clickText("Plants");
        assertEquals(LecturePagesFragment.class, run.top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("2"));
    }

    @Test
    public void aLectureOpensItsReports() {
        // Omar's phone answered every page of the lecture (stored as the student's answer route stores it)
        for (JsonObject page : run.stored("lecturePages")) {
            JsonObject a = new JsonObject();
            a.add("pageId", page.get("id"));
            a.addProperty("spyId", 204);
            a.addProperty("date", "2025-10-14 10:00:00");
            // a choice page's answer comes as the chosen choice's id, without a text (the second choice: Darkness, Leaf)
            JsonArray chosen = new JsonArray();
            // For a page with choices, the answer is the id of the choice at index 1. Other pages
            // get an empty choiceIds array.
            if (page.has("choices")) chosen.add(page.getAsJsonArray("choices").get(1).getAsJsonObject().get("id"));
            a.add("choiceIds", chosen);
            // Only a page without chosen ids gets the text "Rose". For a choice page, Gson stores
            // the null as a JSON null.
            a.addProperty("answer", chosen.isEmpty() ? "Rose" : null);
            a.addProperty("iscorrect", 0);
            ServerStore.add(run.server, "lectureAnswers", a);
        }
        run.section("Lectures");
        run.clickText("Science");
        longPress("Plants");
        run.click("reports");
        assertEquals(LectureReportsFragment.class, run.top().getClass());
        assertEquals("2", ((TextView) run.byId("allStudentsCount")).getText().toString());
        assertEquals("2", ((TextView) run.byId("openedStudentsCount")).getText().toString());
        assertEquals("1", ((TextView) run.byId("finishedStudentsCount")).getText().toString());
        // the pages tab: scroll to the single-choice page (the 8th) and open its answers
        run.tap("الصفحات");
        ((RecyclerView) row("صفحة مرنة", false).getParent()).scrollToPosition(7);
        run.settle();
        run.clickRow("8", "سؤال خيار واحد");
        // Darkness is the choice picked for choice pages above, so the page's answers list shows
        // it.
        run.see("Darkness");
    }

    @Test
    public void aMarkIsEnteredForAStudent() {
        assertEquals(EMClassesFragment.class, run.section("Exams and marks").getClass());
        run.clickRow("Grade 5 A", "Mathematics");
        assertEquals(EMClassExamsFragment.class, run.top().getClass());
        run.clickText("October exam");
        assertEquals(EMExamMarksFragment.class, run.top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("87"));
        run.clickText("Omar Student");
        run.click("num9");
        run.click("num2");
        // back closes the keypad sheet, which shows the save button again (the menu's closing slide ends on a frame Robolectric does not draw)
        ((DrawerLayout) run.current().findViewById(R.id.drawer_layout)).closeDrawer(Gravity.RIGHT, false);
        run.current().onBackPressed();
        run.settle();
        run.click("btnSaveAll");
        // anyMatch lets other stored marks exist; only a row for spy_id 204 with mark "92" (the
        // two keypad digits) has to be there.
        assertTrue(run.stored("examMarks").toString(), run.stored("examMarks").stream().anyMatch(m -> m.get("spy_id").getAsLong() == 204 && m.get("mark").getAsString().equals("92")));
    }

    @Test
    public void aTappedHomeworkAnswerNotificationOpensTheAnswers() throws Exception {
        // The JSON payload carries the class and course ids and names that the notification's tap
        // hands to the app.
        new NotificationMessagingHandler(run.current()).showNotification2("demo", 202, "Fractions", "Sara Student", "HomeworkAnswer",
                "{\"id\":1101,\"class_id\":301,\"class\":\"Grade 5 A\",\"courseid\":401,\"course\":\"Mathematics\"}", R.drawable.ic_homework);
        NotificationManager nm = (NotificationManager) run.current().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Sending the first posted notification's content intent acts as the user's tap. It is the
        // only one this test posts.
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        run.settle();
        assertEquals(HwAnswersFragment.class, run.top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("Fractions"));
    }
}
