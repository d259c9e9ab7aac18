/*
 * Gson deserializer that reads a JSON number as seconds since the epoch and builds a LocalDateTime
 * at minute precision in the device's default time zone. A Calendar does the epoch-to-fields
 * conversion, and a null element yields null.
 */
package iq.ixnolio.smartschools.extra

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.time.LocalDateTime
import java.util.Calendar

class LocalDateTimeFromLong : JsonDeserializer<LocalDateTime?> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): LocalDateTime? {
        return json?.run {
            val millis: Long = this.asLong
            val calendar = Calendar.getInstance()
            // Multiplying by 1000 gives the milliseconds Calendar expects; for example, 60 becomes
            // 60000, one minute after the epoch.
            calendar.timeInMillis = (millis * 1000)
            // Calendar months start at 0, hence the +1; seconds and smaller units are dropped.
            return@run LocalDateTime.of(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
            )
        }
    }
}
