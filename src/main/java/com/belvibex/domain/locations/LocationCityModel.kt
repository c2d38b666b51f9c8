/*
 * Sealed outcome of loading cities for a region; when no cities exist, EmptyCities still carries
 * the region data.
 */
package com.belvibex.domain.locations

import com.belvibex.domain.locations.model.CityModel
import com.belvibex.domain.locations.model.RegionInCityModel

sealed class LocationCityModel {
    data class EmptyCities(val data: RegionInCityModel) : LocationCityModel()
    object InvalidRegionId : LocationCityModel()
    object Error : LocationCityModel()
    data class Success(val data: CityModel) : LocationCityModel()
}
