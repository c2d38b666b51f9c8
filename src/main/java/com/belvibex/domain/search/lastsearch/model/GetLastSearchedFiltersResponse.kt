/*
 * Outcome of fetching last-searched filters: empty, created, error, or success carrying the stored
 * filter entries.
 */
package com.belvibex.domain.search.lastsearch.model

sealed class GetLastSearchedFiltersResponse {
    object Empty : GetLastSearchedFiltersResponse()
    object Created : GetLastSearchedFiltersResponse()
    object Error : GetLastSearchedFiltersResponse()
    data class Success(val data: List<LastSearchDataModel>) : GetLastSearchedFiltersResponse()
}
