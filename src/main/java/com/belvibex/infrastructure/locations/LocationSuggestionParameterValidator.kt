/*
 * Checks a suggestion request before it is used, returning a model for an empty input, or null
 * when the request passes.
 */
package com.belvibex.infrastructure.locations

import com.belvibex.domain.locations.LocationAutoSuggestionsModel
import javax.inject.Inject

class LocationSuggestionParameterValidator @Inject constructor() {

    /**
     * Returns EmptyPoint if either coordinate string has length zero and EmptySearchCriteria for a
     * zero-length query; otherwise null, so whitespace-only values still pass.
     */
    fun checkParameterInvalidOrNull(parameter: AutoSuggestionParameter): LocationAutoSuggestionsModel? {
        when (parameter) {
            is AutoSuggestionParameter.ByLocation -> {
                val (latitude, longitude) = parameter.point
                if (latitude.isEmpty() || longitude.isEmpty()) {
                    return LocationAutoSuggestionsModel.EmptyPoint
                }
            }
            is AutoSuggestionParameter.ByName -> {
                val criteria = parameter.query
                if (criteria.isEmpty()) {
                    return LocationAutoSuggestionsModel.EmptySearchCriteria
                }
            }
        }

        return null
    }
}
