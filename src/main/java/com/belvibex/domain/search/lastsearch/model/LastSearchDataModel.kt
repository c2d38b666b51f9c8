/*
 * One stored last-search filter: a category id plus a filter key and its value.
 */
package com.belvibex.domain.search.lastsearch.model

data class LastSearchDataModel(
    val catId: Int,
    val filterId: String,
    val filterValue: String,
)
