/*
 * Input for saving one last-search filter, with the same fields as a stored entry.
 */
package com.belvibex.domain.search.lastsearch.model

data class SaveLastSearchModel(
    val catId: Int,
    val filterId: String,
    val filterValue: String,
)
