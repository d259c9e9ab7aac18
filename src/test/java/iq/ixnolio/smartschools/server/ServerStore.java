package iq.ixnolio.smartschools.server;

import com.google.gson.JsonObject;

import java.util.List;

/** Test helper: reads what the stand-in server has stored, for the routes that answer nothing back. */
public final class ServerStore {
    private ServerStore() {
    }

    public static List<JsonObject> rows(StubServer server, String collection) {
        return server.store.find(collection, o -> true);
    }

    /** The school office's new row (e.g. a message a teacher sent from elsewhere), stored as the routes store theirs. */
    public static JsonObject add(StubServer server, String collection, JsonObject row) {
        return server.store.put(collection, row);
    }
}
