/*
 * Robolectric tests of what the student's screens refuse. The cases are a homework answer that is
 * empty, unchanged or sent after the homework is locked; a quiz before its start and after its
 * end; a blank message; and a message sent after the session expires. Each test copies a server
 * collection as text with stored before the refused action and compares it afterwards, so any new
 * or changed row fails. toast checks the latest toast and then clears the shadow's record, so each
 * check sees only the toasts shown since the previous one.
 */
package iq.ixnolio.smartschools.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.LoginActivity;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment;
import iq.ixnolio.smartschools.student.fragments.MainFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment;
import iq.ixnolio.smartschools.student.fragments.QuizQuestionSingleSelectFragment;
import iq.ixnolio.smartschools.student.fragments.QuizzesFragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What the student's screens refuse and what they do on the server's error answers, from the launcher, logged in
 * with the seeded student's code against the stand-in server: nothing refused reaches the server's store.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentRulesTest {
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

    /** The toast shown since the last check ends with the text. */
    private void toast(String text) {
        // getTextOfLatestToast gives null when no toast was shown since the last reset; the
        // assertion then fails and its message shows that null.
        CharSequence shown = ShadowToast.getTextOfLatestToast();
        assertTrue(text + " not shown but " + shown, shown != null && shown.toString().endsWith(text));
        ShadowToast.reset();
    }

    private String stored(String collection) {
        // The rows' toString is the snapshot, and equal strings mean nothing was added to or
        // changed in that collection.
        return ServerStore.rows(run.server, collection).toString();
    }

    @Test
    public void aHomeworkAnswerIsRefusedWhenEmptyUnchangedOrLocked() {
        run.section("Homework");
        run.tap("Fractions");
        assertTrue(run.top() instanceof HomeworkDetailFragment);
        String saved = stored("hwAnswers"); // the seeded answer "1/2 + 1/4 = 3/4"
        // Cleared here so the log-in's toast cannot satisfy the first check.
        ShadowToast.reset();
        run.type("answer", "");
        run.click("submit");
        toast("لا توجد اجابة جديدة!");
        // The saved answer with spaces around it still counts as no new answer, so the comparison
        // ignores that padding.
        run.type("answer", " 1/2 + 1/4 = 3/4 ");
        run.click("submit");
        toast("لا توجد اجابة جديدة!");
        // The lock is set on the server alone while the screen stays open; the send then fails
        // with the server's message, and the answers stay as they were.
        run.server.set("homeworks", "id", 1101, "isActive", 0); // the teacher locks it while the screen is open
        run.type("answer", "3/4");
        run.click("submit");
        toast("the homework is locked");
        assertTrue(run.top() instanceof HomeworkDetailFragment);
        assertEquals(saved, stored("hwAnswers"));
    }

    @Test
    public void aQuizNotStartedStaysClosedAndAnEndedOnesQuestionsTakeNoAnswer() {
        // Quiz times here are in seconds, as the division by 1000 shows.
        long now = System.currentTimeMillis() / 1000;
        // With the start in one hour and the end in two, the quiz has not begun, so the tap only
        // shows a toast and the list stays on top.
        run.server.set("quizzes", "id", 1301, "start_date", now + 3600);
        run.server.set("quizzes", "id", 1301, "end_date", now + 7200);
        run.section("Quizzes");
        ShadowToast.reset();
        run.tap("Numbers quiz");
        toast("لم يبدأ الامتحان بعد, اسحب من الاعلى لتحديث الصفحة");
        assertTrue(run.top() instanceof QuizzesFragment);
        // Start and end move to fixed values 3600 apart, which the checks below need the app to
        // read as an ended quiz.
        run.server.set("quizzes", "id", 1301, "start_date", 1700000000);
        run.server.set("quizzes", "id", 1301, "end_date", 1700003600);
        String answers = stored("quizAnswers");
        run.section("Quizzes");
        run.tap("Numbers quiz");
        assertTrue(run.top() instanceof QuestionsFragment);
        assertTrue(run.texts().toString(), run.texts().contains("الدرجة")); // the score in place of the countdown
        run.tap("2 + 3 = ?");
        assertTrue(run.top() instanceof QuizQuestionSingleSelectFragment);
        // The ended quiz's question shows no submit button, and the answers on the server stay the
        // same.
        assertEquals(View.GONE, run.top().requireView().findViewById(R.id.submit).getVisibility());
        assertEquals(answers, stored("quizAnswers"));
    }

    @Test
    public void aBlankMessageIsNotSentAndAnExpiredSessionFailsTheSendThenLogsOut() throws Exception {
        run.section("Messages");
        run.tap("Tariq Teacher");
        assertTrue(run.top() instanceof MessagingFragment);
        String messages = stored("messages");
        // A message of spaces alone is not sent: the field is emptied, and the messages snapshot
        // stays unchanged.
        run.type("st_messaging_send_text", "   ");
        run.click("st_messaging_send_btn");
        assertEquals("", ((EditText) run.byId("st_messaging_send_text")).getText().toString());
        // The session's token is replaced on the server only, so the send fails with the server's
        // message and the chat stays open.
        run.server.set("sessions", "personId", 101, "token", "expired"); // the server drops the session
        ShadowToast.reset();
        run.type("st_messaging_send_text", "Hello");
        run.click("st_messaging_send_btn");
        toast("invalid token");
        assertTrue(run.top() instanceof MessagingFragment);
        assertEquals(messages, stored("messages"));
        // the side menu's closing slide, which Robolectric does not draw, ends
        ((DrawerLayout) run.current().findViewById(R.id.drawer_layout)).closeDrawer(Gravity.RIGHT, false);
        // Up to three back presses, stopping as soon as the dashboard is on top.
        for (int i = 0; i < 3 && !(run.top() instanceof MainFragment); i++) {
            run.current().onBackPressed();
            run.settle();
        }
        assertTrue(String.valueOf(run.top()), run.top() instanceof MainFragment);
        SwipeRefreshLayout dashboard = ((MainFragment) run.top()).getBinding().swipeToRefresh;
        // mListener is the SwipeRefreshLayout's private field that holds its refresh listener;
        // calling that listener does what a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(dashboard)).onRefresh(); // the user pulls to refresh
        // With the expired session, the refresh must end on the log-in screen.
        assertEquals(LoginActivity.class, run.settle().getClass());
    }
}
