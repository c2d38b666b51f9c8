/*
 * Immutable value that ties a region, with its label, name and detail, to a city through cityId.
 */
package com.belvibex.domain.locations.model

data class RegionInCityModel(
    val regionId: String,
    val label: String,
    val name: String,
    val detail: String,
    val cityId: String
)
