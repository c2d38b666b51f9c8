/*
 * Turns a typed name or a position into place suggestions from the suggestions API. The validator
 * can answer first, and then no call is made. An InfraException from the wrapped call becomes
 * Error, an empty list becomes EmptySuggestions, and any other list is mapped item by item.
 */
package com.belvibex.infrastructure.locations

import com.belvibex.domain.locations.LocationAutoSuggestionsModel
import com.belvibex.domain.locations.model.AutosuggestionModel
import com.belvibex.infrastructure.locations.service.api.LocationsSuggestionsAPI
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause
import javax.inject.Inject

/**
 * Places matching a typed name or near a position. An empty input is answered without a call.
 */
class LocationsSuggestionRepository @Inject constructor(
    private val api: LocationsSuggestionsAPI,
    private val validator: LocationSuggestionParameterValidator,
) {
    suspend fun fetchAutoSuggestions(parameter: AutoSuggestionParameter): LocationAutoSuggestionsModel {
        // A non-null result from the validator is the final answer; null means the parameter may
        // be sent.
        validator.checkParameterInvalidOrNull(parameter)?.let { return it }
        val items = try {
            wrapHttpErrorAsInfraErrorWithCause {
                // The parameter's type picks the endpoint: ByName sends the query text, and
                // ByLocation sends its point's latitude and longitude.
                when (parameter) {
                    is AutoSuggestionParameter.ByName -> api.suggestByName(parameter.query)
                    is AutoSuggestionParameter.ByLocation ->
                        api.suggestByPosition(parameter.point.latitude, parameter.point.longitude)
                }
            }
        } catch (e: InfraException) {
            // Only InfraException is caught here. Any other exception from the call goes up to the
            // caller.
            return LocationAutoSuggestionsModel.Error
        }
        if (items.isEmpty()) return LocationAutoSuggestionsModel.EmptySuggestions
        // Each item keeps its id, name, detail and regionId, and the list keeps the API's order.
        return LocationAutoSuggestionsModel.Success(items.map { AutosuggestionModel(it.id, it.name, it.detail, it.regionId) })
    }
}
