/*
 * Sends a form-encoded POST to the given URL and returns the response body, or null when anything
 * fails. The caller's parameters get three fixed fields added (system, version, group). Token,
 * device id and installation id travel as request headers.
 */
package iq.ixnolio.smartschools.utils;

import android.util.Log;

import iq.ixnolio.smartschools.BuildConfig;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestHandler {

    private static final String TAG = "RequestHandler";

    /**
     * Milliseconds, used for both the connect and read timeouts.
     */
    private static int getTimeout() {
        return 60000;
    }

    public static String request(String API, Map<String, String> map, String token,
                                 String deviceId, String installationId) {
        StringBuilder sb = null;
        String response = null;
        try {
            // A null map is replaced by an empty one. A non-null map is modified in place by the
            // puts below, so the caller sees the added fields.
            if (map == null) {
                map = new HashMap<>();
            }
            map.put("system", "android");
            map.put("version", String.valueOf(BuildConfig.VERSION_CODE));
            map.put("group", BuildConfig.group);
            sb = new StringBuilder();
            // Only values are URL-encoded, keys are written as they are. Parameter order follows
            // the map's iteration order. The body is never empty, because three fields are always
            // added.
            for (String key : map.keySet()) {
                sb.append(key);
                sb.append("=");
                sb.append(URLEncoder.encode(map.get(key), "UTF8"));
                sb.append("&");
            }
            Log.w(TAG, "Request "+API+" "+sb+" ");
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(API).openConnection();
            httpURLConnection.setRequestMethod("POST");
            // The 60-second timeout bounds the connect phase and each read.
            httpURLConnection.setConnectTimeout(getTimeout());
            httpURLConnection.setReadTimeout(getTimeout());
            if (token != null) {
                httpURLConnection.setRequestProperty("token", token);
            }
            httpURLConnection.setRequestProperty("deviceId", deviceId);
            httpURLConnection.setRequestProperty("iid", installationId);
            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            // drop the trailing '&'
            dataOutputStream.write(sb.toString().getBytes(), 0, sb.toString().length() - 1);
            dataOutputStream.flush();
            dataOutputStream.close();
            // HttpURLConnection throws IOException here for error status codes, so those responses
            // end in the IOException branch and the method returns null.
            response = convertStreamToString(new BufferedInputStream(httpURLConnection.getInputStream()));
            Log.w(TAG, "Response state " + httpURLConnection.getResponseCode() + " ");
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e2) {
            Log.e(TAG, "ProtocolException: " + e2.getMessage());
        } catch (IOException e3) {
            e3.printStackTrace();
            Log.e(TAG, "IOException: " + e3);
        } catch (Exception e4) {
            if(sb != null){
                CrashUtils.crashlyticsLog(sb.toString());
            }
            CrashUtils.logCrash(e4);
            Log.e(TAG, "Exception: " + e4.getMessage());
            e4.printStackTrace();
        }
        // Stays null on every caught failure, so callers must treat null as a failed request.
        return response;
    }

    /**
     * Reads the body line by line and closes the stream in finally. An IOException mid-read
     * returns the text read so far.
     */
    private static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Each line gets '\n', so "\r\n" endings become "\n" and a non-empty body always
                // ends with a newline.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return sb.toString();
    }
}
