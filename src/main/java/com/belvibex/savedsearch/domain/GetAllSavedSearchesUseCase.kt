/*
 * Contract for fetching the page of saved searches that starts at an offset.
 */
package com.belvibex.savedsearch.domain

import com.belvibex.savedsearch.GetAllSavedSearchResult

interface GetAllSavedSearchesUseCase {
    suspend operator fun invoke(offset: Int): GetAllSavedSearchResult
}
