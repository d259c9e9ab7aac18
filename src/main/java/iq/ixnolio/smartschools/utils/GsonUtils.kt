package iq.ixnolio.smartschools.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import iq.ixnolio.smartschools.extra.LocalDateDeserializer
import iq.ixnolio.smartschools.extra.LocalDateTimeDeserializer
import java.time.LocalDate
import java.time.LocalDateTime

object GsonUtils {

    /**
     * Creates a Gson instance with custom adapters for LocalDate and LocalDateTime.
     *
     * @return A configured Gson instance.
     */
    @JvmStatic
    fun get(): Gson {
        // Each call builds a new Gson, so nothing is shared between callers.
        val gsonBuilder = GsonBuilder()
        // Adapters cover LocalDate and LocalDateTime.
        return gsonBuilder.registerTypeAdapter(
                LocalDate::class.java,
                LocalDateDeserializer()
            )
            .registerTypeAdapter(
                LocalDateTime::class.java,
                LocalDateTimeDeserializer()
            )
            .create()
    }
}
