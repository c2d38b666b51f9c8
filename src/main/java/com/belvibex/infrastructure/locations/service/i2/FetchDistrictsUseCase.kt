/*
 * Loads the districts of one city through the locations API, maps the response to a domain model
 * and folds every outcome into a LocationDistrictModel. The network call and the mapping are
 * guarded separately, and an InfraException from either one yields Error. An empty district list
 * yields EmptyDistricts instead of Success.
 */
package com.belvibex.infrastructure.locations.service.i2

import com.belvibex.domain.locations.LocationDistrictModel
import com.belvibex.infrastructure.locations.service.api.LocationsAPI
import com.belvibex.infrastructure.locations.service.mapper.DistrictResponseToModelMapper
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause
import javax.inject.Inject

class FetchDistrictsUseCase @Inject constructor(
    private val locationsApi: LocationsAPI,
    private val districtModelMapper: DistrictResponseToModelMapper,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(cityId: String): LocationDistrictModel {
        try {
            wrapHttpErrorAsInfraErrorWithCause {
                locationsApi.listDistrict(cityId)
            }
        } catch (e: InfraException) {
            // Returning here exits invoke outright, so the let block below only runs with a
            // successful response.
            return LocationDistrictModel.Error
        }.let {
            return try {
                districtModelMapper.map(it).let { model ->
                    if (model.districts.isNotEmpty()) {
                        LocationDistrictModel.Success(data = model)
                    } else {
                        // No districts is its own outcome rather than an error, and it still
                        // carries the city from the mapped model.
                        LocationDistrictModel.EmptyDistricts(data = model.city)
                    }
                }
            } catch (e: InfraException) {
                // Mapping can also raise InfraException, which is reported as the same Error as a
                // failed request, so callers cannot tell the two apart.
                LocationDistrictModel.Error
            }
        }
    }
}
