package com.belvibex.savedsearch.domain

import com.belvibex.savedsearch.GetAllSavedSearchResultData

/**
 * Keeps the user's saved searches last fetched from the service; their number is the counter.
 */
interface SavedSearchManager {
    fun getSavedSearches(): List<GetAllSavedSearchResultData>
    fun setSavedSearchesCounter(savedSearches: List<GetAllSavedSearchResultData>)
}
