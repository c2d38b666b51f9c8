/*
 * Asks the service to create a saved search and reduces its sealed result to a CreatedResult flag.
 */
package com.belvibex.savedsearch.domain

import com.belvibex.savedsearch.CreatedResult
import com.belvibex.savedsearch.data.CreateSavedSearchResult
import com.belvibex.savedsearch.data.SavedSearchService
import javax.inject.Inject

class CreateSavedSearchUseCaseImpl @Inject constructor(
    private val repository: SavedSearchService
) : CreateSavedSearchUseCase {

    override suspend fun invoke(parameter: CreateSavedSearchParameter): CreatedResult {
        return when (val result = repository.createSavedSearch(parameter)) {
            is CreateSavedSearchResult.Error -> {
                // Every error becomes false, so callers cannot tell one kind of failure from
                // another.
                CreatedResult(false)
            }

            is CreateSavedSearchResult.Success -> {
                // On success the service's own flag is passed through, and that flag may still be
                // false.
                CreatedResult(result.success)
            }
        }
    }
}
