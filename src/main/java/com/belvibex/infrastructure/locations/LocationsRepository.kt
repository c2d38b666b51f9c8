/*
 * Passes region, city and district lookups to their fetch use cases. A successful region list gets
 * a lastUsed list, made of the regions whose ids appear in the last-location rows stored on the
 * device.
 */
package com.belvibex.infrastructure.locations

import com.belvibex.domain.locations.LocationCityModel
import com.belvibex.domain.locations.LocationDistrictModel
import com.belvibex.domain.locations.LocationRegionModel
import com.belvibex.infrastructure.locations.database.LastLocationDao
import com.belvibex.infrastructure.locations.service.i2.FetchCitiesUseCase
import com.belvibex.infrastructure.locations.service.i2.FetchDistrictsUseCase
import com.belvibex.infrastructure.locations.service.i2.FetchRegionsUseCase
import javax.inject.Inject

/**
 * Regions, cities and districts from the API; the regions the user picked before (kept on the device)
 * come first as last used.
 */
class LocationsRepository @Inject constructor(
    private val fetchRegionsUseCase: FetchRegionsUseCase,
    private val fetchCitiesUseCase: FetchCitiesUseCase,
    private val fetchDistrictsUseCase: FetchDistrictsUseCase,
    private val lastLocationDao: LastLocationDao,
) {
    /**
     * Any result other than Success is returned unchanged, without reading the database. For
     * example, API regions A, B and C, with stored rows for region B in two cities, give lastUsed
     * = [B], kept in API order because the set removes repeats.
     */
    suspend fun fetchRegions(countryId: String): LocationRegionModel {
        val result = fetchRegionsUseCase(countryId)
        if (result !is LocationRegionModel.Success) return result
        val usedIds = lastLocationDao.getAll().map { it.regionId }.toSet()
        val lastUsed = result.data.regions.filter { it.id in usedIds }
        return LocationRegionModel.Success(result.data.copy(lastUsed = lastUsed))
    }

    /**
     * Cities and districts pass straight through, with no last-used step.
     */
    suspend fun fetchCities(regionId: String): LocationCityModel = fetchCitiesUseCase(regionId)

    suspend fun fetchDistricts(cityId: String): LocationDistrictModel = fetchDistrictsUseCase(cityId)
}
