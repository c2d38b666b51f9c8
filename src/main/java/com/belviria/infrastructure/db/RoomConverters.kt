/*
 * Pairs converters so that Room writes each string map or rule list as a Gson JSON string and
 * reads it back.
 */
package com.belviria.infrastructure.db

import androidx.room.TypeConverter
import com.belviria.domain.entities.ValidationRule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The List and Map columns of PostDatabase, stored as JSON text.
 */
class RoomConverters {
    /**
     * One Gson instance is shared by all four converters.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromStringMap(value: Map<String, String>): String = gson.toJson(value)

    /**
     * The TypeToken keeps the generic type for Gson; LinkedHashMap keeps the stored key order.
     */
    @TypeConverter
    fun toStringMap(value: String): Map<String, String> =
        gson.fromJson(value, object : TypeToken<LinkedHashMap<String, String>>() {}.type)

    @TypeConverter
    fun fromValidationRules(value: List<ValidationRule>): String = gson.toJson(value)

    @TypeConverter
    fun toValidationRules(value: String): List<ValidationRule> =
        gson.fromJson(value, object : TypeToken<ArrayList<ValidationRule>>() {}.type)
}
