/*
 * Holds one advert being posted, with category, location, contact, photos and parameter values
 * keyed by string.
 */
package com.belvibex.domain.posting

/**
 * Only adId and photos are var, so they can be reassigned after construction; createdAt defaults
 * to an empty string but also accepts null.
 */
data class PostingTaxonomyAdvert(
    var adId: String?,
    val contact: AdContact,
    val location: AdLocationData,
    val catId: Int,
    val standId: Int?,
    val characteristics: Map<String, List<PostingParameterTaxonomyValue>>,
    var photos: List<AdPhotoData>,
    val createdAt: String? = "",
    val title: String = "",
    val description: String = "",
    val status: String
)
