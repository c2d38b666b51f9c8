package com.belvibex.domain.seller

import com.belvibex.domain.seller.ratings.entities.SellerRatings

/**
 * One seller: name and images, how to reach them (phones, website, address and place, opening
 * hours), what they offer and their badges. Ratings only when asked for; parts settings only for
 * parts sellers.
 */
data class SellerInfo(
    val name: String,
    val type: SellerType,
    val logoUrl: String = "",
    val badgeUrl: String = "",
    val phoneContacts: List<String> = emptyList(),
    val websiteUrl: String = "",
    val address: String = "",
    val location: SellerLocation? = null,
    val openHours: List<SellerOpenHours> = emptyList(),
    val services: List<SellerServices> = emptyList(),
    val trustBadges: List<String> = emptyList(),
    var ratings: SellerRatings? = null,
    var partsSettings: PartsSettings? = null,
)
