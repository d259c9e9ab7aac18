/*
 * Parses a JSON string into a LocalDate for Gson, using the shared ISO_DATE formatter. A null
 * element yields null, and text that does not match the format throws from LocalDate.parse.
 */
package iq.ixnolio.smartschools.extra

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.time.LocalDate

class LocalDateDeserializer : JsonDeserializer<LocalDate?> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): LocalDate? {
        return json?.run { LocalDate.parse(this.asString, dateFormatter) }
    }
}
