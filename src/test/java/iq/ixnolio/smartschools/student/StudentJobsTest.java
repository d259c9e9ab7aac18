/*
 * Robolectric tests that drive the student app as a user would, all through the AppRun helper held
 * in run. Before each test, logIn starts a fresh run, registers free disk space, launches the app
 * and logs in with the student's code, and it requires that the app reaches MainActivity; stop
 * closes the run afterwards. Most tests first change the server's rows with run.server.set or
 * ServerStore.add and call run.launch again, so the app starts anew with those rows. They then
 * open a section and check the shown texts, the local DBFlow tables or the rows the server stored.
 * The adapter tests skip the server: they feed hand-built marks from mark() into adapters that
 * onScreen places on the current screen.
 */
package iq.ixnolio.smartschools.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.jude.easyrecyclerview.common.BaseViewHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.LockActivity;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity;
import iq.ixnolio.smartschools.student.fragments.AboutFragment;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.AttendanceFragment;
import iq.ixnolio.smartschools.student.fragments.ContactsFragment;
import iq.ixnolio.smartschools.student.fragments.InfoFragment;
import iq.ixnolio.smartschools.student.fragments.LectureReadFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment;
import iq.ixnolio.smartschools.student.fragments.MarksTabsFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment;
import iq.ixnolio.smartschools.student.fragments.SchoolCalendarFragment;
import iq.ixnolio.smartschools.student.fragments.TimeTableFragment;
import iq.ixnolio.smartschools.student.utils.adapters.AttendanceListAdapter;
import iq.ixnolio.smartschools.student.utils.adapters.CoursesListAdapter;
import iq.ixnolio.smartschools.student.utils.adapters.MarkTypesListAdapter;
import iq.ixnolio.smartschools.student.model.Attendance;
import iq.ixnolio.smartschools.student.model.Course;
import iq.ixnolio.smartschools.student.model.Exam;
import iq.ixnolio.smartschools.student.model.ExamType;
import iq.ixnolio.smartschools.student.model.Mark;
import iq.ixnolio.smartschools.student.model.Notification;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * The student's jobs and the shared screens from the launcher, logged in with the seeded
 * student's code against the stand-in server, each ending on its screen and data.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest {
    /**
     * Made anew by logIn and closed by stop, so every test works on its own run; each helper call
     * below goes through it.
     */
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        // Registered before the first launch, so anything that reads the file system's block
        // counts at start already sees them: 100000 blocks, of which 50000 are free and 50000
        // available.
        ShadowStatFs.registerStats("/", 100000, 50000, 50000); // a phone with free space for downloads
        run.launch();
        // logIn returns the activity it ends on; MainActivity there means the code was accepted,
        // and the tests below rely on the data that log-in brought in.
        assertEquals(MainActivity.class, run.logIn("demo-1001").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    @Test
    public void theLogInSyncStoresTheStudentsData() {
        // The latest toast is the one left by the log-in's sync, and only its closing words are
        // compared.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("تم تحديث المعلومات"));
        // querySingle reads a row of the local table, so these checks prove the seeded mark and
        // notification were written to the device's database by that sync, not just shown.
        assertEquals("87", SQLite.select().from(Mark.class).querySingle().mark);
        assertEquals("Welcome", SQLite.select().from(Notification.class).querySingle().getTitle());
    }

    @Test
    public void theProfileShowsTheClassItsSupervisorTheRatingAndTheLogInCode() {
        // Person 102 gets a new name and student 201 a rating of 2; run.launch then starts the app
        // again, so the profile is built from these rows.
        run.server.set("persons", "id", 102, "name", "Huda Hadi");
        ServerStore.add(run.server, "ratings", JsonParser.parseString("{\"spyId\": 201, \"rating\": 2, \"value\": 2, \"date\": \"2025-10-03\"}").getAsJsonObject());
        run.launch();
        assertTrue(run.section("My info") instanceof InfoFragment);
        // The class, the new name of person 102 and the rating 2 shown as the word Good must all
        // be on screen.
        assertTrue(run.texts().containsAll(List.of("Grade 5 A", "Huda Hadi", "Good")));
        run.click("btn_show_code");
        assertTrue(run.texts().contains("demo-1001"));
        assertTrue(run.texts().containsAll(List.of("نسخ", "حفظ"))); // the copy and save controls' words
        // The copy control must have an image loaded, not just exist.
        assertNotNull(((ImageView) AppRun.reachable(run.byId("copy_code"), "copy_code")).getDrawable());
        run.click("copy_code");
        ClipboardManager clipboard = (ClipboardManager) AppRun.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the log-in code on the clipboard, with nothing added.
        assertEquals("demo-1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppRun.reachable(run.byId("save_code"), "save_code").performClick(); // the code's area goes to a PNG, shared
        // Idling the main looper runs the work the save posted, so the file and the started
        // activity below exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap saved = BitmapFactory.decodeFile(new File(AppRun.app().getCacheDir(), "images/code_qr.png").getPath());
        // decodeFile gives null when the file is missing or is not an image, which fails here; the
        // decoded image must also be more than 160 pixels high.
        assertTrue(saved.getHeight() > 160);
        // getNextStartedActivity takes the next intent the app started; a chooser means the PNG
        // was offered for sharing.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(AppRun.app()).getNextStartedActivity().getAction());
        // The profile stays in place after sharing, with the save control still visible.
        assertTrue(run.byId("save_code").isShown());
    }

    /**
     * Runs on a screen 360 dp wide and 740 dp high; the tests without this annotation keep
     * Robolectric's default size.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void anEmptyAddressIsRejectedAndAnEditedOneIsSaved() {
        run.section("My info");
        run.click("btn_edit_info");
        run.type("address", "");
        run.click("send");
        // The latest toast may still be the sync's, so the check only needs the success wording to
        // be absent, whatever the rejection shows.
        assertFalse(ShadowToast.getTextOfLatestToast().toString().contains("بنجاح"));
        // The form stays open after the refusal, so the same fields are typed again without
        // reopening it.
        run.type("address", "Street 9");
        run.type("phone", "0770000009");
        run.click("send");
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("لقد تم تعديل المعلومات بنجاح"));
        // Person 101 on the server must carry both new values, so the address and the phone go out
        // in the same save.
        assertTrue(run.stored("persons").stream().anyMatch(p -> p.get("id").getAsLong() == 101 && p.get("address").getAsString().equals("Street 9")
                && p.get("phone").getAsString().equals("0770000009")));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theBirthDateKeepsItsMonthWhenThePickerIsConfirmed() {
        run.section("My info");
        run.click("btn_edit_info");
        // The date picker is opened and confirmed without a new choice, so the saved date must be
        // exactly the one it started with.
        run.click("birthDateContainer");
        run.click("mdtp_ok");
        run.click("send");
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("لقد تم تعديل المعلومات بنجاح"));
        // The stored birthDate is compared as a whole number, so a date that came back even a day
        // or a month off fails.
        assertTrue(run.stored("persons").stream().anyMatch(p -> p.get("id").getAsLong() == 101
                && p.get("birthDate").getAsLong() == 1393977600L)); // the seeded 2014-03-05
    }

    @Test
    public void theMarksShowInTheExamTypeCourseAndDailyViews() {
        // Month 10 is retitled and the app relaunched; the exams tab joins the exam type's title
        // and the month's title with a hyphen, which gives Monthly exam-Tishreen.
        run.server.set("markMonths", "id", 10, "title", "Tishreen");
        run.launch();
        assertTrue(run.section("Marks") instanceof MarksTabsFragment);
        // The tabs are reached by their shown titles, and each one groups the marks differently.
        run.tap("الامتحانات");
        run.see("Monthly exam-Tishreen");
        run.tap("المواد");
        run.see("Mathematics");
        run.tap("اليومية");
        run.see("Good reading");
    }

    @Test
    public void aCoursesMarksAreListedByExamType() {
        // A second exam type is added, then an exam of that type in month 11 for class 301 and
        // course 401, then a mark of 75 on it for student 201, all before relaunching.
        ServerStore.add(run.server, "markTypes", JsonParser.parseString("{\"id\": 3, \"title\": \"Final exam\", \"type\": 1, \"childs\": 0}").getAsJsonObject());
        ServerStore.add(run.server, "exams", JsonParser.parseString("{\"id\": 933, \"classIds\": [301], \"course_id\": 401, \"name\": \"Final\", \"type\": 3, \"childtype\": 0, \"mark_type\": 0, \"month\": 11, \"max_degree\": 100, \"pass_degree\": 50, \"date\": \"2025-11-20\", \"description\": \"Chapters 1-4\", \"year_id\": 1}").getAsJsonObject());
        ServerStore.add(run.server, "examMarks", JsonParser.parseString("{\"id\": 940, \"examId\": 933, \"spy_id\": 201, \"mark\": \"75\", \"note\": \"Fine\", \"date\": \"2025-11-21\"}").getAsJsonObject());
        run.launch();
        ((MainActivity) run.current()).onCourseClicked(new Course(401, "Mathematics", 201));
        // Opening the course directly on MainActivity skips the course list; settle lets the
        // course's marks screen build.
        run.settle();
        List<String> texts = run.texts();
        // Both labels join a type title and a month name, so the added exam reads Final
        // exam-November; indexOf gives -1 for a missing label, which fails the check.
        int monthly = texts.indexOf("Monthly exam-October"), last = texts.indexOf("Final exam-November");
        assertTrue(texts.toString(), monthly >= 0 && last > monthly); // exam type 1 before type 3, whatever the marks' ids
    }

    @Test
    public void theAttendanceAdapterShowsTheRecordsItIsBuiltWith() {
        List<Attendance> records = List.of(new Attendance(1, "Ill", 1760000000L, 201, 0, 1));
        // The adapter is built straight from a one-record list, with no server involved, so its
        // count must be 1.
        assertEquals(1, new AttendanceListAdapter(run.current(), records).getCount());
    }

    @Test
    public void anExpandedMarksRowShowsTheMarksOfTheListLastSubmitted() {
        // Every MarkType below uses this one exam type, so the list keeps a single row while only
        // its marks change.
        ExamType monthly = new ExamType(1, "Monthly exam", 10, "October");
        MarkTypesListAdapter types = new MarkTypesListAdapter(run.current());
        // The list is placed on screen first, so the lists submitted to it are laid out and their
        // texts can be read.
        RecyclerView list = onScreen(types);
        types.submitList(List.of(new MarkTypesListAdapter.MarkType(monthly, List.of(mark(940, "71", monthly)))));
        // settle(300) after each submitList gives the update time to reach the screen before the
        // next step.
        run.settle(300);
        // A mark with a new id replaces the first one; the row is still closed, so none of its
        // marks show yet.
        types.submitList(List.of(new MarkTypesListAdapter.MarkType(monthly, List.of(mark(941, "64", monthly))))); // another mark
        run.settle(300);
        // Pressing the row at position 0 opens it, and only the second list's mark may appear.
        run.press(list.findViewHolderForAdapterPosition(0).itemView, "the row");
        assertTrue(run.texts().toString(), run.texts().contains("64") && !run.texts().contains("71"));
        // Closing the row here makes the next press open it afresh after the corrected list
        // arrives.
        run.press(list.findViewHolderForAdapterPosition(0).itemView, "the row"); // closed again
        types.submitList(List.of(new MarkTypesListAdapter.MarkType(monthly, List.of(mark(941, "93", monthly))))); // the same mark, corrected
        run.settle(300);
        run.press(list.findViewHolderForAdapterPosition(0).itemView, "the row");
        // The check passes only if the value changed under the same id 941 is shown: 93, not 64.
        assertTrue(run.texts().toString(), run.texts().contains("93") && !run.texts().contains("64"));

        Course math = new Course(401, "Mathematics", 201);
        CoursesListAdapter courses = new CoursesListAdapter(run.current(), 0);
        list = onScreen(courses);
        // The course rows get the same check: mark 950 is first 58, then 85 under the same id.
        courses.submitList(List.of(new CoursesListAdapter.MarkCourse(math, List.of(mark(950, "58", monthly)))));
        run.settle(300);
        courses.submitList(List.of(new CoursesListAdapter.MarkCourse(math, List.of(mark(950, "85", monthly))))); // the same mark, corrected
        run.settle(300);
        run.press(list.findViewHolderForAdapterPosition(0).itemView, "the course row");
        assertTrue(run.texts().toString(), run.texts().contains("85") && !run.texts().contains("58"));
    }

    @Test
    public void aMarksRowOpensOnItsFirstTapAndStartsClosedWhenReusedForAnotherRow() {
        // Two rows of the same type, in months 10 and 11, so they differ only by month.
        ExamType october = new ExamType(1, "Monthly exam", 10, "October"), november = new ExamType(1, "Monthly exam", 11, "November");
        MarkTypesListAdapter types = new MarkTypesListAdapter(run.current());
        RecyclerView list = onScreen(types);
        types.submitList(List.of(new MarkTypesListAdapter.MarkType(october, List.of(mark(940, "71", october))),
                new MarkTypesListAdapter.MarkType(november, List.of(mark(941, "64", november)))));
        // The holder is created and bound by hand, the way RecyclerView reuses one holder as rows
        // scroll.
        BaseViewHolder<?> holder = types.createViewHolder(list, types.getItemViewType(0));
        // st_course_item_mark is the part of the row that a tap opens and closes.
        View marks = holder.itemView.findViewById(R.id.st_course_item_mark);
        types.bindViewHolder(holder, 0);
        // One click on the freshly bound row must open it.
        holder.itemView.performClick();
        assertEquals(View.VISIBLE, marks.getVisibility()); // October open
        types.bindViewHolder(holder, 1); // the holder scrolled out and reused for November
        // Binding the same holder to another row must close it again, so an open state never
        // carries over to a different row.
        assertEquals(View.GONE, marks.getVisibility());
    }

    /** The adapter in a list laid over the current screen. */
    private RecyclerView onScreen(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(run.current());
        // A RecyclerView with no layout manager lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(run.current()));
        list.setAdapter(adapter);
        ((ViewGroup) run.current().findViewById(android.R.id.content)).addView(list);
        // Added to the activity's content view and then settled, the list is attached and laid
        // out, so its rows count among run.texts().
        run.settle(300);
        return list;
    }

    /**
     * Every mark made here is for course 401 and student 201, out of 100 with a pass at 50, and
     * carries the same timestamp; only the id, the value and the exam type vary.
     */
    private static Mark mark(long id, String value, ExamType type) {
        Exam exam = new Exam();
        exam.setExamType(type);
        exam.setCourse(new Course(401, "Mathematics", 201));
        exam.setMaxDegree(100);
        exam.setPassDegree(50);
        return new Mark(id, value, 201, exam, 1760000000L);
    }

    @Test
    public void absencesListTheAbsenceAndVacationsNone() {
        // The seeded absence, noted Ill, must show under Absences, and the Vacations section must
        // not list it.
        assertTrue(run.section("Absences") instanceof AttendanceFragment);
        assertTrue(run.texts().contains("Ill"));
        run.section("Vacations");
        assertFalse(run.texts().contains("Ill"));
    }

    @Test
    public void aContactOpensTheChatWithItsMessages() {
        assertTrue(run.section("Messages") instanceof ContactsFragment);
        // Tapping the contact's name opens the chat on top of the contacts; top() gives that
        // topmost fragment.
        run.tap("Tariq Teacher");
        assertTrue(run.top() instanceof MessagingFragment);
        run.see("Please bring your ruler tomorrow.");
    }

    @Test
    public void aNotificationOpensIsMarkedSeenAndIsSharedAndCopied() {
        // Notification 801 gets a date with a time of day; the list must show it as
        // day-month-year, with the time left out.
        run.server.set("notifications", "id", 801, "date", "2026-03-05 09:00:00");
        run.launch();
        assertTrue(run.section("Administrative notifications") instanceof NotificationsFragment);
        assertTrue(run.texts().contains("05-03-2026"));
        run.clickText("Welcome");
        assertEquals(NotificationShowActivity.class, run.current().getClass());
        // Opening the notification marks it seen in two places: in the local table, and on the
        // server as a notificationViews row with seenAt.
        assertTrue(SQLite.select().from(Notification.class).querySingle().isSeen());
        assertTrue(run.stored("notificationViews").get(0).has("seenAt"));
        assertEquals("The school year starts on Sunday.", ((android.widget.TextView) AppRun.reachable(run.byId("st_dialog_notification_message"), "the message")).getText().toString());
        AppRun.reachable(run.byId("st_dialog_notification_share"), "st_dialog_notification_share").performClick();
        // Sharing goes through a chooser whose EXTRA_INTENT carries the text: the title, a
        // newline, then the message.
        Intent share = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Welcome\nThe school year starts on Sunday.",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Copying uses that same title, newline and message text.
        run.click("st_dialog_notification_copy");
        ClipboardManager clipboard = (ClipboardManager) AppRun.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Welcome\nThe school year starts on Sunday.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theTimetablesAndTheCalendarShowTheirRowsAfterARestartAndASync() {
        // A monthly timetable row for class 301 with a second course, Science, is added before the
        // two relaunches.
        ServerStore.add(run.server, "monthlyTimetable", JsonParser.parseString("{\"classId\": 301, \"date\": \"2025-11-09\", \"course_name\": \"Science\", \"type\": 1}").getAsJsonObject());
        run.launch(); // the changed monthly timetable comes whole
        run.launch(); // nothing changed: the stored timetables stay
        assertTrue(run.section("Timetable") instanceof TimeTableFragment);
        // Mathematics still shows after the second, unchanged sync, so the stored timetables were
        // kept and not cleared.
        assertTrue(run.texts().contains("Mathematics"));
        assertTrue(run.section("Monthly timetable") instanceof MonthlyTimetableFragment);
        // The monthly timetable must hold both the seeded course and the added one.
        assertTrue(run.texts().containsAll(List.of("Mathematics", "Science")));
        assertTrue(run.section("Calendar") instanceof SchoolCalendarFragment);
        assertTrue(run.texts().contains("Start of the school year"));
    }

    @Test
    public void aLectureShowsEachPageKindAndTakesAnswers() {
        run.section("Lectures");
        run.tap("Science");
        run.tap("Plants");
        assertTrue(run.top() instanceof LectureReadFragment);
        List<String> seen = new ArrayList<>();
        // Eleven pages are walked, and each page's texts are collected before moving on, so the
        // checks below see every page's labels.
        for (int page = 0; page < 11; page++) {
            seen.addAll(run.texts());
            // Pages 7 and 8 are the question pages: one choice is tapped on the first and two on
            // the second, and then the save button is pressed.
            if (page == 7 || page == 8) {
                for (String choice : page == 7 ? new String[]{"Light and water"} : new String[]{"Root", "Leaf"}) run.tap(choice);
                run.clickText("حفظ");
            }
            if (page < 10) run.click("nextButton"); // the last page's next button is disabled
        }
        // Each of these nine page-kind labels must have shown on some page.
        for (String kind : new String[]{"صفحة مرنة", "صفحة ويب", "مقطع يوتيوب", "صورة بانوراما", "ملف PDF", "مقطع صوت", "مقطع فديو", "سؤال", "فراغات"})
            assertTrue(kind, seen.contains(kind));
        // One pageViews row is stored for each of the 11 pages opened.
        assertEquals(11, run.stored("pageViews").size());
        assertEquals(1, run.stored("lectureAnswers").get(0).get("iscorrect").getAsInt());
        // The second answer lists the ids of both tapped choices in that order, and both answers
        // are marked correct.
        assertEquals("[1223,1224]", run.stored("lectureAnswers").get(1).get("choiceIds").toString());
        assertEquals(1, run.stored("lectureAnswers").get(1).get("iscorrect").getAsInt());
    }

    @Test
    public void aTappedAbsenceNotificationOpensTheAbsences() {
        // The intent is sent to LockActivity with the type Absence, an empty payload and the
        // school, person and student ids.
        Intent tapped = new Intent(AppRun.app(), LockActivity.class).putExtra("fromNotification", 1)
                .putExtra("type", "Absence").putExtra("payload", "{}")
                .putExtra("scId", "demo").putExtra("personId", 101L).putExtra("spyId", 201L);
        run.current().startActivity(tapped);
        // After settling, the lock screen must have passed on to MainActivity with the attendance
        // screen among its fragments.
        run.settle();
        assertEquals(MainActivity.class, run.current().getClass());
        assertTrue(((FragmentActivity) run.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AttendanceFragment));
    }

    @Test
    public void theAboutScreenShowsTheVersion() {
        assertTrue(run.section("About") instanceof AboutFragment);
        assertTrue(run.texts().contains("الإصدار 5.5.4"));
    }

    @Test
    public void aLibraryBookFileIsDownloaded() throws Exception {
        // The library is walked from a category, to a book, to the book's file link.
        run.section("Library");
        run.clickText("Stories");
        run.clickText("The little tree");
        assertTrue(run.top() instanceof LibraryReadFragment);
        run.clickText("The little tree (PDF)");
        run.settle();
        // The single DownloadableItem row must reach state 3, and its file on disk must begin with
        // the PDF header.
        DownloadableItem item = SQLite.select().from(DownloadableItem.class).querySingle();
        assertEquals(3, item.getState());
        assertTrue(Files.readString(new File(item.getFilePath()).toPath()).startsWith("%PDF"));
    }

    @Test
    public void theNewsListOpensAnArticle() {
        assertTrue(run.section("News") instanceof ArticlesFragment);
        // The article's body must be on screen once the news item is opened.
        run.clickText("Science fair");
        assertTrue(run.top() instanceof ArticleReadFragment);
        assertTrue(run.texts().contains("The science fair opens next week."));
    }
}
