/*
 * Holds a label, a suffix and a Float value as immutable fields.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerRatingsRecommended(
    val label: String,
    val suffix: String,
    val value: Float
)
