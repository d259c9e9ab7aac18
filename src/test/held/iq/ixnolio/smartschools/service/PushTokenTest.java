package iq.ixnolio.smartschools.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.server.ServerStore;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A5: a screen on BaseActivity hands this install's push token to the server for every stored person. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.start();
        FirebaseMessaging.getInstance().setToken("push-token-1");
    }

    @After
    public void stop() {
        FirebaseMessaging.getInstance().setToken(null);
        run.close();
    }

    @Test
    public void theMainScreenRegistersTheTokenForTheLoggedInPerson() {
        run.launch();
        run.logIn("demo-1001");
        run.settle();
        List<JsonObject> tokens = ServerStore.rows(run.server, "pushTokens");
        assertTrue(tokens.stream().anyMatch(t -> t.get("personId").getAsLong() == 101 && "push-token-1".equals(t.get("token").getAsString())));
    }
}
