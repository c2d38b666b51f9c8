/*
 * Holds a label, a suffix and a Boolean value as immutable fields.
 */
package com.belvibex.domain.seller.ratings.entities

data class SellerRecommended(
    val label: String,
    val suffix: String,
    val value: Boolean,
)
