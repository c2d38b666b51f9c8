package com.daltatix.anticorruption.location

import com.belvibex.domain.KeyValueStorage
import com.belvibex.verticals.base.data.location.LocationResult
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

    /** The stored place as the location picker gives it; no place gives a result of nulls. */
    fun findLocationResult(categoryId: String): LocationResult {
        val location = findLocationMap(categoryId)
        return LocationResult(location[LOCATION_NAME], null, location["region_id"], location["city_id"], location["district_id"])
    }

    /** The stored location of the category, or null when none is kept. */
    fun findLocationData(categoryId: String): LocationData? =
        findLocationMap(categoryId).takeIf { it.isNotEmpty() }?.let { LocationData(it) }

    /** Keeps the picked place in place of the stored one; a kept distance stays. */
    fun saveLocation(categoryId: String, locationResult: LocationResult) {
        val location = listOfNotNull(
            locationResult.regionId?.let { "region_id" to it },
            locationResult.cityId?.let { "city_id" to it },
            locationResult.districtId?.let { "district_id" to it },
            findLocationMap(categoryId)["dist"]?.let { "dist" to it },
        ).toMap()
        saveLocation(categoryId, location, locationResult.name)
    }

    fun clearLocation(categoryId: String) {
        storage.remove(key(categoryId))
    }

    /**
     * The filter a saved search's key stands for: the legacy region, city, district and distance
     * keys all are the one location filter; any other key is its own filter.
     */
    fun savedSearchesLocationContract(key: String): String = if (unwrap(key) in LOCATION_KEYS) LOCATION else key

    private fun unwrap(key: String): String =
        key.removePrefix("search[").substringBefore("]").substringBefore(":")

    private fun key(category: String) = "legacy_location_$category"

    companion object {
        private const val LOCATION_NAME = "location_name"
        private const val LOCATION = "location"
        private val LOCATION_KEYS = setOf("region_id", "city_id", "district_id", "dist")
    }
}
