/*
 * Contract that takes filter name/value pairs and answers with one GetAllSavedSearchResultData.
 */
package com.belvibex.savedsearch.domain

import com.belvibex.savedsearch.GetAllSavedSearchResultData

interface FindSavedSearchUseCase {
    suspend operator fun invoke(filters: List<Pair<String, String>>): GetAllSavedSearchResultData
}
