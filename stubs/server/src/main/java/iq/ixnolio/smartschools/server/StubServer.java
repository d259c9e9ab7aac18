// The stand-in school server: HTTP plumbing, routing, the response envelope, log-in and files.
package iq.ixnolio.smartschools.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import static iq.ixnolio.smartschools.server.Store.lng;
import static iq.ixnolio.smartschools.server.Store.str;

/**
 * Answers under /api3/ (the log-in lookup, log-in and AppRemote), /api3/student/, /api3/teacher/ and
 * /api3/driver/, and serves stored files under /files/. Every answer is computed from the Store.
 * Business errors are HTTP 200 with status_code != 1; an unknown route is HTTP 404.
 */
public final class StubServer {
    interface Handler {
        JsonObject handle(Req r, Caller c) throws Exception;
    }

    /** The resolved caller of a session request: person, school and the year rows named by the query. */
    record Caller(JsonObject person, JsonObject school, String scId) {
        long personId() {
            return lng(person, "id");
        }
    }

    static final Gson GSON = new Gson();
    final Store store;
    final String base;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> open = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store.absolutize(base);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        open.put("GET /api3/login/url", this::loginUrl);
        open.put("POST /api3/login", this::login);
        on("GET", "me", (r, c) -> loginResponse(c.person(), token(r)));
        new CommonRoutes(this).register();
        // an offline log-out's worker removes its token later from a session rebuilt from the account history, with no token
        open.put("POST /api3/tokens/remove", routes.get("POST /api3/tokens/remove"));
        new StudentRoutes(this).register();
        new TeacherRoutes(this).register();
        new DriverRoutes(this).register();
    }

    /** Starts the server with the shipped seed on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, Store.seeded());
        s.http.start();
        return s;
    }

    /** The base URL, without a trailing slash: the school domain the server hands out. */
    public String url() {
        return base;
    }

    /** The log-in host for the app's setting smartschools.login.host. */
    public String loginHost() {
        return base + "/api3/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The school office's edit of a stored row: sets field to value on each row of collection whose keyField equals
     * key (e.g. a person's "state": 4 disables the account; a school's "version_status": 2 offers, 3 demands an update).
     */
    public void set(String collection, String keyField, Object key, String field, Object value) {
        for (JsonObject o : store.find(collection, x -> x.has(keyField) && String.valueOf(key).equals(x.get(keyField).getAsString()))) {
            o.add(field, GSON.toJsonTree(value));
            store.touch(o);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in school server on " + s.url() + " (log-in host " + s.loginHost() + ")");
    }

    /** Registers a session route under /api3/<path> (path includes student/, teacher/ or driver/). */
    void on(String method, String path, Handler h) {
        routes.put(method + " /api3/" + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("/files/")) {
                serveFile(ex, r.path);
                return;
            }
            // a numeric path segment (students/{id}/ratings) is handed on as the parameter "_p"
            String key = r.method + " " + r.path.replaceAll("/(\\d+)(?=/|$)", "/{n}");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(\\d+)(?=/|$)").matcher(r.path);
            if (m.find()) r.params.put("_p", List.of(m.group(1)));
            JsonObject out;
            if (open.containsKey(key)) {
                out = open.get(key).handle(r, null);
            } else if (routes.containsKey(key)) {
                Caller c = caller(r);
                out = c == null ? status(5, "invalid token") : routes.get(key).handle(r, c);
            } else {
                send(ex, 404, "text/plain", ("no route " + key).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Invalid e) {
            send(ex, 422, "application/json; charset=utf-8", GSON.toJson(status(2, e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** GET /files/{id}/{name}: the stored bytes, with a single Range honoured. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Req.Upload u = parts.length > 2 && parts[2].matches("\\d+") ? store.files.get(Long.parseLong(parts[2])) : null;
        if (u == null) {
            send(ex, 404, "text/plain", "no file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] b = u.bytes();
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && b.length > 0) {
            String[] se = range.substring(6).split("-", -1);
            int from = se[0].isEmpty() ? 0 : Integer.parseInt(se[0]);
            int to = se.length > 1 && !se[1].isEmpty() ? Math.min(Integer.parseInt(se[1]), b.length - 1) : b.length - 1;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
            ex.getResponseHeaders().set("Content-Type", u.type());
            byte[] part = java.util.Arrays.copyOfRange(b, from, to + 1);
            ex.sendResponseHeaders(206, part.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(part);
            }
            return;
        }
        send(ex, 200, u.type(), b);
    }

    /** A form that fails validation: answered with HTTP 422, as a web form's server does. */
    static final class Invalid extends RuntimeException {
        Invalid(String message) {
            super(message);
        }
    }

    // ---- envelope -------------------------------------------------------------------------

    static JsonObject status(int code, String message) {
        JsonObject s = new JsonObject();
        s.addProperty("status_code", code);
        s.addProperty("person_state", 1);
        s.addProperty("message", message);
        s.add("extra", new JsonObject());
        JsonObject o = new JsonObject();
        o.add("status", s);
        return o;
    }

    static JsonObject ok() {
        return status(1, null);
    }

    static JsonObject item(JsonElement item) {
        JsonObject o = ok();
        o.add("item", item == null ? JsonNull.INSTANCE : item);
        return o;
    }

    static JsonObject items(List<JsonObject> items) {
        JsonObject o = ok();
        o.add("items", Store.arr(items));
        return o;
    }

    /** A page of 10 with page, pages and total_count. */
    static JsonObject paged(List<JsonObject> all, long page) {
        int size = 10, p = (int) Math.max(page, 1), pages = Math.max(1, (all.size() + size - 1) / size);
        JsonObject o = items(all.subList(Math.min(all.size(), (p - 1) * size), Math.min(all.size(), p * size)));
        o.addProperty("page", p);
        o.addProperty("pages", pages);
        o.addProperty("total_count", all.size());
        return o;
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    // ---- files ----------------------------------------------------------------------------

    /** Stores an upload and returns a file object with an absolute URL on this server. */
    JsonObject saveFile(Req.Upload u, String urlKey) {
        long id = store.putFile(u);
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty(urlKey, base + "/files/" + id + "/" + u.fileName().replaceAll("[^A-Za-z0-9._-]", "_"));
        f.addProperty("fileTitle", u.fileName());
        f.addProperty("title", u.fileName());
        f.addProperty("file_name", u.field());
        f.addProperty("extension", u.fileName().contains(".") ? u.fileName().substring(u.fileName().lastIndexOf('.') + 1) : "");
        f.addProperty("size", u.bytes().length);
        f.addProperty("date", today());
        return f;
    }

    /** Keeps the files of old not named in deletedFiles[] and adds the uploads named in fields (or all). */
    JsonArray mergeFiles(JsonElement old, Req r, String urlKey, java.util.function.Predicate<Req.Upload> which) {
        JsonArray out = new JsonArray();
        List<String> deleted = r.all("deletedFiles");
        if (old != null && old.isJsonArray())
            for (JsonElement f : old.getAsJsonArray())
                if (!deleted.contains(String.valueOf(lng(f.getAsJsonObject(), "id")))) out.add(f);
        for (Req.Upload u : r.uploads) if (which.test(u)) out.add(saveFile(u, urlKey));
        return out;
    }

    // ---- log-in ---------------------------------------------------------------------------

    static String token(Req r) {
        return r.header("token");
    }

    private JsonObject school(String scId) {
        return store.first("schools", s -> scId != null && scId.equalsIgnoreCase(str(s, "scId")));
    }

    private static JsonObject versionOk() {
        JsonObject v = new JsonObject();
        v.addProperty("status_code", 1);
        v.addProperty("status", "OK");
        v.add("message", JsonNull.INSTANCE);
        return v;
    }

    private JsonObject loginUrl(Req r, Caller unused) {
        JsonObject o = school(r.get("scid")) == null ? status(5, "unknown school") : ok();
        if (school(r.get("scid")) != null) o.addProperty("domain", base);
        o.add("version_status", versionOk());
        return o;
    }

    private JsonObject login(Req r, Caller unused) {
        String scId = r.get("scid", ""), code = r.get("code", "");
        JsonObject person = store.first("persons", p -> scId.equalsIgnoreCase(str(p, "scId")) && code.equalsIgnoreCase(str(p, "code")));
        if (person == null) {
            JsonObject o = status(5, "wrong code");
            o.add("version_status", versionOk());
            return o;
        }
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString());
        session.addProperty("personId", lng(person, "id"));
        store.put("sessions", session);
        return loginResponse(person, str(session, "token"));
    }

    /** The log-in / me answer built from the stored school, person, year rows and menu. */
    JsonObject loginResponse(JsonObject person, String token) {
        String scId = str(person, "scId");
        long pid = lng(person, "id");
        int type = (int) lng(person, "type");
        JsonObject school = school(scId).deepCopy();
        school.addProperty("domain", base);
        JsonObject o = status(1, null);
        o.getAsJsonObject("status").addProperty("person_state", Math.max(1, lng(person, "state")));
        JsonObject version = versionOk();
        if (lng(school, "version_status") > 1) {
            version.addProperty("status_code", lng(school, "version_status"));
            version.addProperty("message", str(school, "version_message"));
        }
        o.add("version_status", version);
        o.addProperty("token", token);
        o.add("school", school);
        o.add("person", person);
        JsonArray spys = new JsonArray();
        for (JsonObject spy : store.find("spys", s -> lng(s, "personId") == pid)) {
            JsonObject s = spy.deepCopy();
            JsonObject cl = store.byId("classes", lng(spy, "classId")).deepCopy(), supervisor = store.byId("persons", lng(cl, "supervisor"));
            cl.add("supervisor", supervisor == null ? null : supervisor.get("name")); // AcaClass.supervisor is the name shown
            s.add("class", cl);
            spys.add(s);
        }
        o.add("spys", spys);
        o.add("tpys", Store.arr(store.find("tpys", t -> lng(t, "personId") == pid)));
        o.add("dpys", Store.arr(store.find("dpys", d -> lng(d, "personId") == pid)));
        o.add("menu", Store.arr(store.find("menu", m -> lng(m, "for") == type || lng(m, "for") == -1)));
        return o;
    }

    private Caller caller(Req r) {
        String token = token(r);
        JsonObject session = token == null ? null : store.first("sessions", s -> token.equals(str(s, "token")));
        if (session == null) return null;
        JsonObject person = store.byId("persons", lng(session, "personId"));
        if (person == null) return null;
        return new Caller(person, school(str(person, "scId")), str(person, "scId"));
    }
}
