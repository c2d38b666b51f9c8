/*
 * A seller's ratings summary: total, recommended, average rating and the detailed ratings list.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerRatings(
    val total: SellerRatingsTotal,
    val recommended: SellerRatingsRecommended,
    val avgRating: SellerRatingsAvgRating,
    val detailedRating: List<SellerRatingsDetailedRating>
)
