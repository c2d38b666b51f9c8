/*
 * Sealed outcome of loading regions; unlike the city and district results, its empty case carries
 * no data.
 */
package com.belvibex.domain.locations

import com.belvibex.domain.locations.model.RegionModel

sealed class LocationRegionModel {
    object EmptyRegions : LocationRegionModel()
    object InvalidCountryId : LocationRegionModel()
    object Error : LocationRegionModel()
    data class Success(val data: RegionModel) : LocationRegionModel()
}
