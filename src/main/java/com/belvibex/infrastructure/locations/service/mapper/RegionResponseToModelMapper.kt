package com.belvibex.infrastructure.locations.service.mapper

import com.belvibex.domain.locations.model.RegionItemModel
import com.belvibex.domain.locations.model.RegionModel
import com.belvibex.infrastructure.locations.service.api.RegionsResponse
import javax.inject.Inject

/**
 * The API knows no last used regions; LocationsRepository adds them from the device.
 */
class RegionResponseToModelMapper @Inject constructor() {
    fun map(response: RegionsResponse): RegionModel = RegionModel(
        lastUsed = emptyList(),
        regions = response.regions.map { RegionItemModel(it.id, it.name, it.detail) },
    )
}
