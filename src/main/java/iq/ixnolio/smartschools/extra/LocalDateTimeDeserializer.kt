/*
 * Parses a JSON string into a LocalDateTime for Gson, using the shared ISO_DATE_TIME formatter. A
 * null element yields null. The formatter accepts an offset or zone in the text, but LocalDateTime
 * keeps only the local date and time.
 */
package iq.ixnolio.smartschools.extra

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.time.LocalDateTime

class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime?> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): LocalDateTime? {
        return json?.run { LocalDateTime.parse(this.asString, dateTimeFormatter) }
    }
}
