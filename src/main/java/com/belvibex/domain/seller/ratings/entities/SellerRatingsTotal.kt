/*
 * Holds an integer total; the suffix is optional and may be omitted.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerRatingsTotal(
    val value: Int,
    val suffix: String = ""
)
