package iq.ixnolio.smartschools.extra;

import com.google.gson.JsonDeserializer;

/**
 * The 0/1 boolean of the server for @JsonAdapter fields: BooleanTypeSerializer already reads
 * (deserialize) and writes (serialize) it; this is that class taken as a JsonDeserializer, so Gson
 * uses both directions.
 */
public class BooleanTypeDeserializer extends BooleanTypeSerializer implements JsonDeserializer<Boolean> {
}
