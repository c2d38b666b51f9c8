package com.dalvivia.ui.mappers

import com.belvibex.infrastructure.locations.database.LastLocationEntity
import com.dalvivia.data.LocationResultData

/**
 * The picked place as the last-used row kept on the device; a missing district is stored empty.
 */
class LocationResultDataMapper {

    fun map(from: LocationResultData): LastLocationEntity = LastLocationEntity(
        regionId = from.regionId,
        regionName = from.regionName,
        cityId = from.cityId,
        cityName = from.cityName,
        districtId = from.districtId.orEmpty(),
        districtName = from.districtName.orEmpty()
    )
}
