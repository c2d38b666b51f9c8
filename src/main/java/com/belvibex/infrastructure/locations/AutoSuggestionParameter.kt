/*
 * A suggestion request is either a position point or a name query.
 */
package com.belvibex.infrastructure.locations

sealed class AutoSuggestionParameter {

    data class ByLocation(val point: PositionPointParameter) : AutoSuggestionParameter()

    data class ByName(val query: String) : AutoSuggestionParameter()
}
