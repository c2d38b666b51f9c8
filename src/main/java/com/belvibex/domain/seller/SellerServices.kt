package com.belvibex.domain.seller

/**
 * A service the seller offers (financing, trade-in, ...), with the page that describes it.
 */
data class SellerServices(
    val code: String,
    val label: String,
    val url: String,
)
