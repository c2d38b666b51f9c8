/*
 * Holds vehicle details that Jackson reads from a JSON object with snake_case keys and ignores
 * unknown keys. make, year and model are declared non-null, and every other field may be null.
 */
package com.belviria.infrastructure.net.catalog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LicensePlateData(
    @param:JsonProperty("make") val make: String,
    @param:JsonProperty("year") val year: String,
    @param:JsonProperty("model") val model: String,
    @param:JsonProperty("fuel_type") val fuelType: String?,
    @param:JsonProperty("power") val power: Number?,
    @param:JsonProperty("engine_capacity") val engineCapacity: Number?,
    @param:JsonProperty("door_count") val doors: Int?,
    @param:JsonProperty("seats") val seats: Int?,
    @param:JsonProperty("body_type") val bodyType: String?,
    @param:JsonProperty("gearbox") val gearbox: String?,
    @param:JsonProperty("month") val month: String?
)
