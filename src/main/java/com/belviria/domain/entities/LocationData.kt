/*
 * Holds optional city, district and region ids, each null when unset.
 */
package com.belviria.domain.entities

data class LocationData(
    val cityId: String? = null,
    val districtId: String? = null,
    val regionId: String? = null
)
