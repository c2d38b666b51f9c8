/*
 * Fetches one page of saved searches from the service, updates the manager's counter from that
 * page, and returns the page.
 */
package com.belvibex.savedsearch.domain

import com.belvibex.domain.Result
import com.belvibex.savedsearch.GetAllSavedSearchResult
import com.belvibex.savedsearch.data.SavedSearchService
import javax.inject.Inject

class GetAllSavedSearchesUseCaseImpl @Inject constructor(
    private val savedSearchService: SavedSearchService,
    private val savedSearchManager: SavedSearchManager
) : GetAllSavedSearchesUseCase {
    override suspend fun invoke(offset: Int): GetAllSavedSearchResult {
        return when (val result = savedSearchService.getAllSavedSearches(offset)) {
            is Result.Error -> {
                // An error gives an empty list, a count of 0 and a false flag, and leaves the
                // manager's counter as it was.
                GetAllSavedSearchResult(emptyList(), 0, false)
            }

            is Result.Success -> {
                // The success data must be a GetAllSavedSearchResult, since any other type makes
                // this cast throw.
                val data = result.data as GetAllSavedSearchResult
                savedSearchManager.setSavedSearchesCounter(data.data)
                data
            }
        }
    }
}
