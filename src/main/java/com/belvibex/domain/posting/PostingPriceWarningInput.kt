/*
 * Groups the inputs for a price warning; only adId may be null.
 */
package com.belvibex.domain.posting

data class PostingPriceWarningInput(
    val categoryId: Int,
    val price: String,
    val currency: String,
    val adId: String?,
    val grossNet: Boolean
)
