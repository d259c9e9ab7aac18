/*
 * Runs the student's side of the app under Robolectric. Before each test, seeded server rows are
 * re-dated relative to the current clock, so cards that depend on dates have rows to show, and
 * then the student logs in. Tests scroll the dashboard's EasyRecyclerView card by card, collecting
 * the visible texts; they tap cards and check which section comes up, and copy marks from a popup
 * to the clipboard. One test also answers a homework with a file taken from a temporary folder.
 * Results are read back from the server store through ServerStore.rows.
 */
package iq.ixnolio.smartschools.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.google.gson.JsonObject;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.MainFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.MainFragment;
import iq.ixnolio.smartschools.student.fragments.AttendanceFragment;
import iq.ixnolio.smartschools.student.fragments.ContactsFragment;
import iq.ixnolio.smartschools.student.fragments.MarksTabsFragment;
import iq.ixnolio.smartschools.student.fragments.QuizzesFragment;
import iq.ixnolio.smartschools.student.fragments.TimeTableFragment;
import iq.ixnolio.smartschools.student.interfaces.MainViewItem;
import iq.ixnolio.smartschools.student.utils.adapters.HwListAdapter;
import iq.ixnolio.smartschools.student.utils.adapters.MainViewListAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The student's home screen and homework, from the launcher, logged in as the seeded student. */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeJobsTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards; it holds the file
     * attached to the homework.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        // what the dashboard's cards read, dated relative to today (seconds; a text date is read as UTC midnight)
        long now = System.currentTimeMillis() / 1000;
        // Local midnight of today in epoch seconds, the base for the calendar rows below.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        run.server.set("quizzes", "id", 1301, "end_date", now + 3600);
        // The birth date is placed twelve years back at local noon (43200 s), so a shift of up to
        // twelve hours when it is read still lands on the same day.
        run.server.set("persons", "id", 101, "birthDate", LocalDate.now().minusYears(12).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 43200);
        // LocalDate.toString gives the ISO yyyy-MM-dd text this field takes.
        run.server.set("attendances", "id", 981, "reldate", LocalDate.now().toString());
        run.server.set("monthlyTimetable", "id", 911, "date", now + 86400);
        run.server.set("notifications", "id", 801, "date", now);
        run.server.set("notifications", "id", 802, "date", now);
        run.server.set("lectures", "id", 1201, "date", now);
        // Event 921 falls at today's noon, and event 922 falls 86400 + 43200 = 129600 s after
        // midnight, which is tomorrow's noon.
        run.server.set("calendar", "id", 921, "date", today + 43200);
        run.server.set("calendar", "id", 922, "date", today + 86400 + 43200);
        run.server.set("wisdom", "id", 1601, "date", now);
        run.server.set("examMarks", "id", 941, "date", now);
        // The storage permission is granted before launch, so the app finds it already held when a
        // file is picked.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's MIME map starts empty, so the .txt file would get no type without this
        // entry.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        run.launch();
        assertEquals(MainActivity.class, run.logIn("demo-1001").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    /** The dashboard's card list. */
    private EasyRecyclerView cards() {
        return (EasyRecyclerView) run.byId("st_main_list");
    }

    /** Scrolls the dashboard through every card, as a user does, and gives back the texts seen on the way. */
    private Set<String> scrollThrough() {
        // A LinkedHashSet drops repeated texts but keeps the order they were first seen, so a
        // failure lists them in scroll order.
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < cards().getAdapter().getItemCount(); i++) {
            // Each card is scrolled into view and left to settle, so its views exist before their
            // texts are read.
            cards().getRecyclerView().scrollToPosition(i);
            run.settle(200);
            seen.addAll(run.texts());
        }
        return seen;
    }

    /** Scrolls to the card whose title starts with the given text and taps it. */
    private void tapCard(String title) {
        List<MainViewItem> items = ((MainViewListAdapter) cards().getAdapter()).getAllData();
        // Matches the card by title prefix and takes the first hit; a miss fails with every card
        // title in the message.
        MainViewItem card = items.stream().filter(i -> i.getViewCardTitle().startsWith(title)).findFirst().orElse(null);
        assertNotNull(title + " not in " + items.stream().map(MainViewItem::getViewCardTitle).toList(), card);
        // Scrolls by the card's index in the adapter, so its view is laid out before it is tapped
        // by its full title.
        cards().getRecyclerView().scrollToPosition(items.indexOf(card));
        run.settle(200);
        run.tap(card.getViewCardTitle());
    }

    /** A text shown by the section on top (the dashboard stays below it). */
    private void sectionShows(String text) {
        // Only the top section's shown views are read, so the same text on the dashboard beneath
        // it cannot satisfy the check.
        List<String> texts = AppRun.views(run.top().requireView()).stream().filter(v -> v instanceof TextView && v.isShown())
                .map(v -> ((TextView) v).getText().toString()).toList();
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

    private void back() {
        run.current().onBackPressed();
        run.settle();
        // Every back from a section must return to the dashboard, which lets the next tapCard find
        // the card list.
        assertTrue(run.top() instanceof MainFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a label that wraps shows it
    public void theDashboardShowsItsCardsWhichOpenTheirSections() {
        assertTrue(run.top() instanceof MainFragment);
        Set<String> seen = scrollThrough();
        List<String> missing = new ArrayList<>();
        for (String text : new String[]{
                "درجات مضافة حديثا", "October exam : 87", "اختبار الكتروني", "Numbers quiz", "تهنئة", "واجب بيتي - Mathematics", "لم يتم حل الواجب",
                "غياب ", "Ill", "امتحان قادم", "التقييم", "رسائل جديدة", "Please bring your ruler tomorrow.",
                "تبليغات علمية جديدة", "Maths test on Monday", "تبليغات ادارية جديدة", "Welcome", "دروس الكترونية جديدة", "Plants",
                "حكمة اليوم", "Knowledge grows when it is shared.", "احداث التقويم المدرسي لليوم", "Start of the school year",
                "احداث التقويم المدرسي القادمة", "Mid-year holiday", "جدول يوم", "1 - Mathematics", "2 - Science"})
            if (seen.stream().noneMatch(t -> t.contains(text))) missing.add(text);
        assertTrue(missing + " not in " + seen, missing.isEmpty());
        tapCard("درجات مضافة حديثا");
        assertTrue(run.top() instanceof MarksTabsFragment);
        back();
        tapCard("رسائل جديدة");
        assertTrue(run.top() instanceof ContactsFragment);
        sectionShows("Tariq Teacher");
        back();
        tapCard("غياب ");
        assertTrue(run.top() instanceof AttendanceFragment);
        back();
        tapCard("اختبار الكتروني");
        assertTrue(run.top() instanceof QuizzesFragment);
        sectionShows("Numbers quiz");
        back();
        tapCard("واجب بيتي - Mathematics");
        assertTrue(run.top() instanceof HomeworksFragment);
        sectionShows("Fractions");
        back();
        for (View v : AppRun.views(run.byId("st_main_list_menu")))
            if (v instanceof TextView) assertEquals(((TextView) v).getText() + " on one line", 1, ((TextView) v).getLineCount());
        run.tap("Timetable"); // a footer shortcut
        assertTrue(run.top() instanceof TimeTableFragment);
    }

    @Test
    public void copyInAMarksCardsSheetPutsItsMarksOnTheClipboard() {
        run.section("Marks");
        View card = run.byText("Mathematics");
        while (!card.isLongClickable()) card = (View) card.getParent();
        AppRun.reachable(card, "Mathematics").performLongClick();
        run.settle();
        run.click("st_list_popup_copy");
        ClipboardManager clipboard = (ClipboardManager) AppRun.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds a heading line with the subject, then one line for each mark as name :
        // value.
        assertEquals("درجات Mathematics\nMonthly exam-October : 87", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aHomeworkIsAnsweredWithAFile() throws Exception {
        // deepCopy keeps the new homework from sharing JSON objects with the seeded one it is
        // copied from.
        JsonObject newer = ServerStore.rows(run.server, "homeworks").get(0).deepCopy(); // a second active homework, newer
        newer.addProperty("id", 1102);
        newer.addProperty("title", "Decimals");
        ServerStore.add(run.server, "homeworks", newer);
        for (int open = 0; open < 2; open++) { // the second time the phone shows its stored rows first, then the server's
            run.openMenu();
            run.clickText("Homework");
        }
        RecyclerView list = (RecyclerView) run.byId("list");
        // The list opens with its first row fully visible, and that row is the newer homework
        // 1102.
        assertEquals("opens at its top", 0, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals("newest first", 1102, ((HwListAdapter) list.getAdapter()).getItem(0).id);
        run.tap("Fractions");
        assertTrue(run.top() instanceof HomeworkDetailFragment);
        run.type("answer", "Done, see the file.");
        run.clickText("+ إضافة ملف");
        File file = tmp.newFile("fractions.txt");
        Files.writeString(file.toPath(), "1/2 + 1/4 = 3/4");
        AppRun.reachable(run.byId("choose_files"), "choose_files").performClick();
        // run.pick gives back the intent the picker was opened with, which must be a get-content
        // request.
        assertEquals(Intent.ACTION_GET_CONTENT, run.pick(file).getAction());
        run.click("submit");
        // The first stored homework answer holds the typed text and the attached file's name.
        JsonObject answer = ServerStore.rows(run.server, "hwAnswers").get(0);
        assertEquals("Done, see the file.", answer.get("answer").getAsString());
        assertEquals("fractions.txt", answer.getAsJsonArray("files").get(0).getAsJsonObject().get("title").getAsString());
    }
}
