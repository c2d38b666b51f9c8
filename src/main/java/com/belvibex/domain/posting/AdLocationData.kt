/*
 * Holds an ad's city name with optional city, district and region ids.
 */
package com.belvibex.domain.posting

data class AdLocationData(
    val cityName: String,
    val cityId: String?,
    val districtId: String?,
    val regionId: String?
)
