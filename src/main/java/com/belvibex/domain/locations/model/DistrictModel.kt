/*
 * The districts of one city, together with that city.
 */
package com.belvibex.domain.locations.model

data class DistrictModel(
    val city: CityItemModel,
    val districts: List<LocationsItemModel>
)
