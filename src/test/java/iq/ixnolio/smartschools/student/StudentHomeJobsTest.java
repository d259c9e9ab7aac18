package iq.ixnolio.smartschools.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.fragments.HomeworksFragment;
import iq.ixnolio.smartschools.student.fragments.MainFragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The student's home screen (S2), from the launcher, logged in as the seeded student. */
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
}
