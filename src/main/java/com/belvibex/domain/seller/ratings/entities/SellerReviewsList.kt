/*
 * Holds a list of reviews, a total label and a flag for whether another page follows.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerReviewsList(
    val reviews: List<SellerReview>,
    val totalLabel: String,
    val hasNextPage: Boolean
)
