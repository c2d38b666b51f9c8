/*
 * Collapses the picker argument's chain of location nodes into one flat result, copying each
 * node's id and name into the region, city or district slot its type selects. Slots with no
 * matching node stay as empty strings, so an empty node list gives a result with every field
 * empty.
 */
package com.dalvivia.ui.mappers

import com.dalvivia.data.LocationResultData
import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.navigation.LocationPickerType
import javax.inject.Inject

class LocationPickerToResultMapper @Inject constructor() {

    fun map(from: LocationPickerArg): LocationResultData {
        var regId = ""
        var regName = ""
        var cityId = ""
        var cityName = ""
        var districtId = ""
        var districtName = ""
        var distance = ""
        // Nodes are read in list order and a later node of the same type overwrites an earlier
        // one. Every branch also overwrites distance, so fullLocation is the detail of the last
        // node. For example, region then city gives the city's detail.
        from.node.forEach {
            when (it.type) {
                LocationPickerType.REGION -> {
                    regId = it.id
                    regName = it.name
                    distance = it.detail
                }
                LocationPickerType.CITY -> {
                    cityId = it.id
                    cityName = it.name
                    distance = it.detail
                }
                LocationPickerType.DISTRICT -> {
                    districtId = it.id
                    districtName = it.name
                    distance = it.detail
                }
            }
        }
        return LocationResultData(
            regionId = regId,
            regionName = regName,
            cityId = cityId,
            cityName = cityName,
            districtId = districtId,
            districtName = districtName,
            fullLocation = distance
        )
    }
}
