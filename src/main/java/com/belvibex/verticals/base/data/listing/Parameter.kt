package com.belvibex.verticals.base.data.listing

/**
 * One parameter of a listed advert, with the text shown for its value.
 */
data class Parameter(
    val key: String,
    val displayValue: String
)
