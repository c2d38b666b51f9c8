package com.belvibex.domain.ads

/**
 * One filter of a search as a key/value pair, e.g. ("search[filter_enum_make]", "bmw").
 */
data class LastSearchFiltersModel(
    val key: String,
    val value: String,
)
