/*
 * One rating value of a seller with the label it goes under.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerDetailedRating(
    val label: String,
    val value: Float
)
