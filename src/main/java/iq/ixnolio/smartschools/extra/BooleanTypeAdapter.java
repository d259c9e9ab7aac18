/*
 * Gson type adapter that writes Boolean values as the numbers 1 and 0 and reads them back.
 */
package iq.ixnolio.smartschools.extra;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean>{

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        long v = (value)?1:0;
        out.value(v);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        // Only 1 reads as true, so 0, 2 or -1 all give false; a token nextInt cannot parse as an
        // int makes it throw.
        return (in.nextInt() == 1);
    }
}
