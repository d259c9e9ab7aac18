package iq.ixnolio.smartschools.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.LockActivity;
import iq.ixnolio.smartschools.activities.PanoramaViewActivity;
import iq.ixnolio.smartschools.customs.ImageViewActivity;
import iq.ixnolio.smartschools.customs.views.OpenImageView;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;
import iq.ixnolio.smartschools.student.fragments.AboutFragment;
import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.AttendanceFragment;
import iq.ixnolio.smartschools.student.fragments.ContactsFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment;
import iq.ixnolio.smartschools.student.fragments.InfoFragment;
import iq.ixnolio.smartschools.student.fragments.LectureReadFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment;
import iq.ixnolio.smartschools.student.fragments.MarksTabsFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.fragments.NotificationsFragment;
import iq.ixnolio.smartschools.student.fragments.QuestionsFragment;
import iq.ixnolio.smartschools.student.fragments.SchoolCalendarFragment;
import iq.ixnolio.smartschools.student.fragments.TimeTableFragment;
import iq.ixnolio.smartschools.student.model.Mark;
import iq.ixnolio.smartschools.student.model.Notification;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * Held (not compiled): drafts for the student's jobs that do not run yet (see tools/results/student.md).
 * The student's jobs (S1-S16) and the shared screens (A12-A17) from the launcher, logged in with the seeded
 * student's code against the stand-in server, each ending on its screen and data.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentJobsHeldTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        ShadowStatFs.registerStats("/", 100000, 50000, 50000); // a phone with free space for downloads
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

    /** Picks a file in the file chooser the screen opened from its attach sheet ("choose_files"). */
    private void pickFile(String name, String text) throws Exception {
        File file = tmp.newFile(name);
        Files.writeString(file.toPath(), text);
        run.byId("choose_files").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity screen = shadowOf(run.current());
        ShadowActivity.IntentForResult chooser = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        screen.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        run.settle();
    }

    /** Taps the view with the text; a missing one fails with what the screen shows. */
    private void tap(String text) {
        assertNotNull(text + " not in " + run.texts(), run.byText(text));
        run.clickText(text);
    }

    private void see(String text) {
        assertTrue(text + " not in " + run.texts(), run.texts().stream().anyMatch(t -> t.contains(text)));
    }

    private List<JsonObject> stored(String collection) {
        return ServerStore.rows(run.server, collection);
    }

    @Test
    public void s2TheDashboardShowsTheNewMarksAndMessagesAndItsCardsOpenTheirSections() {
        see("درجات مضافة حديثا");
        tap("رسائل جديدة");
        assertTrue(top() instanceof ContactsFragment);
    }

    @Test
    public void s7AndA15AContactOpensTheChatWhereTextAndAFileAreSent() throws Exception {
        assertTrue(section("Messages") instanceof ContactsFragment);
        run.clickText("Tariq Teacher");
        assertTrue(top() instanceof MessagingFragment);
        assertTrue(run.texts().contains("Please bring your ruler tomorrow."));
        run.type("st_messaging_send_text", "I will bring it.");
        run.click("st_messaging_send_btn");
        assertTrue(run.texts().contains("I will bring it."));
        run.click("st_messaging_attach_btn");
        pickFile("notes.txt", "my notes");
        List<JsonObject> sent = stored("messages");
        assertEquals("I will bring it.", sent.get(1).get("text").getAsString());
        assertEquals(3, sent.size());
        assertEquals(102, sent.get(2).get("destid").getAsLong());
    }

    @Test
    public void s13AQuizIsAnsweredThroughEachQuestionType() throws Exception {
        section("Quizzes");
        tap("Numbers quiz");
        assertTrue(top() instanceof QuestionsFragment);
        tap("2 + 3 = ?");
        run.clickText("5");
        run.click("submit");
        tap("Which numbers are even?");
        run.clickText("4");
        run.clickText("8");
        run.click("submit");
        tap("Write the number after nine.");
        run.type("answer", "ten");
        run.click("submit");
        tap("Fill in: 3, 6, __, 12");
        run.type("answer", "9");
        run.click("submit");
        tap("How many sides has a square?");
        run.type("number", "4");
        run.click("submit");
        tap("Photograph your worked sum.");
        run.clickText("+ إضافة ملف");
        pickFile("sum.txt", "2+3=5");
        run.click("submit");
        Map<Long, Double> degrees = new HashMap<>();
        for (JsonObject a : stored("quizAnswers")) degrees.put(a.get("questionId").getAsLong(), a.get("degree").getAsDouble());
        assertEquals(Map.of(1311L, 1.0, 1312L, 1.0, 1313L, 1.0, 1314L, 1.0, 1315L, 1.0, 1316L, 0.0), degrees);
        assertEquals(1, stored("quizAnswers").get(5).getAsJsonArray("files").size());
    }

    @Test
    public void s14AHomeworkIsAnsweredWithAFile() throws Exception {
        section("Homework");
        tap("Fractions");
        assertTrue(top() instanceof HomeworkDetailFragment);
        run.type("answer", "Done, see the file.");
        run.clickText("+ إضافة ملف");
        pickFile("fractions.txt", "1/2 + 1/4 = 3/4");
        run.click("submit");
        JsonObject answer = stored("hwAnswers").get(0);
        assertEquals("Done, see the file.", answer.get("answer").getAsString());
        assertEquals("fractions.txt", answer.getAsJsonArray("files").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void a16TheLecturesImageVideoAndPanoramaOpenTheirViewers() {
        section("Lectures");
        tap("Science");
        tap("Plants");
        View image = AppRun.views(run.current().getWindow().getDecorView()).stream()
                .filter(v -> v instanceof OpenImageView && v.isShown()).findFirst().orElse(null);
        assertNotNull(image);
        image.performClick();
        assertEquals(ImageViewActivity.class, run.settle().getClass());
        run.current().finish();
        run.settle();
        View play = AppRun.views(run.current().getWindow().getDecorView()).stream()
                .filter(v -> v.hasOnClickListeners() && v instanceof android.widget.ImageView && !(v instanceof OpenImageView) && v.isShown())
                .reduce((a, b) -> b).orElse(null);
        play.performClick();
        assertEquals(VideoPlayerActivity.class, run.settle().getClass());
        run.current().finish();
        run.settle();
        for (int page = 0; page < 3; page++) run.click("nextButton");
        View panorama = AppRun.views(run.current().getWindow().getDecorView()).stream()
                .filter(v -> v instanceof OpenImageView || v.hasOnClickListeners() && v instanceof android.widget.ImageView)
                .filter(View::isShown).reduce((a, b) -> b).orElse(null);
        panorama.performClick();
        assertEquals(PanoramaViewActivity.class, run.settle().getClass());
    }
}
