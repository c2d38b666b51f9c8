/*
 * Immutable filter criterion made of two strings, a code and a value.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerRatingsFiltersCriteria(
    val code: String,
    val value: String
)
