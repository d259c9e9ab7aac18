/*
 * Drives the teacher's quiz screens under Robolectric, logged in with a teacher code, then checks
 * what the server store holds and which toast was shown last. Each test navigates the Quizzes
 * section by clicks and typing: it creates, edits, duplicates, deletes or extends a quiz, or
 * changes the degree of a student's answer. Helpers look up a stored quiz or answer, build
 * questions and answer rows in the editor, long-press list rows, and walk the date and time
 * pickers. Several tests first rewrite seeded server rows with run.server.set, so that dates or
 * ownership steer the app onto the branch under test. logIn creates a fresh AppRun before every
 * test and stop closes it afterwards.
 */
package iq.ixnolio.smartschools.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.quizzes.AddQuizFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizResultsFragment;
import iq.ixnolio.smartschools.staff.quizzes.QuizzesFragment;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The teacher's quiz jobs (create, edit, duplicate, extend, delete; results and a changed degree) from the
 * launcher, logged in with the seeded teacher's code against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherQuizJobsTest {
    /**
     * The session of the running test, which logIn replaces before every test.
     */
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        // MainActivity has no import, so it resolves to the staff package's own class; the
        // assertion checks that the teacher code lands there.
        run = AppRun.start();
        run.launch();
        assertEquals(MainActivity.class, run.logIn("demo-2002").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    /**
     * Takes the first stored quiz whose title matches exactly, so when two quizzes share a title
     * the store's order decides which is returned. A missing title fails with the whole stored
     * list in the message.
     */
    private JsonObject storedQuiz(String title) {
        return run.stored("quizzes").stream().filter(q -> q.get("title").getAsString().equals(title)).findFirst()
                .orElseThrow(() -> new AssertionError("no quiz " + title + " in " + run.stored("quizzes")));
    }

    /**
     * orElseThrow without a supplier throws NoSuchElementException, so a missing id fails the test
     * without listing the rows.
     */
    private JsonObject storedAnswer(long id) {
        return run.stored("quizAnswers").stream().filter(a -> a.get("id").getAsLong() == id).findFirst().orElseThrow();
    }

    /** Long-presses the row of the list on top that shows the text (the form below keeps a field with the same text). */
    private void longPress(String text) {
        View v = null;
        // Keeps the last shown TextView with that text rather than the first, so the view reached
        // later in the walk wins; hidden views are skipped through isShown.
        for (View w : AppRun.views(run.top().requireView()))
            if (w instanceof TextView && w.isShown() && text.contentEquals(((TextView) w).getText())) v = w;
        if (v == null) throw new AssertionError("no " + text + " in " + run.texts());
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        run.settle();
    }

    /** Opens the question dialog and fills its type (0 single .. 5 file), title and degree. */
    private void newQuestion(int type, String title) {
        run.click("addQuestion");
        ((Spinner) run.byId("typeSpinner")).setSelection(type);
        run.settle(300);
        run.type("questionTitle", title);
        run.type("questionDegree", "1");
    }

    /** Adds an answer row to the choice question and types its text; a correct one is ticked. */
    private void addChoice(String answer, boolean correct) {
        AppRun.reachable(run.byId("addAnswer"), "addAnswer").performClick();
        run.settle(300);
        RecyclerView list = (RecyclerView) run.byId("list");
        // The new row is taken at the adapter's last position, which relies on answers being
        // appended at the end.
        View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        EditText text = row.findViewById(R.id.text);
        text.requestFocus();
        text.setText(answer);
        // Only a correct answer is ticked, so an untouched row stays a wrong choice.
        if (correct) AppRun.reachable(row.findViewById(R.id.checkboxContainer), "checkboxContainer").performClick();
    }

    /** The last toast shown: an info (\u2139) or error (\u2716) mark, then the text. */
    private static void toasted(String markAndText) {
        // String.valueOf turns a missing toast (null) into the text "null", so the test fails on a
        // plain mismatch instead of a NullPointerException.
        assertEquals(markAndText, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the quiz's extend dialog, picks the day that many days from today at this hour and minute, and submits. */
    private void extendBy(int days) {
        run.click("extend");
        run.click("dateString");
        // The day is counted from now and keeps the current hour and minute, so extendBy(1) at
        // 10:15 picks tomorrow at 10:15.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = (DatePickerDialog) run.top().getChildFragmentManager().findFragmentByTag("DatePickerDialog");
        // Selects the day through the picker's own callback rather than by tapping a cell in the
        // month grid.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The first OK accepts the date and the second accepts the time picker that follows it.
        run.click("mdtp_ok");
        run.click("mdtp_ok");
        run.click("submit");
    }

    /**
     * Returns the first question of the given type and fails with the whole quiz when there is
     * none.
     */
    private static JsonObject question(JsonObject quiz, String type) {
        for (var q : quiz.getAsJsonArray("questions"))
            if (q.getAsJsonObject().get("type").getAsString().equals(type)) return q.getAsJsonObject();
        throw new AssertionError("no " + type + " question in " + quiz);
    }

    /**
     * Gives each answer followed by "+" when correct equals 1 and "-" otherwise; for the answers 4
     * (correct) and 5 it builds "4+ 5- ", and trim removes the last space.
     */
    private static String choices(JsonObject question) {
        StringBuilder out = new StringBuilder();
        for (var a : question.getAsJsonArray("answers"))
            out.append(a.getAsJsonObject().get("answer").getAsString()).append(a.getAsJsonObject().get("correct").getAsInt() == 1 ? "+ " : "- ");
        return out.toString().trim();
    }

    @Test
    public void aQuizWithAQuestionOfEachTypeIsCreated() {
        run.section("Quizzes");
        run.click("fab");
        assertEquals(AddQuizFragment.class, run.top().getClass());
        run.type("quizTitle", "Weekly quiz");
        run.type("quizDescription", "Chapter 3");
        run.type("maxDegree", "6");
        // Each date field opens a date picker and then a time picker, and pressing OK on both
        // keeps their preset values.
        run.click("startDateContainer");
        run.click("mdtp_ok");
        run.click("mdtp_ok");
        run.click("endDateContainer");
        run.click("mdtp_ok");
        run.click("mdtp_ok");
        // Spinner indexes 0 to 5 give one question of each type; the file question at index 5
        // needs no correct answer.
        newQuestion(0, "2 + 2 = ?");
        addChoice("4", true);
        addChoice("5", false);
        run.click("submit");
        newQuestion(1, "Which are odd?");
        addChoice("3", true);
        addChoice("6", false);
        addChoice("9", true);
        run.click("submit");
        newQuestion(2, "Ten as a number");
        run.type("numberCorrectAnswer", "10");
        run.click("submit");
        newQuestion(3, "Nine, [ten], eleven");
        run.type("blankCorrectAnswer", "ten");
        run.click("submit");
        newQuestion(4, "Write ten in words");
        run.type("textCorrectAnswer", "ten");
        run.click("submit");
        newQuestion(5, "Upload your drawing");
        run.click("submit");
        run.click("classContainer");
        run.clickText("Grade 5 B");
        // Two submits and the confirming text are needed before the quiz reaches the server.
        run.click("submit");
        run.click("submit");
        run.clickText("نعم");
        JsonObject quiz = storedQuiz("Weekly quiz");
        assertEquals(6, quiz.getAsJsonArray("questions").size());
        // The chosen class is stored as a JSON array holding one class id.
        assertEquals("[302]", quiz.get("classIds").toString());
        assertEquals("4+ 5-", choices(question(quiz, "SINGLE_CHOICE")));
        assertEquals("3+ 6- 9+", choices(question(quiz, "MULTI_CHOICE")));
        assertEquals("10", question(quiz, "NUMBER").getAsJsonArray("answers").get(0).getAsJsonObject().get("answer").getAsString());
    }

    @Test
    public void aQuizIsEdited() {
        // the school's seeded quiz, moved to start in an hour (a quiz that has not started can be edited)
        long now = System.currentTimeMillis() / 1000;
        run.server.set("quizzes", "id", 1301, "start_date", now + 3600);
        run.server.set("quizzes", "id", 1301, "end_date", now + 7200);
        assertEquals(QuizzesFragment.class, run.section("Quizzes").getClass());
        run.clickText("Numbers quiz");
        assertEquals(AddQuizFragment.class, run.top().getClass());
        // the reopened quiz shows its choice questions' answers
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("2 اجابة", "3 اجابة")));
        run.type("quizTitle", "Numbers quiz, revised");
        run.click("submit");
        run.clickText("نعم");
        // One stored quiz means the edit replaced quiz 1301 instead of adding a second row.
        assertEquals(1, run.stored("quizzes").size());
        JsonObject edited = storedQuiz("Numbers quiz, revised");
        assertEquals(1301, edited.get("id").getAsLong());
        assertEquals(6, edited.getAsJsonArray("questions").size());
        // the edit sent the questions with their answers
        assertEquals("5+ 6-", choices(question(edited, "SINGLE_CHOICE")));
        assertEquals("4+ 7- 8+", choices(question(edited, "MULTI_CHOICE")));
        assertEquals("4+", choices(question(edited, "NUMBER")));
    }

    @Test
    public void aQuizIsDuplicatedAndTheCopyDeleted() {
        run.section("Quizzes");
        // Long-pressing the row opens the menu that holds duplicate and delete.
        longPress("Numbers quiz");
        run.click("duplicate");
        assertEquals(AddQuizFragment.class, run.top().getClass());
        run.click("submit");
        run.clickText("نعم");
        assertEquals(2, run.stored("quizzes").size());
        // The copy is told apart from the seeded quiz only by its id, since it keeps the same
        // title.
        JsonObject copy = run.stored("quizzes").stream().filter(q -> q.get("id").getAsLong() != 1301).findFirst().orElseThrow();
        assertEquals("Numbers quiz", copy.get("title").getAsString());
        assertEquals(6, copy.getAsJsonArray("questions").size());
        assertNotEquals(1311, copy.getAsJsonArray("questions").get(0).getAsJsonObject().get("id").getAsLong());
        // the toolbar's back arrow: back to the list, which shows the copy too
        run.click("st_toolbar_menu_toggle");
        assertEquals(QuizzesFragment.class, run.top().getClass());
        // The list now shows two rows with this title, and longPress takes the last one it finds;
        // the test only checks that one quiz remains.
        longPress("Numbers quiz");
        run.click("delete");
        run.clickText("نعم");
        assertEquals(1, run.stored("quizzes").size());
    }

    @Test
    public void aStartedQuizIsExtended() {
        run.section("Quizzes");
        run.clickText("Numbers quiz");
        run.click("extend");
        run.click("dateString");
        // the user taps tomorrow's day in the month, then OK, then OK on the time (now)
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog picker = (DatePickerDialog) run.top().getChildFragmentManager().findFragmentByTag("DatePickerDialog");
        picker.onDayOfMonthSelected(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        run.click("mdtp_ok");
        run.click("mdtp_ok");
        run.click("submit");
        // Tomorrow at the same time is about 24 hours away, and the window from 23 to 25 hours
        // allows for the seconds spent in the test and for a day that is an hour longer or
        // shorter.
        long end = storedQuiz("Numbers quiz").get("end_date").getAsLong();
        long now = System.currentTimeMillis() / 1000;
        assertTrue("end " + end, end > now + 23 * 3600 && end < now + 25 * 3600);
    }

    @Test
    public void aFinishedQuizShowsItsResultsAndADegreeIsChanged() {
        run.section("Quizzes");
        run.clickText("Numbers quiz");
        // For the seeded quiz, submit leads to its results rather than back to the list, as the
        // next assertion checks.
        run.click("submit");
        assertEquals(QuizResultsFragment.class, run.top().getClass());
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Sara Student", "1")));
        run.clickText("Sara Student");
        View v = run.byText("Which numbers are even?");
        if (v == null) throw new AssertionError("the row did not open its questions: " + run.texts());
        while (v.findViewById(R.id.changeDegreeButton) == null) v = (View) v.getParent();
        AppRun.reachable(v.findViewById(R.id.changeDegreeButton), "changeDegreeButton").performClick();
        run.settle();
        run.type("degree", "1");
        run.click("submit");
        JsonObject answer = storedAnswer(1332);
        assertEquals(1.0, answer.get("degree").getAsDouble(), 0.001);
        assertTrue(run.texts().toString(), run.texts().contains("2"));
    }

    @Test
    public void theQuizFormAndTheQuestionEditorRefuseWhatIsMissing() {
        run.section("Quizzes");
        run.click("fab");
        // An empty form is refused first; each later step fills one more gap and meets the next
        // refusal, in the order the form checks them.
        run.click("submit");
        toasted("\u2139 يرجى ملئ جميع الحقول");
        run.type("quizTitle", "Weekly quiz");
        run.type("quizDescription", "Chapter 3");
        run.type("maxDegree", "1");
        run.click("submit");
        toasted("\u2139 يرجى اضافة اسئلة");
        newQuestion(0, "2 + 2 = ?");
        addChoice("4", false);
        run.click("submit");
        toasted("\u2139 يجب اضافة خيارين او اكثر");
        addChoice("5", false);
        run.click("submit");
        toasted("\u2139 يجب تحديد اجابة صحيحة في حالة التصحيح التلقائي");
        AddQuizFragment form = (AddQuizFragment) run.top();
        // The editor is still open after the refusal and no question has been added to the quiz
        // form.
        assertTrue("the editor closed", run.byId("typeSpinner") != null);
        assertEquals(0, form.getAdapter().getCount());
        // "4" ticked as the correct answer: the question is taken, but the quiz has no class yet
        RecyclerView answers = (RecyclerView) run.byId("list");
        AppRun.reachable(answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxContainer), "checkboxContainer").performClick();
        run.click("submit");
        assertEquals(1, form.getAdapter().getCount());
        run.click("submit");
        // With a question but no class, the form is refused again and stays on top.
        toasted("\u2139 يرجى تحديد صف واحد على الاقل");
        assertEquals(AddQuizFragment.class, run.top().getClass());
        // Only the seeded quiz is stored, so none of the refused forms reached the server.
        assertEquals(1, run.stored("quizzes").size());
    }

    @Test
    public void anEndBeforeNowOrBeforeTheQuizsEndIsRefusedAndTheServersRefusalKeepsTheEnd() {
        // the seeded quiz, started an hour ago, ends in three days
        long now = System.currentTimeMillis() / 1000;
        long end = now + 3 * 86400;
        run.server.set("quizzes", "id", 1301, "start_date", now - 3600);
        run.server.set("quizzes", "id", 1301, "end_date", end);
        run.section("Quizzes");
        run.clickText("Numbers quiz");
        String shown = ((TextView) run.byId("endDate")).getText().toString();
        // Today at the current hour and minute falls no later than now, so it is refused as lying
        // before now.
        extendBy(0);
        toasted("\u2716 لا يمكن جعل تاريخ الانتهاء قبل الوقت الحالي");
        // Tomorrow is later than now but earlier than the end three days ahead, so it is refused
        // as lying before the current end.
        extendBy(1);
        toasted("\u2716 لا يمكن جعل تاريخ الانتهاء قبل تاريخ الانتهاء الحالي");
        // Neither refusal changed the end stored on the server.
        assertEquals(end, storedQuiz("Numbers quiz").get("end_date").getAsLong());
        // the school office has meanwhile deleted the quiz (it keeps another id): the server refuses a later end
        run.server.set("quizzes", "id", 1301, "id", 1399);
        // Five days ahead passes both checks in the app, so the refusal comes from the server.
        extendBy(5);
        toasted("\u2716 no such quiz");
        // After the server's refusal, the screen still shows the end date it showed before any
        // extension.
        assertEquals(shown, ((TextView) run.byId("endDate")).getText().toString());
        assertEquals(end, storedQuiz("Numbers quiz").get("end_date").getAsLong());
    }

    @Test
    public void aDegreeAboveTheQuestionsWeightIsRefusedAndTheServersRefusalShown() {
        openDegreeDialog();
        // the question weighs 1
        run.type("degree", "5");
        run.click("submit");
        // Refused in the app: the dialog stays open, so the same dialog is used again below.
        toasted("\u2716 \u0627\u0644\u062f\u0631\u062c\u0629 \u0627\u0643\u0628\u0631 \u0645\u0646 \u062f\u0631\u062c\u0629 \u0627\u0644\u0633\u0624\u0627\u0644!");
        assertTrue("the dialog closed", run.byId("degree") != null);
        // the server no longer holds this answer (the office moved it to another student): it refuses
        run.server.set("quizAnswers", "id", 1332, "spyId", 299);
        run.type("degree", "1");
        run.click("submit");
        toasted("\u2716 no such answer");
        assertTrue("the dialog closed", run.byId("degree") != null);
        JsonObject answer = storedAnswer(1332);
        // The refused degree left the stored answer's degree at 0.
        assertEquals(0.0, answer.get("degree").getAsDouble(), 0.001);
    }

    /** Opens the results of the seeded quiz and the degree dialog of Sara's answer to the even-numbers question. */
    private void openDegreeDialog() {
        run.section("Quizzes");
        run.clickText("Numbers quiz");
        run.click("submit");
        run.clickText("Sara Student");
        // Same steps as in the results test: find the question, climb to its row and press its
        // change-degree button.
        View v = run.byText("Which numbers are even?");
        if (v == null) throw new AssertionError("the row did not open its questions: " + run.texts());
        while (v.findViewById(R.id.changeDegreeButton) == null) v = (View) v.getParent();
        AppRun.reachable(v.findViewById(R.id.changeDegreeButton), "changeDegreeButton").performClick();
        run.settle();
    }

    @Test
    public void aDegreeTheServerRefusedIsSentAgain() {
        openDegreeDialog();
        // the office has moved the answer to another student: the server refuses, then it moves it back
        run.server.set("quizAnswers", "id", 1332, "spyId", 299);
        run.type("degree", "1");
        run.click("submit");
        toasted("\u2716 no such answer");
        // After the failure the progress bar is hidden again, and submit is then pressed a second
        // time in the same dialog.
        assertEquals(View.GONE, run.byId("progressBar").getVisibility());
        // Giving the answer back to student 201 makes the second submit succeed.
        run.server.set("quizAnswers", "id", 1332, "spyId", 201);
        run.click("submit");
        JsonObject answer = storedAnswer(1332);
        assertEquals(1.0, answer.get("degree").getAsDouble(), 0.001);
    }

    @Test
    public void theDegreeDialogIsGoneAfterThePhoneIsTurnedAndOpensAgain() {
        openDegreeDialog();
        // recreate rebuilds the activity as a rotation does; the dialog is not restored, and the
        // assertion below checks that it can be opened again.
        run.current().recreate();
        run.settle();
        assertEquals(null, run.byId("degree"));
        openDegreeDialog();
        run.type("degree", "1");
        run.click("submit");
        JsonObject answer = storedAnswer(1332);
        assertEquals(1.0, answer.get("degree").getAsDouble(), 0.001);
    }
}
