/*
 * Gson serializer that writes Boolean values as the numbers 1 and 0.
 */
package iq.ixnolio.smartschools.extra;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanTypeSerializer implements JsonSerializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // true becomes the JSON number 1 and false becomes 0.
        return (src) ? new JsonPrimitive(1) : new JsonPrimitive(0);
    }

    /**
     * Reads 1 as true and any other integer as false; getAsInt throws on an element that cannot be
     * read as an int.
     */
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return json.getAsInt() == 1;
    }

}
