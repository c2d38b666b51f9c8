/*
 * Jackson shapes for location API responses: one generic item, plus wrappers for lists of regions,
 * cities and districts.
 */
package com.belvibex.infrastructure.locations.service.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored rather than failing the parse. The JSON key region_id maps to
 * regionId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LocationItemResponse(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("detail") val detail: String = "",
    @JsonProperty("region_id") val regionId: String = "",
)

/**
 * A missing regions key leaves the default empty list, if the deserializer honours Kotlin
 * defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RegionsResponse(
    @JsonProperty("regions") val regions: List<LocationItemResponse> = emptyList(),
)

/**
 * The parent region is nullable, and the cities list defaults to empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CitiesResponse(
    @JsonProperty("region") val region: LocationItemResponse? = null,
    @JsonProperty("cities") val cities: List<LocationItemResponse> = emptyList(),
)

/**
 * The parent city is nullable, and the districts list defaults to empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DistrictsResponse(
    @JsonProperty("city") val city: LocationItemResponse? = null,
    @JsonProperty("districts") val districts: List<LocationItemResponse> = emptyList(),
)
