/*
 * Does for the regions of one country what the district lookup does: it fetches through the
 * locations API, maps the response and reduces the result to a LocationRegionModel. An
 * InfraException from either stage gives Error, and an empty region list gives EmptyRegions.
 */
package com.belvibex.infrastructure.locations.service.i2

import com.belvibex.domain.locations.LocationRegionModel
import com.belvibex.infrastructure.locations.service.api.LocationsAPI
import com.belvibex.infrastructure.locations.service.mapper.RegionResponseToModelMapper
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause
import javax.inject.Inject

class FetchRegionsUseCase @Inject constructor(
    private val locationsApi: LocationsAPI,
    private val regionModelMapper: RegionResponseToModelMapper,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(countryId: String): LocationRegionModel {
        try {
            wrapHttpErrorAsInfraErrorWithCause {
                locationsApi.listRegions(countryId)
            }
        } catch (e: InfraException) {
            // This returns from invoke early, so the let below receives only the successful
            // response.
            return LocationRegionModel.Error
        }.let {
            return try {
                regionModelMapper.map(it).let { model ->
                    if (model.regions.isNotEmpty()) {
                        LocationRegionModel.Success(data = model)
                    } else {
                        // Unlike the district case, the empty outcome carries no data, so the
                        // mapped model is dropped here.
                        LocationRegionModel.EmptyRegions
                    }
                }
            } catch (e: InfraException) {
                LocationRegionModel.Error
            }
        }
    }
}
