/*
 * Fetches the trip's passenger list from a given URL on a background thread, retrying up to five
 * times until any reply arrives. Each parsed passenger goes into TripActivity's static list. The
 * resulting Response is delivered on the main thread to the StartActivity that started the task,
 * if that activity still exists.
 */
package iq.ixnolio.smartschools.driver.utils;

import android.os.AsyncTask;

import iq.ixnolio.smartschools.driver.StartActivity;
import iq.ixnolio.smartschools.driver.TripActivity;
import iq.ixnolio.smartschools.driver.model.Passenger;
import iq.ixnolio.smartschools.driver.model.Response;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.utils.Tools;
import iq.ixnolio.smartschools.utils.RequestHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerSync extends AsyncTask<Void, Response, Response> {
  /**
   * A weak reference, so a running request does not keep a closed activity alive.
   */
  private WeakReference<StartActivity> context;
  private Session session;
  private String url;
  private Map<String, String> params = new HashMap<>();
  /**
   * Counts attempts across the loop and caps it at 5.
   */
  private int iteration = 0;
  private String deviceId;
  private String instanceId;

  public ServerSync(StartActivity context, String url, Session session) {
    this.context = new WeakReference<>(context);
    this.url = url;
    this.session = session;
    deviceId = Tools.getDeviceId(context);
    instanceId = Tools.getInstanceId(context);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  protected void onPostExecute(Response response) {
    // If the activity has been collected, the response is dropped. Otherwise the cast requires
    // StartActivity to implement ServerSyncCallback.
    if (context.get() == null) return;
    ((ServerSyncCallback) context.get()).onResponse(response);
  }

  @Override
  protected Response doInBackground(Void... voids) {
    return serverfeach();
  }

  public Response serverfeach() {
    Response response = new Response();
    response.internet = false;
    try {
      // The loop ends at the first non-null reply, even if that reply fails to parse. Because the
      // try surrounds the whole loop, an exception thrown by the request ends all retries at once.
      while (!response.internet && iteration < 5) {
        params.put("dpyid", String.valueOf(session.getDpy().getId()));
        String result = RequestHandler.request(url, params, session.getPerson().getToken(), deviceId, instanceId);
        iteration++;
        if (result != null) {
          response.internet = true;
          try {
            JSONObject mainjson = new JSONObject(result);
            response.state = mainjson.getInt("state");
            // An empty "persons" string leaves the shared list untouched. If the key is missing, a
            // JSONException is thrown and the state read just before it is kept.
            if (!mainjson.getString("persons").equals("")) {
              JSONArray jarray = new JSONArray(mainjson.getString("persons"));
              // The list is cleared only once a non-empty array is about to be parsed, so earlier
              // passengers survive an empty reply.
              TripActivity.passengers.clear();
              for (int i = 0; i < jarray.length(); i++) {
                JSONObject jasonobject = jarray.getJSONObject(i);
                try {
                  Passenger passenger = new Passenger(jasonobject.getString("fullName"),
                          jasonobject.getInt("id"),
                          jasonobject.getInt("type"),
                          jasonobject.getString("image"));
                  TripActivity.passengers.add(passenger);
                } catch (Exception e) {
                  e.printStackTrace();
                  // One bad entry marks the whole response as -1, but the loop still adds the
                  // remaining valid passengers.
                  response.state = -1;
                }
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return response;
  }

  public interface ServerSyncCallback {
    void onResponse(Response response);
  }
}
