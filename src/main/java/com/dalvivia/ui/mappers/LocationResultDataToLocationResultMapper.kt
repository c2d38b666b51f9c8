package com.dalvivia.ui.mappers

import com.belvibex.verticals.base.data.location.LocationResult
import com.dalvivia.data.LocationResultData
import javax.inject.Inject

/**
 * The picker's result for its callers: named after the narrowest level picked (district, else
 * city, else region), with the full location as detail; ids not picked become null.
 */
class LocationResultDataToLocationResultMapper @Inject constructor() {

    fun map(from: LocationResultData): LocationResult = LocationResult(
        name = from.districtName?.ifEmpty { null } ?: from.cityName.ifEmpty { from.regionName },
        details = from.fullLocation,
        regionId = from.regionId.ifEmpty { null },
        cityId = from.cityId.ifEmpty { null },
        districtId = from.districtId?.ifEmpty { null }
    )
}
