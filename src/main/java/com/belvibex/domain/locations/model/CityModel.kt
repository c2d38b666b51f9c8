/*
 * The cities of one region, together with that region.
 */
package com.belvibex.domain.locations.model

data class CityModel(
    val region: RegionInCityModel,
    val cities: List<CityItemModel>
)
