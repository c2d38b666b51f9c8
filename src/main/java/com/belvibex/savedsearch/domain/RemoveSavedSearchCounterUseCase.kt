/*
 * Contract for clearing the saved-search counter, with no input or result.
 */
package com.belvibex.savedsearch.domain

interface RemoveSavedSearchCounterUseCase {
    suspend operator fun invoke()
}
