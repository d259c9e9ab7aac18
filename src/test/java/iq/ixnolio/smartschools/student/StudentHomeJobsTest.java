package iq.ixnolio.smartschools.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.MainFragment;
import iq.ixnolio.smartschools.student.fragments.HomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.MainFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The student's home screen (S2) and homework (S14), from the launcher, logged in as the seeded student. */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeJobsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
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

    /** Taps the view with the text; a missing one fails with what the screen shows. */
    private void tap(String text) {
        assertNotNull(text + " not in " + run.texts(), run.byText(text));
        run.clickText(text);
    }

    private void see(String text) {
        assertTrue(text + " not in " + run.texts(), run.texts().stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void s2TheDashboardShowsTheHomeworkCardWhichOpensTheHomeworkSection() {
        assertTrue(top() instanceof MainFragment);
        see("لم يتم حل الواجب");
        tap("واجب بيتي - Mathematics");
        assertTrue(top() instanceof HomeworksFragment);
        see("Fractions");
    }

    @Test
    public void s14AHomeworkIsAnsweredWithAFile() throws Exception {
        run.openMenu();
        run.clickText("Homework");
        tap("Fractions");
        assertTrue(top() instanceof HomeworkDetailFragment);
        run.type("answer", "Done, see the file.");
        run.clickText("+ إضافة ملف");
        File file = tmp.newFile("fractions.txt");
        Files.writeString(file.toPath(), "1/2 + 1/4 = 3/4");
        run.byId("choose_files").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity screen = shadowOf(run.current());
        ShadowActivity.IntentForResult chooser = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        screen.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        run.settle();
        run.click("submit");
        JsonObject answer = ServerStore.rows(run.server, "hwAnswers").get(0);
        assertEquals("Done, see the file.", answer.get("answer").getAsString());
        assertEquals("fractions.txt", answer.getAsJsonArray("files").get(0).getAsJsonObject().get("title").getAsString());
    }
}
