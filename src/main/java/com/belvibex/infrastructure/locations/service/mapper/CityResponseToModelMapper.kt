/*
 * Turns a cities response into a CityModel. The region is required and is copied into a
 * RegionInCityModel, and each city item becomes a CityItemModel with its id, name and detail. A
 * missing region throws an InfraException whose RemoteError cause is built from code 0, an empty
 * message and a fixed detail.
 */
package com.belvibex.infrastructure.locations.service.mapper

import com.belvibex.domain.exceptions.NetworkErrorModel
import com.belvibex.domain.exceptions.NetworkErrors
import com.belvibex.domain.locations.model.CityItemModel
import com.belvibex.domain.locations.model.CityModel
import com.belvibex.domain.locations.model.RegionInCityModel
import com.belvibex.infrastructure.locations.service.api.CitiesResponse
import com.belvibex.infrastructure.net.InfraException
import javax.inject.Inject

/**
 * A response without its region cannot be shown and counts as a remote error.
 */
class CityResponseToModelMapper @Inject constructor() {
    fun map(response: CitiesResponse): CityModel {
        val region = response.region ?: throw InfraException(
            exceptionCause = NetworkErrors.RemoteError(NetworkErrorModel(0, "", "cities without region"))
        )
        // The region's name fills both label and name, and cityId is left empty.
        return CityModel(
            region = RegionInCityModel(
                regionId = region.id,
                label = region.name,
                name = region.name,
                detail = region.detail,
                cityId = ""
            ),
            cities = response.cities.map { CityItemModel(it.id, it.name, it.detail) },
        )
    }
}
