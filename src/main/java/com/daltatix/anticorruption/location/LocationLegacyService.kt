package com.daltatix.anticorruption.location

import com.belvibex.domain.KeyValueStorage
import com.common.InfrastructureProvider
import org.json.JSONObject

/**
 * The location chosen in the legacy search screens, kept per category: the region, city, district
 * and distance keys as the legacy search sends them (without the `search[...]` wrapping), and the
 * shown name under `location_name`.
 */
class LocationLegacyService(
    private val storage: KeyValueStorage = InfrastructureProvider.keyValueStorage
) {

    fun findLocationMap(category: String): Map<String, String> {
        val stored = storage[key(category)] ?: return emptyMap()
        val json = JSONObject(stored)
        return json.keys().asSequence().associateWith { json.getString(it) }
    }

    fun saveLocation(categoryId: String, params: Map<String, String>, locationLabel: String?) {
        val location = params.mapKeys { unwrap(it.key) }.filterKeys { it in LOCATION_KEYS }.toMutableMap()
        if (!locationLabel.isNullOrEmpty()) {
            location[LOCATION_NAME] = locationLabel
        }
        storage.put(key(categoryId), JSONObject(location as Map<*, *>).toString())
    }

    fun clearLocation(categoryId: String) {
        storage.remove(key(categoryId))
    }

    private fun unwrap(key: String): String =
        key.removePrefix("search[").substringBefore("]").substringBefore(":")

    private fun key(category: String) = "legacy_location_$category"

    companion object {
        private const val LOCATION_NAME = "location_name"
        private val LOCATION_KEYS = setOf("region_id", "city_id", "district_id", "dist")
    }
}
