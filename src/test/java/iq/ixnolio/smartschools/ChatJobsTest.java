/*
 * Drives the chat between the seeded student and teacher through AppRun against the test server,
 * and checks both the screen and the rows the server stored (ServerStore.rows). Each test gets a
 * new AppRun that is started and launched in start() and closed in stop(). A test logs in with a
 * school code, opens the chat through the menu with openChat, and then reads texts, taps views and
 * looks at the messages table. Messages added with fromTheTeacher before log-in or before the chat
 * opens are what the app then fetches. The 2000dp-tall screen lays more rows out at once.
 */
package iq.ixnolio.smartschools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.utils.adapters.MessagesListAdapter;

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

/** The chat between the seeded student (demo-1001, person 101) and teacher (demo-2002, person 102), from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ChatJobsTest {
    /**
     * Made anew in start() for each test and closed in stop(), so no test sees another test's run.
     */
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.start();
        // Opens the launcher activity, so every test begins at the first screen before it logs in.
        run.launch();
    }

    @After
    public void stop() {
        run.close();
    }

    /** A message from the seeded teacher (person 102) to the seeded student (person 101), as the server stores it. */
    private static JsonObject fromTheTeacher(String text, long date, int seen) {
        // Sets sourceid to 102 and destid to 101, which puts the teacher in the sender's place. No
        // id is set here: a caller that needs a fixed order adds one, as the paging test does with
        // 1387 to 1400.
        JsonObject m = new JsonObject();
        m.addProperty("sourceid", 102);
        m.addProperty("destid", 101);
        m.addProperty("yearid", 1);
        m.addProperty("name", "Tariq Teacher");
        m.addProperty("text", text);
        m.addProperty("date", date);
        m.addProperty("seen", seen);
        m.addProperty("isdeleted", 0);
        return m;
    }

    /**
     * The menu entry and then the person are found by their visible text. The assert stops the
     * test at once if the taps did not reach MessagingFragment, so later steps never act on
     * another screen.
     */
    private void openChat(String menuName, String name) {
        run.openMenu();
        run.clickText(menuName);
        run.clickText(name);
        assertEquals(MessagingFragment.class, run.top().getClass());
    }

    @Test
    public void theStudentSendsATextAndAFileToATeacher() throws Exception {
        run.logIn("demo-1001");
        openChat("Messages", "Tariq Teacher");
        run.see("Please bring your ruler tomorrow.");
        run.type("st_messaging_send_text", "I will bring it.");
        run.click("st_messaging_send_btn");
        run.see("I will bring it.");
        // Row 0 is the seeded message, so the text just sent is row 1. This index holds only while
        // the seed has exactly one message.
        List<JsonObject> sent = ServerStore.rows(run.server, "messages");
        assertEquals("I will bring it.", sent.get(1).get("text").getAsString());
        // destid 102 shows that the reply went to the teacher, not back to the student.
        assertEquals(102, sent.get(1).get("destid").getAsLong());

        // A real file in the app's cache dir, so the picked file has content the app can read and
        // send.
        File file = new File(AppRun.app().getCacheDir(), "notes.txt");
        Files.writeString(file.toPath(), "my notes");
        // The permission is granted before the attach button is tapped, so the attach step does
        // not stop at a permission request.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        run.click("st_messaging_attach_btn");
        // Lets the sheet opened by the attach button show up before choose_files is looked up in
        // it.
        run.settle(300);
        run.click("choose_files");
        // run.pick answers the activity the app started with the file and returns that activity's
        // intent; the assert checks that the app asked with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, run.pick(file).getAction());
        sent = ServerStore.rows(run.server, "messages");
        // Three rows: the seeded message, the typed text and the file, the last one carrying an
        // attachment.
        assertEquals(3, sent.size());
        assertEquals(102, sent.get(2).get("destid").getAsLong());
        assertTrue(sent.get(2).has("attachment"));
    }

    @Test
    public void copyInAMessagesSheetPutsTheMessageOnTheClipboard() {
        run.logIn("demo-1001");
        openChat("Messages", "Tariq Teacher");
        // Tapping the message opens its sheet, which holds the copy entry.
        run.clickText("Please bring your ruler tomorrow.");
        run.click("st_list_popup_copy");
        ClipboardManager clipboard = (ClipboardManager) AppRun.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the sender's name, a newline, the message and a trailing newline.
        assertEquals("Tariq Teacher\nPlease bring your ruler tomorrow.\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void olderMessagesLoadWhenTheListReachesItsEnd() {
        run.logIn("demo-1001");
        // fourteen messages older than the one the log-in stored on the phone, only on the server: two pages
        for (int i = 1; i <= 14; i++) {
            // Dates run from 1760000000 + 60 for Note 1 to 1760000000 + 840 for Note 14. Ids 1387
            // to 1400 come after the seeded rows.
            JsonObject m = fromTheTeacher("Note " + i, 1760000000L + i * 60, 1);
            m.addProperty("id", 1386 + i);
            ServerStore.add(run.server, "messages", m);
        }
        openChat("Messages", "Tariq Teacher");
        run.see("Please bring your ruler tomorrow.");
        RecyclerView list = null;
        // Keeps the last RecyclerView among the fragment's views. The loop below needs it to be
        // non-null.
        for (View v : AppRun.views(run.top().getView())) if (v instanceof RecyclerView) list = (RecyclerView) v;
        // the user scrolls to the oldest row until no more come
        for (int shown = -1; shown != list.getAdapter().getItemCount(); ) {
            // The loop ends when a scroll to the last row adds nothing. It starts with shown at
            // -1, which forces a first pass; each pass records the count, scrolls to the last row
            // and settles so the next page can load.
            shown = list.getAdapter().getItemCount();
            list.scrollToPosition(shown - 1);
            run.settle();
        }
        List<String> rows = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows scrolled out of sight still
        // count.
        for (Message m : ((MessagesListAdapter) list.getAdapter()).getAllData()) rows.add(m.getText());
        List<String> expected = new ArrayList<>(List.of("Please bring your ruler tomorrow."));
        // Newest first: the seeded message, then Note 14 down to Note 1, following the dates set
        // above.
        for (int i = 14; i >= 1; i--) expected.add("Note " + i);
        assertEquals(expected, rows);
    }

    @Test
    public void theTeacherSeesTheStudentsChat() {
        run.logIn("demo-2002");
        run.openMenu();
        run.clickText("My students");
        // The class row opens its list of students, and btnChat is tapped on the student shown
        // there.
        run.clickText("Grade 5 A");
        run.see("Sara Student");
        run.click("btnChat");
        assertEquals(MessagingFragment.class, run.top().getClass());
        // The toolbar subtitle names the student whose chat was opened from the teacher's side.
        assertEquals("Sara Student", ((TextView) run.byId("st_toolbar_subtitle")).getText().toString());
        run.see("Please bring your ruler tomorrow.");
    }

    @Test
    public void aScratchProjectFromATeacherOpensWithTheFile() {
        ShadowStatFs.registerStats("/", 100000, 50000, 50000); // a phone with free space for downloads
        JsonObject file = new JsonObject();
        file.addProperty("id", 1390);
        // The file is served by the test server under /files/1801/. The type and fileType values
        // are passed through as given.
        file.addProperty("url", run.server.url() + "/files/1801/game.sb3");
        file.addProperty("title", "game.sb3");
        file.addProperty("extension", "sb3");
        file.addProperty("type", 3);
        file.addProperty("fileType", -1);
        // The date is in seconds, like the other message dates, and seen is 0.
        JsonObject m = fromTheTeacher("", System.currentTimeMillis() / 1000, 0);
        m.add("attachment", file);
        // Added before log-in, so the fetches made during log-in can bring it along.
        ServerStore.add(run.server, "messages", m);
        run.logIn("demo-1001");
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openChat("Messages", "Tariq Teacher");
        run.clickText("game.sb3"); // downloads it
        AppRun.reachable(run.byText("game.sb3"), "game.sb3").performClick(); // opens it
        // Opening the downloaded file starts a chooser. Its wrapped EXTRA_INTENT must carry the
        // file's URI as its data.
        Intent chooser = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }
}
