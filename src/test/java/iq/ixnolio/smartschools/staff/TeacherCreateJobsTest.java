package iq.ixnolio.smartschools.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.exams_marks.EMClassExamsFragment;
import iq.ixnolio.smartschools.staff.exams_marks.EMExamMarksFragment;
import iq.ixnolio.smartschools.staff.hw.AddHomeworkFragment;
import iq.ixnolio.smartschools.staff.lectures.AddLectureFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The teacher's create and edit jobs (homework with a file, a lecture, an exam) from the launcher, logged in with the
 * seeded teacher's code against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherCreateJobsTest {
    /**
     * A fresh app run for each test, started and logged in before it and closed after it.
     */
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        run.launch();
        // logIn returns the activity it lands on. The teacher code must reach the staff
        // MainActivity.
        assertEquals(MainActivity.class, run.logIn("demo-2002").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    private JsonObject storedTitled(String collection, String title) {
        // Rows without a "title" are skipped. A missing title fails with the whole collection in
        // the message, which shows what was stored instead.
        return run.stored(collection).stream().filter(x -> x.has("title") && x.get("title").getAsString().equals(title)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + title + " in " + run.stored(collection)));
    }

    private void longPress(String text) {
        View v = run.byText(text);
        if (v == null) throw new AssertionError("no " + text + " in " + run.texts());
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        run.settle();
    }

    /** Types into the field of the shown screen (the app bar and the file rows hold views under the same ids). */
    private void typeIn(int id, String text) {
        // Only views of the top fragment are searched, and only EditTexts, so same-id views in the
        // app bar or file rows are passed over.
        TextView field = (TextView) AppRun.views(run.top().requireView()).stream().filter(v -> v.getId() == id && v instanceof EditText)
                .findFirst().orElseThrow(() -> new AssertionError("no field " + id + " in " + run.texts()));
        // The field is focused before its text is set, as a tap would do.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void aHomeworkIsAddedWithAFileThenEdited() throws Exception {
        run.section("Homework");
        run.clickRow("Grade 5 A", "Mathematics");
        run.click("fab");
        assertEquals(AddHomeworkFragment.class, run.top().getClass());
        typeIn(R.id.title, "Decimals");
        typeIn(R.id.content, "Page 12, all exercises.");
        File picture = new File(AppRun.app().getCacheDir(), "exercise.png");
        // A real 40×30 PNG in the cache directory, so the picked file can be read and uploaded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Granting the storage permission up front keeps a permission request from interrupting
        // the gallery pick.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        run.clickText("+ إضافة ملف");
        run.click("choose_gallery");
        // the gallery hands back the chosen picture
        run.pick(picture);
        run.click("submit");
        JsonObject added = storedTitled("homeworks", "Decimals");
        assertEquals(1, added.getAsJsonArray("files").size());
        // The homework is tied to the tapped class row alone.
        assertEquals("[301]", added.get("classIds").toString());
        // the expiry is stored in seconds: by default the next day, on the hour
        long now = System.currentTimeMillis() / 1000;
        long expires = added.get("expireDate").getAsLong();
        // For example, at 10:20 the next day's 10:00 is now + 85,200 s, which lies inside the
        // window.
        assertTrue(String.valueOf(expires), expires > now && expires <= now + 24 * 3600);
        assertEquals(AddHomeworkFragment.class, run.top().getClass());
        // the same screen now edits the saved homework
        int count = run.stored("homeworks").size();
        typeIn(R.id.title, "Decimals and fractions");
        typeIn(R.id.content, "Pages 12-14.");
        run.click("submit");
        JsonObject edited = storedTitled("homeworks", "Decimals and fractions");
        // The edited homework keeps the first one's id, so the second submit was an update.
        assertEquals(added.get("id"), edited.get("id"));
        assertEquals("Pages 12-14.", edited.get("content").getAsString());
        // The file sent with the first submit survives an edit that attaches none.
        assertEquals(1, edited.getAsJsonArray("files").size());
        assertEquals(count, run.stored("homeworks").size());
    }

    @Test
    public void aLectureIsCreatedWithACoverAndDeleted() throws Exception {
        run.section("Lectures");
        run.clickText("Science");
        run.click("fab");
        assertEquals(AddLectureFragment.class, run.top().getClass());
        typeIn(R.id.title, "Seeds");
        File cover = new File(AppRun.app().getCacheDir(), "seeds.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", cover);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The cover is set through the image view rather than a file row.
        run.press(run.top().requireView().findViewById(R.id.imageView), "cover");
        run.click("choose_gallery");
        run.pick(cover);
        run.click("submit");
        JsonObject added = storedTitled("lectures", "Seeds");
        assertTrue(added.has("image"));
        assertEquals("[301]", added.get("classIds").toString());
        // The lecture carries the course of the tapped subject as well as the class.
        assertEquals(402, added.get("courseId").getAsLong());
        // Back returns to the lecture list, where the new row can be long-pressed for its delete
        // action.
        run.current().onBackPressed();
        run.settle();
        longPress("Seeds");
        run.click("delete");
        assertTrue(run.stored("lectures").toString(), run.stored("lectures").stream().noneMatch(l -> l.get("title").getAsString().equals("Seeds")));
    }

    /** Taps the drop-down field inside the layout named by id, then the row of the list it opens. */
    private void pick(String layoutId, String row) {
        // Touching the field opens its drop-down list. The assert checks the tapped row's text
        // landed in the field.
        run.touch(((TextInputLayout) run.byId(layoutId)).getEditText(), layoutId);
        run.tap(row);
        assertEquals(row, ((TextInputLayout) run.byId(layoutId)).getEditText().getText().toString());
    }

    private void fill(String layoutId, String text) {
        ((TextInputLayout) run.byId(layoutId)).getEditText().setText(text);
    }

    @Test
    public void anExamIsCreated() {
        run.section("Exams and marks");
        run.clickRow("Grade 5 A", "Mathematics");
        run.click("btnAdd");
        pick("edtExamType", "Monthly exam");
        pick("edtDegreeType", "درجات");
        fill("edtMaxDegree", "100");
        fill("edtPassDegree", "50");
        // The date field opens a picker. Its OK button accepts the date it offers.
        AppRun.reachable(((TextInputLayout) run.byId("edtExamDate")).getEditText(), "edtExamDate").performClick();
        run.settle();
        run.click("mdtp_ok");
        fill("edtExamName", "November exam");
        run.click("save");
        JsonObject exam = run.stored("exams").stream().filter(e -> e.get("name").getAsString().equals("November exam")).findFirst()
                .orElseThrow(() -> new AssertionError(run.stored("exams").toString()));
        assertEquals("[301]", exam.get("classIds").toString());
        assertEquals(401, exam.get("course_id").getAsLong());
        assertEquals(1, exam.get("type").getAsLong());
        // A delta of 0 demands exactly 100.
        assertEquals(100.0, exam.get("max_degree").getAsDouble(), 0);
        assertEquals("✔ تم انشاء الامتحان بنجاح", ShadowToast.getTextOfLatestToast());
        // the sheet is closed and the class's exam list holds the new exam after the old one: the user scrolls to it
        assertEquals(EMClassExamsFragment.class, run.top().getClass());
        assertTrue(run.texts().toString(), run.texts().contains("October exam"));
        RecyclerView list = ((EMClassExamsFragment) run.top()).getRecyclerView().getRecyclerView();
        // New exams go at the end of the list, which may be off screen. Scrolling to the last
        // adapter position and settling lets that row be laid out before its text is looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run.settle(300);
        assertTrue(run.texts().toString(), run.texts().contains("November exam"));
    }

    private void assertToast(String text) {
        // String.valueOf turns a missing toast into "null", so the check fails with a readable
        // message instead of throwing. endsWith allows a prefix before the expected text.
        String shown = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(shown, shown.endsWith(text));
    }

    @Test
    public void theHomeworkAndLectureFormsRefuseABlankTitle() {
        run.section("Homework");
        run.clickRow("Grade 5 A", "Mathematics");
        run.click("fab");
        int homeworks = run.stored("homeworks").size();
        // A title of spaces only must count as empty.
        typeIn(R.id.title, "   ");
        typeIn(R.id.content, "Page 12.");
        run.click("submit");
        assertToast("يرجى ملئ جميع الحقول");
        assertEquals(homeworks, run.stored("homeworks").size());
        assertEquals(AddHomeworkFragment.class, run.top().getClass());
        run.section("Lectures");
        run.clickText("Science");
        run.click("fab");
        assertEquals(AddLectureFragment.class, run.top().getClass());
        int lectures = run.stored("lectures").size();
        // The lecture's refusal reads the same as the homework's, so the toast count proves a new
        // toast was shown, not the old one read again.
        int toasts = ShadowToast.shownToastCount();
        run.click("submit");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertToast("يرجى ملئ جميع الحقول");
        assertEquals(lectures, run.stored("lectures").size());
        assertEquals(AddLectureFragment.class, run.top().getClass());
    }

    @Test
    public void aHomeworkEditTheServerRefusesShowsItsMessageAndKeepsTheForm() {
        run.section("Homework");
        run.clickRow("Grade 5 A", "Mathematics");
        run.click("fab");
        typeIn(R.id.title, "Decimals");
        run.click("submit");
        JsonObject added = storedTitled("homeworks", "Decimals");
        // the school office hands the homework to another teacher: the server refuses this teacher's edit
        run.server.set("homeworks", "id", added.get("id").getAsLong(), "tpyId", 999);
        typeIn(R.id.title, "Decimals and fractions");
        run.click("submit");
        assertToast("no such homework");
        // The server's copy keeps its first title, and no row with the new title appears anywhere.
        assertEquals("Decimals", run.stored("homeworks").stream().filter(h -> h.get("id").equals(added.get("id"))).findFirst()
                .orElseThrow().get("title").getAsString());
        assertTrue(run.stored("homeworks").stream().noneMatch(h -> h.get("title").getAsString().equals("Decimals and fractions")));
        assertEquals(AddHomeworkFragment.class, run.top().getClass());
        // The typed title stays in the form and submit is enabled again, so the user can retry.
        assertEquals("Decimals and fractions", ((TextView) run.top().requireView().findViewById(R.id.title)).getText().toString());
        assertTrue(run.byId("submit").isEnabled());
    }

    private String error(String layoutId) {
        CharSequence e = ((TextInputLayout) run.byId(layoutId)).getError();
        // null when the layout shows no error, so assertEquals can check for no error.
        return e == null ? null : e.toString();
    }

    @Test
    public void theNewExamSheetRefusesMissingFieldsAndADegreeAbove100() {
        run.section("Exams and marks");
        run.clickRow("Grade 5 A", "Mathematics");
        int exams = run.stored("exams").size();
        run.click("btnAdd");
        View save = run.byId("save");
        // Each save reports the first missing field only. The fields are filled one at a time so
        // the errors appear in order: type, degree type, maximum, pass degree, date, name.
        AppRun.reachable(save, "save").performClick();
        assertEquals("نوع الامتحان مطلوب", error("edtExamType"));
        pick("edtExamType", "Monthly exam");
        AppRun.reachable(save, "save").performClick();
        assertEquals("نوع الدرجة مطلوب", error("edtDegreeType"));
        pick("edtDegreeType", "درجات");
        // a degree above 100 is not taken into the field
        fill("edtMaxDegree", "150");
        // 150 is over 100, so the filter refuses the whole text and the field stays empty.
        assertEquals("", ((TextInputLayout) run.byId("edtMaxDegree")).getEditText().getText().toString());
        AppRun.reachable(save, "save").performClick();
        assertEquals("الدرجة القصوى مطلوبة", error("edtMaxDegree"));
        fill("edtMaxDegree", "100");
        AppRun.reachable(save, "save").performClick();
        assertEquals("درجة النجاح مطلوبة", error("edtPassDegree"));
        fill("edtPassDegree", "50");
        AppRun.reachable(save, "save").performClick();
        assertEquals("تاريخ الامتحان مطلوب", error("edtExamDate"));
        AppRun.reachable(((TextInputLayout) run.byId("edtExamDate")).getEditText(), "edtExamDate").performClick();
        run.settle();
        run.click("mdtp_ok");
        // the picked type filled in a name: the user clears it
        fill("edtExamName", "");
        AppRun.reachable(save, "save").performClick();
        assertEquals("اسم الامتحان مطلوب", error("edtExamName"));
        run.settle();
        // Every refused save leaves the server's exams unchanged and the sheet still shown.
        assertEquals(exams, run.stored("exams").size());
        assertTrue(save.isShown());
    }

    @Test
    public void aDegreeTypedOverTheOldOneIsTaken() {
        run.section("Exams and marks");
        run.clickRow("Grade 5 A", "Mathematics");
        run.click("btnAdd");
        pick("edtExamType", "Monthly exam");
        pick("edtDegreeType", "درجات");
        fill("edtMaxDegree", "100");
        // the teacher selects the degree and types 90 over it, a key at a time, as the keyboard sends them
        Editable degree = ((TextInputLayout) run.byId("edtMaxDegree")).getEditText().getText();
        // Replacing the old "100" with "9" and then inserting "0" must give "90". The maximum
        // check judges each new whole text: 9, then 90, both within 100.
        degree.replace(0, degree.length(), "9");
        degree.insert(degree.length(), "0");
        assertEquals("90", degree.toString());
    }

    @Test
    public void theNewExamSheetIsGoneAfterThePhoneIsTurnedAndOpensAgain() {
        run.section("Exams and marks");
        run.clickRow("Grade 5 A", "Mathematics");
        run.click("btnAdd");
        // Recreating the activity, as turning the phone does, must drop the sheet instead of
        // restoring it.
        run.current().recreate();
        run.settle();
        assertEquals(null, run.byId("save"));
        run.section("Exams and marks");
        run.clickRow("Grade 5 A", "Mathematics");
        run.click("btnAdd");
        // Opened again, the sheet starts with the tapped class filled in.
        assertEquals("Grade 5 A", ((TextInputLayout) run.byId("edtClasses")).getEditText().getText().toString());
    }

    private boolean omarHasMark() {
        // A stored mark for student row 204, the row tapped as Omar below.
        return run.stored("examMarks").stream().anyMatch(m -> m.get("spy_id").getAsLong() == 204);
    }

    @Test
    public void theMarksKeypadRefusesAMarkAboveTheMaxAndTheServersRefusalKeepsThePendingMark() {
        run.section("Exams and marks");
        run.clickRow("Grade 5 A", "Mathematics");
        run.clickText("October exam");
        assertEquals(EMExamMarksFragment.class, run.top().getClass());
        run.clickText("Omar Student");
        // Omar has no mark yet and the exam's max is 100: a leading dot, a third digit (925) and a second decimal are refused
        for (String key : new String[] {"numDot", "num9", "num2", "num5", "numDot", "num5", "num5"}) AppRun.reachable(run.byId(key), key).performClick();
        run.settle();
        // the row shows the mark's whole part and its decimal apart
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("92", ".5")));
        // the office deletes the exam meanwhile: the server refuses the marks
        run.server.set("exams", "id", 931, "id", 9310);
        // back closes the keypad sheet, which shows the save button again (the menu's closing slide ends on a frame Robolectric does not draw)
        ((DrawerLayout) run.current().findViewById(R.id.drawer_layout)).closeDrawer(Gravity.RIGHT, false);
        run.current().onBackPressed();
        run.settle();
        run.click("btnSaveAll");
        assertToast("no such exam");
        // The refused save stores nothing for Omar, and the button is enabled again for a retry.
        assertTrue(run.stored("examMarks").toString(), !omarHasMark());
        assertTrue(run.byId("btnSaveAll").isEnabled());
        // the exam is back: the same pending mark is sent on the next save
        run.server.set("exams", "id", 9310, "id", 931);
        run.click("btnSaveAll");
        // The mark is stored as the string "92.5", the value built on the keypad before the
        // refusal.
        assertTrue(run.stored("examMarks").toString(), run.stored("examMarks").stream()
                .anyMatch(m -> m.get("spy_id").getAsLong() == 204 && m.get("mark").getAsString().equals("92.5")));
    }
}
