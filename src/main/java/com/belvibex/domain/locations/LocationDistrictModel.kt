/*
 * Sealed outcome of loading districts for a city; when no districts exist, EmptyDistricts still
 * carries the city item data.
 */
package com.belvibex.domain.locations

import com.belvibex.domain.locations.model.CityItemModel
import com.belvibex.domain.locations.model.DistrictModel

sealed class LocationDistrictModel {
    data class EmptyDistricts(val data: CityItemModel) : LocationDistrictModel()
    object InvalidCityId : LocationDistrictModel()
    object Error : LocationDistrictModel()
    data class Success(val data: DistrictModel) : LocationDistrictModel()
}
