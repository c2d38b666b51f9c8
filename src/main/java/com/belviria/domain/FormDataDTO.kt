package com.belviria.domain

import com.belviria.domain.entities.Ad
import com.belviria.domain.entities.Contacts
import com.belviria.domain.entities.LocationData
import com.belviria.domain.entities.Stand

/**
 * Data structure used for creating data object used for
 * sending ad data to the server
 *
 * @property contacts user provided contact data
 * @property ad main post content
 * @property locationData information about location
 * */
data class FormDataDTO(
    val contacts: Contacts,
    val ad: Ad,
    val locationData: LocationData,
    val stands: List<Stand> = emptyList(),
    val token: String? = null,
    val status: String = ""
) {

    /**
     * Check if data is for drafted ad
     * */
    fun isDrafted() = status == "draft"
}
