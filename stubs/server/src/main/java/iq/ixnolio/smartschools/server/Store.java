// The stand-in school server: the store - JSON objects per collection, ids, a change clock, the deletion log and files.
package iq.ixnolio.smartschools.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    /** Internal key: the clock value of an object's last change (the app's "m_date" compares against it). */
    static final String V = "_v";

    private final Map<String, List<JsonObject>> cols = new HashMap<>();
    final Map<Long, Req.Upload> files = new HashMap<>();
    private long nextId = 1;
    private long clock = 1;

    /** Loads the shipped seed: a JSON object whose members are the collections. */
    static Store seeded() {
        Store s = new Store();
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            for (JsonElement o : e.getValue().getAsJsonArray()) {
                JsonObject obj = o.getAsJsonObject();
                obj.addProperty(V, s.clock);
                s.list(e.getKey()).add(obj);
                if (obj.has("id")) s.nextId = Math.max(s.nextId, obj.get("id").getAsLong() + 1);
            }
        }
        s.nextId = Math.max(s.nextId, 1000);
        for (JsonObject f : s.list("seedFiles"))
            s.files.put(lng(f, "id"), new Req.Upload("file", str(f, "name"), str(f, "type"), str(f, "text").getBytes(StandardCharsets.UTF_8)));
        return s;
    }

    /** Makes the seeded file addresses ("/files/{id}/{name}") absolute on the server's own address. */
    synchronized void absolutize(String base) {
        for (List<JsonObject> l : cols.values()) for (JsonObject o : l) absolutize(o, base);
    }

    private static void absolutize(JsonElement e, String base) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) absolutize(x, base);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            JsonElement v = m.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("/files/")) m.setValue(new com.google.gson.JsonPrimitive(base + v.getAsString()));
            else absolutize(v, base);
        }
    }

    synchronized List<JsonObject> list(String col) {
        return cols.computeIfAbsent(col, k -> new ArrayList<>());
    }

    synchronized List<JsonObject> find(String col, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(col)) if (p.test(o)) out.add(o);
        return out;
    }

    synchronized JsonObject first(String col, Predicate<JsonObject> p) {
        for (JsonObject o : list(col)) if (p.test(o)) return o;
        return null;
    }

    JsonObject byId(String col, long id) {
        return first(col, o -> lng(o, "id") == id);
    }

    synchronized long now() {
        return clock;
    }

    synchronized long newId() {
        return nextId++;
    }

    /** Inserts (id 0 or absent: a new id) or replaces the object with the same id; stamps the clock. */
    synchronized JsonObject put(String col, JsonObject o) {
        long id = lng(o, "id");
        if (id == 0) {
            id = newId();
            o.addProperty("id", id);
        } else {
            final long fid = id;
            list(col).removeIf(x -> lng(x, "id") == fid);
        }
        o.addProperty(V, ++clock);
        list(col).add(o);
        return o;
    }

    /** Marks a changed object with the current clock, so the next info sync carries it. */
    synchronized void touch(JsonObject o) {
        o.addProperty(V, ++clock);
    }

    /** Removes by id and logs the deletion under the app's deletedIds type. */
    synchronized boolean delete(String col, long id, String logType, Map<String, Object> scope) {
        boolean removed = list(col).removeIf(x -> lng(x, "id") == id);
        if (removed && logType != null) {
            JsonObject d = new JsonObject();
            d.addProperty("type", logType);
            d.addProperty("deletedId", id);
            scope.forEach((k, v) -> d.addProperty(k, String.valueOf(v)));
            d.addProperty(V, ++clock);
            list("deletions").add(d);
        }
        return removed;
    }

    synchronized long putFile(Req.Upload u) {
        long id = newId();
        files.put(id, u);
        return id;
    }

    static long lng(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return (long) e.getAsDouble();
        }
    }

    /** A text date ("yyyy-MM-dd[ HH:mm:ss]") in epoch seconds (UTC), as the app's models read their dates. */
    static long seconds(String date) {
        String t = date.trim();
        return java.time.LocalDateTime.parse(t.length() == 10 ? t + "T00:00:00" : t.replace(' ', 'T')).toEpochSecond(java.time.ZoneOffset.UTC);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** True when the long value of key k is among the numbers of the array key arr (or equals key arr). */
    static boolean inArray(JsonObject o, String arr, long v) {
        JsonElement e = o.get(arr);
        if (e == null || e.isJsonNull()) return false;
        if (!e.isJsonArray()) return e.getAsLong() == v;
        for (JsonElement x : e.getAsJsonArray()) if (x.getAsLong() == v) return true;
        return false;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** Objects changed after clock value since. */
    static List<JsonObject> since(List<JsonObject> l, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (lng(o, V) > since) out.add(o);
        return out;
    }

    /** A set the app replaces whole: all of it when any object changed after clock value since, else null (the key is left out). */
    static JsonArray whole(List<JsonObject> l, long since) {
        return since(l, since).isEmpty() ? null : arr(l);
    }
}
