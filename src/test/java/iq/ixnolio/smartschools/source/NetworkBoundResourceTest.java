package iq.ixnolio.smartschools.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.sun.net.httpserver.HttpServer;
import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.extra.Texts;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** A request that fails ends as the error state, with the message the screens show. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBoundResourceTest {

  /**
   * The only endpoint: a GET of "status" under the base URL, answered by the handler that serve
   * installs.
   */
  interface Api {
    @GET("status")
    Call<Response> status();
  }

  /**
   * Real thread pools back the executors, so results reach the test only once the main looper has
   * run the work posted to it.
   */
  private final AppExecutors executors = new AppExecutors(
      new AppExecutors.DiskIOThreadExecutor(), Executors.newFixedThreadPool(3), new AppExecutors.MainThreadExecutor());
  private HttpServer server;
  /**
   * Set by makeCall. JUnit builds a new test instance for each test, so it starts false every
   * time.
   */
  private boolean called;

  @After
  public void stop() {
    // Only serve starts a server, so tests that never call it leave the field null.
    if (server != null) server.stop(0);
  }

  private String serve(int code, String body) throws Exception {
    // Port 0 lets the system pick a free port, so tests never clash over a fixed one.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/status", exchange -> {
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(code, bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
    server.start();
    // Retrofit needs a base URL ending in "/", so one is appended after the port.
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  private static String closedPort() throws Exception {
    // The socket closes when the try block ends. The URL then names a free port with nothing
    // listening, so any request there fails to connect.
    try (ServerSocket socket = new ServerSocket(0)) {
      return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }
  }

  /**
   * The connected flag is handed straight to isNetworkConnected, so one test can force the offline
   * path without touching the device's network state.
   */
  private StateFulResponse<Response> load(String baseUrl, boolean connected) throws Exception {
    Api api = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    LiveData<StateFulResponse<Response>> result = new NetworkBoundResource<Response, Response>(executors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
      @Override protected boolean isNetworkConnected() { return connected; }
      @Override protected void makeCall(Callback<Response> callback) { called = true; api.status().enqueue(callback); }
      // Nothing is stored, because this resource only reads from the network.
      @Override protected void save(DatabaseWrapper databaseWrapper, Response data) { }
    }.getResult();
    // A no-op observer keeps the LiveData active while the loop below reads its value.
    result.observeForever(value -> { });
    long end = System.currentTimeMillis() + 10_000;
    // Assumes getResult already holds a state. The loop waits up to 10 s and idles the Robolectric
    // main looper each turn so posted results are delivered.
    while (result.getValue().getState() == RequestState.LOADING && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return result.getValue();
  }

  @Test
  public void aScreenWhoseServerCannotBeReachedShowsNoConnection() throws Exception {
    try (AppRun run = AppRun.start()) {
      run.launch();
      run.logIn("demo-1001");
      // The app still believes it is online. Only its server is gone, yet the screen must show the
      // no-connection text.
      run.server.stop();
      run.openMenu();
      run.clickText("Library");
      assertTrue(run.texts().toString(), run.texts().contains(Texts.NO_CONNECTION));
    }
  }

  @Test
  public void aServerErrorIsAFailedResponseWithItsCode() throws Exception {
    // A 500 with a JSON body still counts as a failure, and the HTTP code is kept on the state.
    StateFulResponse<Response> state = load(serve(500, "{}"), true);
    assertEquals(RequestState.ERROR, state.getState());
    assertEquals(Texts.RESPONSE_FAILED, state.getMessage());
    assertEquals(500, state.getResponseCode());
  }

  @Test
  public void anAnswerThatIsNotJsonIsAFailedResponse() throws Exception {
    // A 200 whose body Gson cannot parse ends in the same failed-response message as an HTTP
    // error.
    StateFulResponse<Response> state = load(serve(200, "<html>maintenance</html>"), true);
    assertEquals(RequestState.ERROR, state.getState());
    assertEquals(Texts.RESPONSE_FAILED, state.getMessage());
  }

  @Test
  public void offlineNoRequestIsMade() throws Exception {
    // Offline, the closed port is never tried: the error comes from the connectivity check alone,
    // and makeCall is not reached.
    StateFulResponse<Response> state = load(closedPort(), false);
    assertEquals(RequestState.ERROR, state.getState());
    assertEquals(Texts.NO_CONNECTION, state.getMessage());
    assertFalse(called);
  }
}
