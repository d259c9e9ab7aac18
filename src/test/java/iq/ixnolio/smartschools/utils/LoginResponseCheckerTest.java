package iq.ixnolio.smartschools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
            run.server.set("persons", "id", 101, "state", 4);
            Class<?> form = run.launch().getClass();
            run.logIn("demo-1001");
            assertEquals(form, run.current().getClass());

            run.server.set("persons", "id", 101, "state", 1);
            run.server.set("schools", "scId", "demo", "version_status", 3);
            run.server.set("schools", "scId", "demo", "version_message", "Update the app");
            run.logIn("demo-1001");
            assertEquals(form, run.current().getClass());
            assertTrue(run.texts().toString(), run.texts().contains("Update the app"));
        }
    }
}
