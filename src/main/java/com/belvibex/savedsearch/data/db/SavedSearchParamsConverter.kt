/*
 * Converts the params list to and from a JSON text column with Gson, for use as the database's
 * type converter.
 */
package com.belvibex.savedsearch.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SavedSearchParamsConverter(private val gson: Gson = Gson()) {

    @TypeConverter
    fun fromString(string: String): List<Pair<String, String>> {
        // Malformed JSON or an empty column reads back as an empty list instead of throwing.
        return try {
            if (string.isNotEmpty()) {
                // The TypeToken keeps the generic element type, which a plain class literal would
                // lose.
                val type = object : TypeToken<List<Pair<String, String>>>() {}.type
                gson.fromJson(string, type)
            } else emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    @TypeConverter
    fun toJson(params: List<Pair<String, String>>): String {
        // If serialization fails, an empty string is stored, and fromString reads that back as an
        // empty list.
        return try {
            gson.toJson(params)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
