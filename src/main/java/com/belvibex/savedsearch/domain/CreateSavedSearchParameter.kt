/*
 * Input needed to create one saved search.
 */
package com.belvibex.savedsearch.domain

data class CreateSavedSearchParameter(
    val minId: String,
    val appliedFilters: List<Pair<String, String>>,
    val subscriptionKey: String
)
