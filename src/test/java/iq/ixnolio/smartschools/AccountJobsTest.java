/*
 * Drives the app through AppRun for account jobs. Each test starts with a student logged in with
 * the code demo-1001, then changes rows on run.server or local settings, acts through the UI by
 * view ids and shown texts, and checks the activity on top, the stored session, the preferences or
 * the server's rows. Server edits made after log-in reach the app only when it launches again, so
 * those tests call run.launch() after editing. The @After method stops every activity and the
 * server.
 */
package iq.ixnolio.smartschools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.work.ListenableWorker;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.activities.BaseActivity;
import iq.ixnolio.smartschools.activities.LoginActivity;
import iq.ixnolio.smartschools.customs.ImageViewActivity;
import iq.ixnolio.smartschools.model.AccountHistory;
import iq.ixnolio.smartschools.model.School;
import iq.ixnolio.smartschools.model.School_Table;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.service.BackgroundWorkTest;
import iq.ixnolio.smartschools.service.LogoutWorker;
import iq.ixnolio.smartschools.staff.SettingFragment;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.activities.WisdomShowActivity;
import iq.ixnolio.smartschools.student.fragments.AboutFragment;
import iq.ixnolio.smartschools.utils.Settings;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account jobs of every role, from the start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Built anew for each test, so no server rows, activities or login-host setting carry over
     * from another test.
     */
    private AppRun run;

    /**
     * The order matters: start() points the login host at the server before launch(), and logIn()
     * needs the log-in form that launch() settles on.
     */
    @Before
    public void logInAStudent() throws Exception {
        run = AppRun.start();
        run.launch();
        run.logIn("demo-1001");
    }

    @After
    public void stop() {
        run.close();
    }

    /**
     * Cast of the top activity; throws ClassCastException if the top screen is not a BaseActivity,
     * so call it only after a main screen has opened.
     */
    private BaseActivity main() {
        return (BaseActivity) run.current();
    }

    /**
     * Null when no fragment sits in st_main_frame, which makes the instanceof checks fail rather
     * than throw.
     */
    private Object section() {
        return ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
    }

    @Test
    public void theStatusCheckShowsTheDisabledAnswerOfTheServer() {
        // Edited after log-in, so only the relaunch's status check can show the new state.
        run.server.set("persons", "id", 101, "state", 4);
        run.launch();
        assertTrue(run.texts().contains("الحساب معطل"));
    }

    @Test
    public void theStatusCheckShowsAMandatoryUpdate() {
        run.server.set("schools", "scId", "demo", "version_status", 3);
        run.server.set("schools", "scId", "demo", "version_message", "Update the app");
        run.launch();
        assertTrue(run.texts().contains("Update the app"));
    }

    @Test
    public void anOptionalUpdateIsOfferedAndTheMainScreenStillOpens() {
        run.server.set("schools", "scId", "demo", "version_status", 2);
        run.server.set("schools", "scId", "demo", "version_message", "A new version");
        // launch() returns the activity left on top after settling, so MainActivity here means the
        // optional update did not stop the app.
        assertEquals(MainActivity.class, run.launch().getClass());
        assertTrue(run.texts().contains("A new version"));
    }

    @Test
    public void theStatusCheckLogsOutAVoidedCode() {
        run.server.set("persons", "id", 101, "state", 5);
        assertEquals(LoginActivity.class, run.launch().getClass());
        // No stored session of any account remains.
        assertNull(Session.loadAnySession(AppRun.app()));
    }

    @Test
    public void anAddedAccountOpensAndTheMenuSwitchesBack() {
        run.openMenu();
        run.click("st_nav_header");
        run.clickText("إضافة حساب");
        assertEquals(LoginActivity.class, run.current().getClass());
        // demo-2002 opens the staff MainActivity, a different class from the student MainActivity
        // imported above.
        assertEquals(iq.ixnolio.smartschools.staff.MainActivity.class, run.logIn("demo-2002").getClass());
        run.openMenu();
        run.click("st_nav_header");
        // Fails with a named message if the first account's entry is hidden, disabled or outside
        // the window, before the click is tried.
        AppRun.reachable(run.byText("Sara Student"), "the other account's name");
        assertEquals(MainActivity.class, run.clickText("Sara Student").getClass());
        // 101 is the person id of the demo-1001 account, the same row the status tests edit.
        assertEquals(101L, main().baseViewModel.getPerson().getId());
    }

    @Test
    public void loggingOutTheOnlyAccountGoesToTheLogInScreen() {
        run.openMenu();
        run.clickText("Log out");
        assertEquals(LoginActivity.class, run.clickText("خروج").getClass());
        assertNull(Session.loadAnySession(AppRun.app()));
        // The server's sessions collection is empty too, so an online logout removes the token at
        // once.
        assertTrue(ServerStore.rows(run.server, "sessions").isEmpty());
    }

    @Test
    public void anOfflineLogOutLeavesTheTokensRemovalToItsWorker() throws Exception {
        // The current network is kept so it can be put back once the logout has been done offline.
        ConnectivityManager cm = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app sees itself offline during the logout.
        shadowOf(cm).setActiveNetworkInfo(null);
        run.openMenu();
        run.clickText("Log out");
        assertEquals(LoginActivity.class, run.clickText("خروج").getClass());
        // Restored before the enqueued worker runs, so its request can reach the server.
        shadowOf(cm).setActiveNetworkInfo(online);
        // the person is gone: the app's WorkerFactory builds the worker from the account history
        assertEquals(ListenableWorker.Result.success(), BackgroundWorkTest.runEnqueued(LogoutWorker.class.getName()));
        // querySingle reads the first AccountHistory row; its logoutStatus is true only after the
        // worker has finished.
        assertTrue(SQLite.select().from(AccountHistory.class).querySingle().logoutStatus);
    }

    @Test
    public void loggingOutOneOfTwoAccountsOpensTheOther() {
        run.openMenu();
        run.click("st_nav_header");
        run.clickText("إضافة حساب");
        run.logIn("demo-2002");
        run.openMenu();
        run.clickText("Log out");
        // With a second account left, logging out opens its main screen instead of LoginActivity.
        assertEquals(MainActivity.class, run.clickText("خروج").getClass());
        assertEquals(101L, main().baseViewModel.getPerson().getId());
    }

    @Test
    public void anOldYearReopensTheMainScreenInThatYear() {
        run.openMenu();
        run.clickText("Old years");
        run.clickText("2024-2025");
        assertEquals(205L, main().baseViewModel.getSpy().getId());
    }

    @Test
    public void settingALockPinStoresItAndCoversTheScreen() {
        run.openMenu();
        run.clickText("Settings");
        assertTrue(section() instanceof SettingFragment);
        run.click("activate_lock_container");
        run.type("pw_textView1", "1357");
        run.type("rpw_textView1", "1357");
        run.click("savesetting");
        assertTrue(Settings.get(AppRun.app()).isLock());
        // The pin is kept as the typed string, exactly as entered in both fields.
        assertEquals("1357", Settings.get(AppRun.app()).getLockpass());
        assertEquals(View.VISIBLE, run.byId("lock_screen").getVisibility());
    }

    @Test
    public void theSoundAndDarkModeChoicesAreKept() {
        run.openMenu();
        run.clickText("Settings");
        // Each name plus "_container" gives the id of a settings row; a click on each one toggles
        // it once.
        for (String row : new String[]{"notification_sound", "un_read_noti", "message_sound", "driver_arrive"}) run.click(row + "_container");
        run.click("activate_dark_container");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        run.openMenu();
        run.clickText("About");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppRun.app());
        // Each key is read with true as its default, and each must now be false.
        for (String key : new String[]{"notiSound", "unreadNotiSound", "msgSound", "drSound"}) assertFalse(key, prefs.getBoolean(key, true));
        assertEquals("1", prefs.getString("darkMode", "0"));
    }

    @Test
    public void theLockComesOffOnlyWithItsPin() {
        Settings.get(AppRun.app()).setLock(true);
        Settings.get(AppRun.app()).setLockpass("1357");
        run.launch();
        for (char c : "1357".toCharArray()) run.click("txt_" + c);
        assertEquals(View.VISIBLE, run.byId("lock_screen").getVisibility());
        run.openMenu();
        run.clickText("Settings");
        run.click("activate_lock_container");
        run.type("pw_textView1", "7531");
        // A wrong pin, 7531, leaves the lock on; only the stored pin below turns it off and hides
        // lock_screen.
        run.click("savesetting1");
        assertTrue(Settings.get(AppRun.app()).isLock());
        run.type("pw_textView1", "1357");
        run.click("savesetting1");
        assertFalse(Settings.get(AppRun.app()).isLock());
        assertEquals(View.GONE, run.byId("lock_screen").getVisibility());
    }

    @Test
    public void todaysWisdomFromTheServerIsShown() {
        // Noon today in the system time zone, as epoch seconds, so the date falls on today
        // whatever the zone's offset.
        run.server.set("wisdom", "id", 1601, "date", LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
        run.launch();
        run.openMenu();
        assertEquals(WisdomShowActivity.class, run.clickText("Wisdom").getClass());
        assertEquals("Knowledge grows when it is shared.", ((TextView) AppRun.reachable(run.byId("st_dialog_wisdom_content"), "the wisdom")).getText().toString());
    }

    @Test
    public void theWisdomListsDateIsKeptForTheSchoolsNextRefresh() {
        // the wisdom list the log-in fetched
        School school = SQLite.select().from(School.class).where(School_Table.scId.eq("demo")).querySingle();
        // The date is stored as a decimal string; a value that is not numeric makes parseLong
        // throw and the test fail.
        assertTrue(Long.parseLong(school.getWisdomMDate()) > 0);
    }

    @Test
    public void anArticlesImageOpensAtFullSize() {
        run.server.set("news", "id", 1501, "image", "/files/1803/garden.png");
        run.openMenu();
        run.clickText("News");
        run.clickText("Science fair");
        assertEquals(ImageViewActivity.class, run.click("st_article_read_image").getClass());
        View image = AppRun.reachable(run.byId("imageView"), "the image");
        // Full size here means the image is exactly as tall as the activity's content view.
        assertEquals(run.current().findViewById(android.R.id.content).getHeight(), image.getHeight());
    }

    @Test
    public void aboutOpensTheAboutSection() {
        run.openMenu();
        run.clickText("About");
        // section() reads st_main_frame after the menu click has settled.
        assertTrue(section() instanceof AboutFragment);
    }
}
