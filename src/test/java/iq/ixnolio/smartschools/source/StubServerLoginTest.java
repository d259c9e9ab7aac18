package iq.ixnolio.smartschools.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import iq.ixnolio.smartschools.response.LoginResponse;
import iq.ixnolio.smartschools.response.LoginUrlResponse;
import iq.ixnolio.smartschools.server.StubServer;
import iq.ixnolio.smartschools.utils.GsonUtils;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Log-in through the app's LoginAppRemote and AppRemote against the stand-in server on a free local port. */
@RunWith(RobolectricTestRunner.class)
public class StubServerLoginTest {
    private StubServer server;
    private LoginAppRemote login;

    @Before
    public void start() throws Exception {
        // Port 0 asks for any free port.
        server = StubServer.start(0);
        // The login client carries no token, because none exists before login.
        login = retrofit(server.loginHost(), null).create(LoginAppRemote.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Built as AppModule and ActivityModule build theirs; a session sends its token as a header. */
    private static Retrofit retrofit(String base, String token) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (token != null)
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()));
        // Retrofit asks the converter factories in the order they were added. Scalars takes plain
        // string and primitive bodies first, and Gson handles the rest.
        return new Retrofit.Builder().baseUrl(base).client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.get()))
                .build();
    }

    /**
     * Two requests in order. Status 1 on the URL lookup is required before the login goes to that
     * domain plus "/api3/login".
     */
    private LoginResponse logIn(String scId, String code) throws Exception {
        LoginUrlResponse url = login.getLoginUrl(scId).execute().body();
        assertEquals(1, url.getStatus().getStatusCode());
        return login.login(url.getDomain() + "/api3/login", scId, code).execute().body();
    }

    @Test
    public void theStudentsCodeLogsInWithTheStudentsData() throws Exception {
        LoginResponse r = logIn("demo", "1001");
        assertEquals(1, r.getStatus().getStatusCode());
        assertEquals(server.url(), r.getSchool().getDomain());
        assertEquals("1001", r.getPerson().getCode());
        assertEquals(1, r.getPerson().getType());
        assertEquals("Grade 5 A", r.getSpys().get(0).getStAcaClass().getTitle());
        assertNotNull(r.getToken());
    }

    @Test
    public void anUnknownCodeGetsTheInvalidCodeStatus() throws Exception {
        LoginResponse r = logIn("demo", "9999");
        // The invalid-code status is 5, while the version status stays 1, so a bad code is told
        // apart from an outdated app.
        assertEquals(5, r.getStatus().getStatusCode());
        assertEquals(1, r.getVersionStatus().statusCode);
    }

    @Test
    public void meFollowsTheTokenUntilItIsRemoved() throws Exception {
        String token = logIn("demo", "2002").getToken();
        // Session endpoints live under "/api3/" at the school domain, reached with the token from
        // login.
        AppRemote app = retrofit(server.url() + "/api3/", token).create(AppRemote.class);
        // The teacher code 2002 re-logs in as person type 2, against type 1 for the student code
        // 1001 above.
        assertEquals(2, app.reLogin().execute().body().getPerson().getType());
        assertEquals(1, app.removeToken(token).execute().body().getStatus().getStatusCode());
        // Once removed, the same token gets the invalid status 5 on re-login.
        assertEquals(5, app.reLogin().execute().body().getStatus().getStatusCode());
    }
}
