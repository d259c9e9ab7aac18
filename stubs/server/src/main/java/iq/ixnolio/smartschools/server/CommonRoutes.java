// The stand-in school server: AppRemote's routes - push tokens, wisdom, news, messages, library, locations.
package iq.ixnolio.smartschools.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static iq.ixnolio.smartschools.server.StubServer.item;
import static iq.ixnolio.smartschools.server.StubServer.items;
import static iq.ixnolio.smartschools.server.StubServer.ok;
import static iq.ixnolio.smartschools.server.StubServer.status;
import static iq.ixnolio.smartschools.server.Store.lng;
import static iq.ixnolio.smartschools.server.Store.str;

final class CommonRoutes {
    private final StubServer s;
    private final Store st;

    CommonRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.on("POST", "tokens/add", (r, c) -> {
            for (String p : r.all("persons")) {
                JsonObject t = new JsonObject();
                t.addProperty("personId", Long.parseLong(p));
                t.addProperty("token", r.get("token"));
                t.addProperty("hms_token", r.get("hms_token"));
                st.put("pushTokens", t);
            }
            return ok();
        });
        s.on("POST", "tokens/remove", (r, c) -> {
            JsonObject session = st.first("sessions", x -> String.valueOf(r.header("token")).equals(str(x, "token")));
            st.delete("sessions", lng(session, "id"), null, null);
            return ok();
        });
        s.on("GET", "wisdom", (r, c) -> {
            JsonObject o = items(Store.since(st.list("wisdom"), r.num("m_date")));
            o.addProperty("m_date", String.valueOf(st.now()));
            return o;
        });
        s.on("GET", "news", (r, c) -> {
            if (r.has("id")) return item(st.byId("news", r.num("id")));
            long cat = r.num("cat");
            List<JsonObject> all = st.find("news", a -> cat == 0 || java.util.stream.StreamSupport.stream(a.getAsJsonArray("cats").spliterator(), false).anyMatch(x -> lng(x.getAsJsonObject(), "id") == cat));
            all.sort(Comparator.comparingLong((JsonObject a) -> lng(a, "id")).reversed());
            return StubServer.paged(all, r.num("page"));
        });
        s.on("POST", "news/view", (r, c) -> {
            JsonObject a = st.byId("news", r.num("id"));
            if (a == null) return status(2, "no such article");
            a.addProperty("views", lng(a, "views") + 1);
            return ok();
        });
        s.on("GET", "messages/contacts", (r, c) -> items(contacts(c)));
        s.on("GET", "messages/get", (r, c) -> messages(r, c, false));
        s.on("GET", "messages/refresh", (r, c) -> messages(r, c, true));
        s.on("POST", "messages/send", (r, c) -> {
            JsonObject m = new JsonObject();
            m.addProperty("sourceid", c.personId());
            m.addProperty("destid", r.num("destid"));
            m.addProperty("yearid", r.num("yearid"));
            m.addProperty("name", str(c.person(), "name"));
            m.addProperty("text", r.get("text", ""));
            m.addProperty("date", System.currentTimeMillis() / 1000); // Message.date holds seconds
            m.addProperty("seen", 0);
            m.addProperty("isdeleted", 0);
            if (!r.uploads.isEmpty()) {
                JsonObject f = s.saveFile(r.uploads.get(0), "url");
                f.addProperty("fileType", r.get("fileType[0]", r.uploads.get(0).type()));
                f.addProperty("type", r.get("fileType[0]", r.uploads.get(0).type()));
                m.add("attachment", f);
            }
            return item(st.put("messages", m));
        });
        s.on("POST", "messages/seen", (r, c) -> {
            for (JsonObject m : st.find("messages", m -> lng(m, "destid") == c.personId() && lng(m, "sourceid") == r.num("destId"))) {
                m.addProperty("seen", 1);
                st.touch(m);
            }
            return ok();
        });
        s.on("GET", "books/cats", (r, c) -> items(after(st.list("bookCats"), r.num("last_id"))));
        s.on("GET", "books", (r, c) -> items(after(st.find("books", b -> lng(b, "cat_id") == r.num("cat_id")), r.num("last_id"))));
        s.on("POST", "books/get", (r, c) -> item(st.byId("books", r.num("id"))));
        s.on("POST", "location/update", (r, c) -> {
            c.person().addProperty("lat", r.dbl("latitude"));
            c.person().addProperty("lng", r.dbl("longitude"));
            st.touch(c.person());
            return ok();
        });
        s.on("GET", "location/bus_location", (r, c) -> {
            JsonObject trip = openTripFor(c.personId());
            // 1: the position; 2: the trip has no position yet (the app waits); any other code ends the tracking screen
            if (trip == null) return status(3, "the bus is not on a trip");
            if (!trip.has("lat") || trip.get("lat").getAsDouble() == 0 && trip.get("lng").getAsDouble() == 0) return status(2, "the bus has no position yet");
            JsonObject loc = new JsonObject();
            loc.add("lat", trip.get("lat"));
            loc.add("lng", trip.get("lng"));
            return item(loc);
        });
    }

    /** The open trip of this driver, or of the driver that carries one of this person's spys, or null. */
    JsonObject openTripFor(long personId) {
        for (JsonObject dpy : st.find("dpys", x -> lng(x, "personId") == personId)) {
            JsonObject trip = st.first("trips", t -> lng(t, "dpyId") == lng(dpy, "id") && lng(t, "open") == 1);
            if (trip != null) return trip;
        }
        for (JsonObject spy : st.find("spys", x -> lng(x, "personId") == personId))
            for (JsonObject p : st.find("passengers", x -> lng(x, "spyId") == lng(spy, "id"))) {
                JsonObject trip = st.first("trips", t -> lng(t, "dpyId") == lng(p, "dpyId") && lng(t, "open") == 1);
                if (trip != null) return trip;
            }
        return null;
    }

    /** Ten objects after id lastId, in id order. */
    static List<JsonObject> after(List<JsonObject> l, long lastId) {
        List<JsonObject> out = new ArrayList<>(l.stream().filter(o -> lng(o, "id") > lastId).sorted(Comparator.comparingLong(o -> lng(o, "id"))).toList());
        return out.subList(0, Math.min(10, out.size()));
    }

    /** Whom a person may message: a student's teachers (by class) and a teacher's students. */
    List<JsonObject> contacts(StubServer.Caller c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject spy : st.find("spys", x -> lng(x, "personId") == c.personId()))
            for (JsonObject tc : st.find("teaching", t -> lng(t, "classid") == lng(spy, "classId"))) {
                JsonObject tpy = st.byId("tpys", lng(tc, "tpyId"));
                if (tpy != null && out.stream().noneMatch(o -> lng(o, "personid") == lng(tpy, "personId")))
                    out.add(contact(st.byId("persons", lng(tpy, "personId")), c, str(tc, "course"), lng(spy, "yearid")));
            }
        for (JsonObject tpy : st.find("tpys", x -> lng(x, "personId") == c.personId()))
            for (JsonObject tc : st.find("teaching", t -> lng(t, "tpyId") == lng(tpy, "id")))
                for (JsonObject spy : st.find("spys", x -> lng(x, "classId") == lng(tc, "classid")))
                    if (out.stream().noneMatch(o -> lng(o, "personid") == lng(spy, "personId")))
                        out.add(contact(st.byId("persons", lng(spy, "personId")), c, str(tc, "title"), lng(tpy, "yearid")));
        return out;
    }

    private JsonObject contact(JsonObject p, StubServer.Caller c, String className, long yearId) {
        JsonObject o = new JsonObject();
        long pid = lng(p, "id");
        o.addProperty("id", pid);
        o.addProperty("personid", pid);
        o.addProperty("aliasname", str(p, "name"));
        o.addProperty("image", str(p, "imageUrl"));
        o.addProperty("can_message", 1);
        o.addProperty("classname", className);
        o.addProperty("yearId", yearId);
        o.addProperty("ownerPersonId", c.personId());
        o.addProperty("unread_no", st.find("messages", m -> lng(m, "sourceid") == pid && lng(m, "destid") == c.personId() && lng(m, "seen") == 0).size());
        o.addProperty("has_messaged", st.first("messages", m -> lng(m, "sourceid") == pid && lng(m, "destid") == c.personId()) != null ? 1 : 0);
        return o;
    }

    /** Messages between the caller and destid: newer than last_id (refresh) or the ten before it, newest first (get). */
    private JsonObject messages(Req r, StubServer.Caller c, boolean newer) {
        long me = c.personId(), other = r.num("destid"), lastId = r.num("last_id");
        List<JsonObject> conv = new ArrayList<>(st.find("messages", m ->
                (lng(m, "sourceid") == me && lng(m, "destid") == other) || (lng(m, "sourceid") == other && lng(m, "destid") == me)));
        conv.sort(Comparator.comparingLong(m -> lng(m, "id")));
        List<JsonObject> out;
        if (newer) {
            out = conv.stream().filter(m -> lng(m, "id") > lastId).toList();
        } else {
            List<JsonObject> older = conv.stream().filter(m -> lastId == 0 || lng(m, "id") < lastId).toList();
            out = new ArrayList<>(older.subList(Math.max(0, older.size() - 10), older.size()));
            java.util.Collections.reverse(out); // the app adds a page at its older end and asks for the next page before its last item
        }
        for (JsonObject m : out)
            if (lng(m, "destid") == me && lng(m, "seen") == 0) {
                m.addProperty("seen", 1);
                st.touch(m);
            }
        JsonObject o = items(out);
        JsonObject p = st.byId("persons", other);
        if (p != null) o.add("contact", contact(p, c, null, r.num("yearid")));
        return o;
    }
}
