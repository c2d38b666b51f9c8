/*
 * Turns a districts response into a DistrictModel. The city is required, and both the city and
 * each district are mapped to CityItemModel by id, name and detail. A missing city throws an
 * InfraException with a RemoteError cause of code 0.
 */
package com.belvibex.infrastructure.locations.service.mapper

import com.belvibex.domain.exceptions.NetworkErrorModel
import com.belvibex.domain.exceptions.NetworkErrors
import com.belvibex.domain.locations.model.CityItemModel
import com.belvibex.domain.locations.model.DistrictModel
import com.belvibex.infrastructure.locations.service.api.DistrictsResponse
import com.belvibex.infrastructure.net.InfraException
import javax.inject.Inject

/**
 * A response without its city cannot be shown and counts as a remote error.
 */
class DistrictResponseToModelMapper @Inject constructor() {
    fun map(response: DistrictsResponse): DistrictModel {
        val city = response.city ?: throw InfraException(
            exceptionCause = NetworkErrors.RemoteError(NetworkErrorModel(0, "", "districts without city"))
        )
        // Districts reuse CityItemModel, so the city and its districts share one shape.
        return DistrictModel(
            city = CityItemModel(city.id, city.name, city.detail),
            districts = response.districts.map { CityItemModel(it.id, it.name, it.detail) },
        )
    }
}
