/*
 * A price as its value text and currency code, unparsed.
 */
package com.belvibex.verticals.base.data.listing

data class Price(
    val value: String,
    val currencyCode: String
)
