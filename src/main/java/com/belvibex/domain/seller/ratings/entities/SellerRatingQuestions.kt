/*
 * One question asked about a seller, with its answer.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerRatingQuestions(
    val question: String,
    val answer: String
)
