/*
 * Loads the cities of a region and sorts the outcome into one LocationCityModel case. An empty
 * region id is rejected before any call. Network failures and mapping failures, both
 * InfraException, become Error. A mapped response becomes Success when it has cities, or
 * EmptyCities carrying only the region.
 */
package com.belvibex.infrastructure.locations.service.i2

import com.belvibex.domain.locations.LocationCityModel
import com.belvibex.infrastructure.locations.service.api.LocationsAPI
import com.belvibex.infrastructure.locations.service.mapper.CityResponseToModelMapper
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause
import javax.inject.Inject

class FetchCitiesUseCase @Inject constructor(
    private val locationsApi: LocationsAPI,
    private val cityModelMapper: CityResponseToModelMapper,
) {
    suspend operator fun invoke(regionId: String): LocationCityModel {
        // An empty id answers InvalidRegionId without touching the network.
        if (regionId.isEmpty()) return LocationCityModel.InvalidRegionId
        val response = try {
            wrapHttpErrorAsInfraErrorWithCause {
                locationsApi.listCities(regionId)
            }
        } catch (e: InfraException) {
            // Returning here keeps a failed call from reaching the mapper.
            return LocationCityModel.Error
        }
        return try {
            cityModelMapper.map(response).let { model ->
                if (model.cities.isNotEmpty()) {
                    LocationCityModel.Success(data = model)
                } else {
                    // With no cities, only the region is carried on.
                    LocationCityModel.EmptyCities(data = model.region)
                }
            }
        } catch (e: InfraException) {
            // The mapper throws InfraException when the response has no region, and that also
            // answers Error.
            LocationCityModel.Error
        }
    }
}
