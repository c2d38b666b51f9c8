/*
 * One review holding an id, a date kept as an unparsed string, the reviewer name, a
 * recommendation, and lists of detailed ratings and questions.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerReview(
    val id: String,
    val date: String,
    val reviewerName: String,
    val recommended: SellerRecommended,
    val detailedRating: List<SellerDetailedRating>,
    val questions: List<SellerRatingQuestions>
)
