/*
 * Edits the test server's rows before each log-in and checks where the app ends up. A person state
 * of 4 keeps the app on the log-in screen. A school version_status of 3 with a message also keeps
 * it there and shows the message. The second test fakes a phone with only a browser and the system
 * chooser, presses the update button, and checks that the page inside the chooser resolves to an
 * app.
 */
package iq.ixnolio.smartschools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import iq.ixnolio.smartschools.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The log-in answer's status, read by LoginResponseChecker: a disabled account and a demanded update stop the log-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginResponseCheckerTest {
    @Test
    public void aDisabledAccountStaysOnTheFormAndADemandedUpdateShowsItsDialog() throws Exception {
        try (AppRun run = AppRun.start()) {
            // State 4 on person 101, the demo-1001 account.
            run.server.set("persons", "id", 101, "state", 4);
            // The log-in screen's class, taken at launch, is what the asserts compare against.
            Class<?> form = run.launch().getClass();
            run.logIn("demo-1001");
            assertEquals(form, run.current().getClass());

            // Restores state 1 so that only the version status can stop this second log-in.
            run.server.set("persons", "id", 101, "state", 1);
            run.server.set("schools", "scId", "demo", "version_status", 3);
            run.server.set("schools", "scId", "demo", "version_message", "Update the app");
            run.logIn("demo-1001");
            assertEquals(form, run.current().getClass());
            assertTrue(run.texts().toString(), run.texts().contains("Update the app"));
        }
    }

    @Test
    public void withoutAStoreAppTheUpdateButtonOffersTheStorePageInTheBrowser() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.server.set("schools", "scId", "demo", "version_status", 3);
            run.server.set("schools", "scId", "demo", "version_message", "Update the app");
            run.launch();
            run.logIn("demo-1001");
            // a phone with a browser and the system's chooser, but no store app
            PackageManager pm = AppRun.app().getPackageManager();
            // Registers a browser for https views and the system chooser, but nothing for store
            // links, so only a web page can open.
            addActivity(new ComponentName("com.example.browser", "Browser"), Intent.ACTION_VIEW, "https");
            addActivity(new ComponentName("android", "Chooser"), Intent.ACTION_CHOOSER, null);
            // With checkActivities on, starting an intent that no registered activity matches
            // fails, as it would on a real phone.
            shadowOf(AppRun.app()).checkActivities(true);

            AppRun.reachable(run.byText("تحديث"), "update").performClick();
            Intent chooser = shadowOf(AppRun.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The page is the intent the chooser wraps; it must resolve to the registered browser,
            // or the failure message names its URL.
            Intent page = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertNotNull(page.getData() + " opens in no app", pm.resolveActivity(page, PackageManager.MATCH_DEFAULT_ONLY));
        }
    }

    /**
     * Adds the activity if it is absent, then its filter; the filter carries CATEGORY_DEFAULT
     * because resolving with MATCH_DEFAULT_ONLY, as done above, only matches such filters.
     */
    private static void addActivity(ComponentName activity, String action, String scheme) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        shadowOf(AppRun.app().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(AppRun.app().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }
}
