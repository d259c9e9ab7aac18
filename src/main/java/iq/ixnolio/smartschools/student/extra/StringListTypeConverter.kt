/*
 * Stores a List<String> in a DBFlow String column as JSON through Gson and restores it. A parse
 * that yields null, or that hits the caught exception, gives an empty list rather than null.
 */
package iq.ixnolio.smartschools.student.extra

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.converter.TypeConverter

import iq.ixnolio.smartschools.utils.CrashUtils

import org.json.JSONException

class StringListTypeConverter : TypeConverter<String, List<String>>() {
    val gson = Gson()

    override fun getDBValue(model: List<String>?): String {
        return gson.toJson(model)
    }

    override fun getModelValue(data: String): List<String> {
        try {
            // The TypeToken keeps the element type so Gson builds a list of strings rather than a
            // raw list; a null result, as from empty input, becomes an empty ArrayList.
            return gson.fromJson<List<String>>(data, object : TypeToken<List<String>>() {}.type) ?: ArrayList()
        } catch (e: JSONException) {
            // Logs the raw stored string first so the failing value is recorded alongside the
            // exception.
            CrashUtils.crashlyticsLog(data)
            CrashUtils.logCrash(e)
            return ArrayList()
        }
    }
}
