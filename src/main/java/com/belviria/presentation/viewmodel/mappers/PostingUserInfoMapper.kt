package com.belviria.presentation.viewmodel.mappers

import com.belvibex.domain.posting.PostingUserLocationViewer
import com.belvibex.domain.posting.PostingUserViewer
import com.belviria.domain.entities.Contacts
import com.belviria.domain.entities.LocationData

/**
 * Maps the signed-in user's GraphQL data to the posting form's contacts and location.
 */
class PostingUserInfoMapper {

    /** The city shown is that of the user's first location. */
    fun map(user: PostingUserViewer): Contacts =
        Contacts(
            personName = user.name,
            city = user.locationViewer.firstOrNull()?.cityDisplayName ?: "",
            phone = user.phone,
            email = user.email
        )

    /** The first location given, or null when there is none. */
    fun map(locations: List<PostingUserLocationViewer?>?): LocationData? =
        locations?.firstOrNull { it != null }?.let {
            LocationData(cityId = it.cityId, districtId = it.districtId, regionId = it.regionId)
        }
}
