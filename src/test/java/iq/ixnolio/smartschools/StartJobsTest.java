/*
 * Checks the first screens: the PIN lock, log-in with a typed or scanned school code for the
 * student, teacher and driver, and resuming on the next start. Each test gets a fresh AppRun.
 * launch starts the app at its launcher and returns the activity it shows, and logIn types a code
 * into the form. The lock is switched on by writing its preference keys and reloading Settings
 * before launch. The QR test points ScannerActivity at a picture file through a system property,
 * which stop() clears.
 */
package iq.ixnolio.smartschools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import iq.ixnolio.smartschools.activities.LockActivity;
import iq.ixnolio.smartschools.activities.ScannerActivity;
import iq.ixnolio.smartschools.activities.SplashActivity;
import iq.ixnolio.smartschools.utils.Settings;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: the PIN lock, log-in by a typed or scanned school code for each role, resuming. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * A folder made anew and deleted around each test, holding the camera picture.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private AppRun run;

    @Before
    public void startServer() throws Exception {
        run = AppRun.start();
    }

    @After
    public void stop() {
        run.close();
        // The property is JVM-wide, so a picture left by one test would be read by the next test's
        // scanner.
        System.clearProperty(ScannerActivity.PICTURE_PROPERTY);
    }

    private void lockWith(String pin) {
        // commit writes at once, so the keys are stored before restoreSetting is called on the
        // next line.
        PreferenceManager.getDefaultSharedPreferences(AppRun.app()).edit()
                .putBoolean("isLock", true).putString("Lockpass", pin).commit();
        // Called so Settings picks up the keys just written before the app is launched.
        Settings.restoreSetting(AppRun.app());
    }

    @Test
    public void theLockOpensWithThePinOnlyAndThenShowsTheLogInForm() {
        lockWith("2468");
        assertEquals(LockActivity.class, run.launch().getClass());
        // Keypad keys have ids txt_<digit>; this types a wrong four-digit PIN.
        for (char c : "1357".toCharArray()) run.click("txt_" + c);
        assertEquals("الرمز خطأ", ShadowToast.getTextOfLatestToast());
        // After the wrong PIN the lock screen stays in front.
        assertEquals(LockActivity.class, run.current().getClass());
        // Four deletes clear the four wrong digits before the right PIN is typed.
        for (int i = 0; i < 4; i++) run.click("delete");
        for (char c : "2468".toCharArray()) run.click("txt_" + c);
        // The fourth right digit alone moves on to SplashActivity, with no further tap.
        assertEquals(SplashActivity.class, run.current().getClass());
        assertTrue(run.byId("splash_login_code_field").isShown());
    }

    @Test
    public void aStartWithinFiveMinutesOfTheRightPinSkipsTheKeypad() {
        lockWith("2468");
        run.launch();
        for (char c : "2468".toCharArray()) run.click("txt_" + c);
        // The second launch comes right after the right PIN and goes straight to SplashActivity.
        assertEquals(SplashActivity.class, run.launch().getClass());
    }

    @Test
    public void aStudentsTypedCodeOpensTheStudentsMainScreenWithItsMenu() {
        run.launch();
        // The school part is "demo", and the person part picks the role: 1001 a student, 2002 a
        // teacher, 3003 a driver.
        assertEquals(iq.ixnolio.smartschools.student.activities.MainActivity.class, run.logIn("demo-1001").getClass());
        run.openMenu();
        assertTrue(run.texts().contains("Sara Student"));
        assertTrue(run.texts().contains("Marks"));
    }

    @Test
    public void aTeachersCodeOpensTheTeachersMainScreenWithItsMenu() {
        run.launch();
        assertEquals(iq.ixnolio.smartschools.staff.MainActivity.class, run.logIn("demo-2002").getClass());
        run.openMenu();
        assertTrue(run.texts().contains("Sent scientific notifications"));
    }

    @Test
    public void aDriversCodeOpensTheDriversMainScreenWithItsMenu() {
        run.launch();
        assertEquals(iq.ixnolio.smartschools.driver.MainActivity.class, run.logIn("demo-3003").getClass());
        run.openMenu();
        assertTrue(run.texts().contains("Dawud Driver"));
    }

    @Test
    public void anEmptyCodeMarksTheFieldAndAWrongCodeShowsTheServersAnswer() {
        run.launch();
        run.logIn("");
        // The empty code is marked on the field itself.
        assertNotNull(((EditText) run.byId("splash_login_code_field")).getError());
        run.logIn("demo-9999");
        assertEquals(SplashActivity.class, run.current().getClass());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("wrong code"));
        // One toast in all, so the empty code raised none and only the server's answer was shown.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aScannedCodeLogsIn() throws Exception {
        // A 240 by 240 QR code of "demo-1001", drawn black on white, stands in place of what a
        // camera would see.
        BitMatrix qr = new QRCodeWriter().encode("demo-1001", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++)
            for (int x = 0; x < 240; x++) picture.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
        File file = tmp.newFile("camera.png");
        ImageIO.write(picture, "png", file);
        System.setProperty(ScannerActivity.PICTURE_PROPERTY, file.getPath());
        run.launch();
        // The click returns the activity in front after the scan; ScannerActivity reads the file
        // set above.
        Activity main = run.click("qrScanner");
        assertEquals(iq.ixnolio.smartschools.student.activities.MainActivity.class, main.getClass());
    }

    @Test
    public void theNextStartResumesTheLastAccountWithoutTheForm() {
        run.launch();
        run.logIn("demo-2002");
        // Launched again with no code typed, the app opens the teacher's main screen.
        assertEquals(iq.ixnolio.smartschools.staff.MainActivity.class, run.launch().getClass());
    }
}
