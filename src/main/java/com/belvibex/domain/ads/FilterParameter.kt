/*
 * A search filter as a query key and its value.
 */
package com.belvibex.domain.ads

data class FilterParameter(
    val key: String,
    val value: String
)
