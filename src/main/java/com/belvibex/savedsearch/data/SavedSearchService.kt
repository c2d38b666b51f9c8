/*
 * Contract for saving a new search and for fetching one page of saved searches, starting at an
 * offset.
 */
package com.belvibex.savedsearch.data

import com.belvibex.domain.Result
import com.belvibex.savedsearch.GetAllSavedSearchResult
import com.belvibex.savedsearch.domain.CreateSavedSearchParameter

interface SavedSearchService {
    suspend fun createSavedSearch(parameter: CreateSavedSearchParameter): CreateSavedSearchResult
    suspend fun getAllSavedSearches(offset: Int): Result<GetAllSavedSearchResult>
}
