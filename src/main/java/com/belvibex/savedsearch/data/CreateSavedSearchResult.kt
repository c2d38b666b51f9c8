/*
 * Saved-search creation outcome: ids and a success flag, or a singleton error.
 */
package com.belvibex.savedsearch.data

sealed class CreateSavedSearchResult {
    data class Success(
        val id: String,
        val atlasId: String,
        val success: Boolean
    ) : CreateSavedSearchResult()

    data object Error: CreateSavedSearchResult()
}
