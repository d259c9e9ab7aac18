/*
 * Converts LongList values to and from the String stored in a DBFlow column, using one Gson
 * instance per converter. Writing a null model serializes its null list as JSON null.
 */
package iq.ixnolio.smartschools.student.extra

import com.google.gson.Gson
import com.raizlabs.android.dbflow.converter.TypeConverter

import iq.ixnolio.smartschools.utils.CrashUtils

import org.json.JSONException

class LongListTypeConverter : TypeConverter<String, LongList>() {
    val gson: Gson = Gson()

    override fun getDBValue(model: LongList?): String {
        return gson.toJson(model?.list)
    }

    override fun getModelValue(data: String): LongList {
        try {
            // Gson returns null for empty input, so an empty LongList is returned instead.
            return gson.fromJson(data, LongList::class.java) ?: LongList()
        } catch (e: JSONException) {
            // Logs the raw stored string before the exception, then falls back to an empty
            // LongList.
            CrashUtils.crashlyticsLog(data)
            CrashUtils.logCrash(e)
            return LongList()
        }
    }
}
