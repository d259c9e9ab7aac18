package iq.ixnolio.smartschools;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import iq.ixnolio.smartschools.server.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Another person's phone on the same stand-in server, for the jobs two people share (the driver whose trip a
 * student follows): logs in with a school code and sends the requests that person's app sends.
 */
public final class OtherPhone {
    private final String base;
    private final String token;

    private OtherPhone(String base, String token) {
        this.base = base;
        this.token = token;
    }

    /** Logs in with a code "school-person", e.g. "demo-3003". */
    public static OtherPhone logIn(StubServer server, String code) throws IOException {
        String[] parts = code.split("-", 2);
        JsonObject answer = call(server.url() + "/api3/login", null, "scid", parts[0], "code", parts[1]);
        return new OtherPhone(server.url() + "/api3/", answer.get("token").getAsString());
    }

    /** POSTs the form fields (name, value, ...) to a route under /api3/. */
    public JsonObject post(String route, Object... fields) throws IOException {
        return call(base + route, token, fields);
    }

    /** GETs a route under /api3/ (with its query). */
    public JsonObject get(String route) throws IOException {
        return call(base + route, token);
    }

    private static JsonObject call(String url, String token, Object... fields) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        if (fields.length > 0) {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(fields[i]).append('=').append(URLEncoder.encode(String.valueOf(fields[i + 1]), StandardCharsets.UTF_8));
            }
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }
}
