/*
 * Contract for refreshing the saved-search counter, with no input or result.
 */
package com.belvibex.savedsearch.domain

interface UpdateSavedSearchCounterUseCase {
    suspend operator fun invoke()
}
