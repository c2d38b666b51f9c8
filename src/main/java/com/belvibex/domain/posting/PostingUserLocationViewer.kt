/*
 * One user location: district, city and region ids, a city display name, an optional stand and a
 * phone.
 */
package com.belvibex.domain.posting

data class PostingUserLocationViewer(
    val districtId: String,
    val cityId: String,
    val regionId: String,
    val cityDisplayName: String,
    val standId: Int?,
    val standName: String?,
    val phone: String
)
