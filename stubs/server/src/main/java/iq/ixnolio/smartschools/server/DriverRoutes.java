// The stand-in school server: DriverRemote's routes under /api3/driver/ - trip state, passengers and actions.
package iq.ixnolio.smartschools.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;

import static iq.ixnolio.smartschools.server.StubServer.ok;
import static iq.ixnolio.smartschools.server.StubServer.status;
import static iq.ixnolio.smartschools.server.Store.lng;

final class DriverRoutes {
    private final StubServer s;
    private final Store st;

    DriverRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.on("GET", "driver/info", (r, c) -> {
            JsonObject dpy = dpy(r, c);
            if (dpy == null) return status(4, "not a driver of this school");
            JsonObject trip = openTrip(dpy);
            JsonArray persons = new JsonArray();
            st.find("passengers", p -> lng(p, "dpyId") == lng(dpy, "id")).stream().sorted(Comparator.comparingLong(p -> lng(p, "order"))).forEach(p -> {
                JsonObject spy = st.byId("spys", lng(p, "spyId"));
                JsonObject person = st.byId("persons", lng(spy, "personId"));
                JsonObject o = new JsonObject();
                o.add("id", person.get("id"));
                o.add("fullName", person.get("name"));
                o.add("type", person.get("type"));
                o.add("image", person.get("imageUrl"));
                o.add("latitude", person.get("lat"));
                o.add("longitude", person.get("lng"));
                o.add("order", p.get("order"));
                long last = trip == null ? 0 : lng(trip, "p" + lng(person, "id"));
                // not yet told near (3) / arrived (4): active, before a trip too (the app opens the map on this answer after Start)
                o.addProperty("activeNearButton", last < 3);
                o.addProperty("activeArriveButton", last < 4);
                persons.add(o);
            });
            JsonObject info = new JsonObject();
            // 0: a trip is open; 1: none, a trip may start
            info.addProperty("state", trip == null ? 1 : 0);
            info.add("persons", persons);
            JsonObject o = ok();
            o.add("info", info);
            return o;
        });
        s.on("POST", "driver/action", (r, c) -> {
            JsonObject dpy = dpy(r, c);
            if (dpy == null) return status(4, "not a driver of this school");
            JsonObject trip = openTrip(dpy);
            int type = (int) r.num("type");
            if (type == 1 && trip != null) return status(2, "a trip is already open");
            if (type != 1 && trip == null) return status(2, "no trip is open");
            if (type == 1) {
                trip = new JsonObject();
                trip.add("dpyId", dpy.get("id"));
                trip.addProperty("open", 1);
                trip.addProperty("startDate", StubServer.today());
            }
            if (type == 2) trip.addProperty("open", 0);
            if (type == 3 || type == 4) trip.addProperty("p" + r.num("person_id"), type);
            trip.addProperty("lat", r.dbl("latitude"));
            trip.addProperty("lng", r.dbl("longitude"));
            st.put("trips", trip);
            return ok();
        });
    }

    private JsonObject dpy(Req r, StubServer.Caller c) {
        return st.first("dpys", d -> lng(d, "id") == r.num("dpyid") && lng(d, "personId") == c.personId());
    }

    private JsonObject openTrip(JsonObject dpy) {
        return st.first("trips", t -> lng(t, "dpyId") == lng(dpy, "id") && lng(t, "open") == 1);
    }
}
