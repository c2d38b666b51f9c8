/*
 * Holds a mutable sort option for search results. The label defaults to an empty string.
 */
package com.belvibex.domain.model.searchResults.order

data class OrderOption(
        var search_key: String,
        var label: String = ""
)
