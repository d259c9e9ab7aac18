/*
 * Sends one driver action, made of the caller's parameters plus the session's "dpyid", to the
 * setAction endpoint for a school. It retries up to five times until a reply arrives. The reply's
 * "state" and "message" are returned in a Response, and callers read it by overriding
 * onPostExecute.
 */
package iq.ixnolio.smartschools.driver.utils;

import android.app.Activity;
import android.os.AsyncTask;

import iq.ixnolio.smartschools.driver.model.Response;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.utils.Tools;
import iq.ixnolio.smartschools.utils.RequestHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetActionSync extends AsyncTask<Void, Integer, Response> {
    Response res = new Response();
    Boolean internet = false;
    String result;
    int iteration = 0;
    protected WeakReference<Activity> context;
    String url;
    boolean showtost = false;
    Map<String, String> params = new HashMap<>();
    private Session session;
    private String deviceId;
    private String instanceId;

    public SetActionSync(Activity context, String scId, boolean showtost, Session s, Map<String, String> params) {
        this.context = new WeakReference<>(context);
        this.showtost = showtost;
        // The caller's map is stored as is, not copied, so serverfeach adds "dpyid" into that same
        // map.
        this.params = params;
        res.internet = false;
        session = s;
        // The school id is appended as the "scid" query parameter.
        url = "https://backend.example/mobile//driver/setAction?scid=" + scId;
        deviceId = Tools.getDeviceId(context);
        instanceId = Tools.getInstanceId(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Response doInBackground(Void... voids) {
        return serverfeach();
    }

    @Override
    protected void onPostExecute(Response response) {
    }


    public Response serverfeach() {
        // Preset to -1, so a run with no reply, or one that ends in an exception, returns state -1
        // with internet false and no message.
        res.state = -1;
        try {
            // At most 5 requests are made, and the loop stops at the first non-null reply.
            while (!res.internet && iteration < 5) {
                params.put("dpyid", session.getDpy().getId() + "");
                String result = RequestHandler.request(url, params, session.getPerson().getToken(), deviceId, instanceId);
                iteration++;
                if (result != null) {
                    res.internet = true;
                    try {
                        JSONObject mainjson = new JSONObject(result);
                        // If "message" is missing, the state read here is kept and the message
                        // stays unset.
                        res.state = mainjson.getInt("state");
                        res.message = mainjson.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
