/*
 * Holds a filter option as three immutable strings: code, label and value.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerReviewsFilters(
    val code: String,
    val label: String,
    val value: String,
)
