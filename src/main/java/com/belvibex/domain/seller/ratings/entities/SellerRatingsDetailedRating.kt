/*
 * Immutable pairing of a text description with a Float rating value.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerRatingsDetailedRating(
    val description: String,
    val ratingValue: Float
)
