/*
 * Resets the counter by handing SavedSearchManager an empty list, after which getSavedSearches
 * returns an empty list.
 */
package com.belvibex.savedsearch.domain

import javax.inject.Inject

class RemoveSavedSearchCounterUseCaseImpl @Inject constructor(
    private val savedSearchManager: SavedSearchManager
) : RemoveSavedSearchCounterUseCase {
    override suspend fun invoke() {
        savedSearchManager.setSavedSearchesCounter(emptyList())
    }
}
