/*
 * A seller's average rating as a single float value.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerRatingsAvgRating(
    val value: Float
)
