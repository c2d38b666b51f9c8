/*
 * Sealed outcome of a location autosuggestion lookup: a list of suggestions on success, otherwise
 * an error or one of three separate empty cases.
 */
package com.belvibex.domain.locations

import com.belvibex.domain.locations.model.AutosuggestionModel

sealed class LocationAutoSuggestionsModel {
    data class Success(val data: List<AutosuggestionModel>) : LocationAutoSuggestionsModel()
    object Error : LocationAutoSuggestionsModel()
    object EmptyPoint : LocationAutoSuggestionsModel()
    object EmptySearchCriteria : LocationAutoSuggestionsModel()
    object EmptySuggestions : LocationAutoSuggestionsModel()
}
