/*
 * Fetches location auto-suggestions for a parameter and turns them into a picker state. Every
 * non-success variant, and any success whose first suggestion lacks a region id, becomes
 * UserLocationInvalid. Otherwise the whole list is mapped with a single view type, chosen from the
 * kind of parameter.
 */
package com.dalvivia.ui.domain

import com.belvibex.domain.locations.LocationAutoSuggestionsModel
import com.belvibex.infrastructure.locations.AutoSuggestionParameter
import com.belvibex.infrastructure.locations.LocationsSuggestionRepository
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.mappers.LocationDataModelMapper
import com.dalvivia.ui.recycler.LocationDataModelViewType
import javax.inject.Inject

class UserLocationUseCase @Inject constructor(
    private val repository: LocationsSuggestionRepository,
    private val mapper: LocationDataModelMapper
) : AutoSuggestionStateUseCase {

    /**
     * ByLocation requests render as MY_LOCATION; every other parameter kind renders as ITEM.
     */
    private fun buildViewType(parameter: AutoSuggestionParameter) : LocationDataModelViewType {
        return when (parameter) {
            is AutoSuggestionParameter.ByLocation -> LocationDataModelViewType.MY_LOCATION
            else -> LocationDataModelViewType.ITEM
        }
    }

    private fun onSuccess(
        result: LocationAutoSuggestionsModel.Success,
        viewType: LocationDataModelViewType
    ) : LocationContract.State.LocationSuccess {
        // Every suggestion in the list gets the same view type.
        val items = mapper.mapAutoSuggestion(result.data, viewType)
        return LocationContract.State.LocationSuccess(items)
    }

    override suspend operator fun invoke(
        parameter: AutoSuggestionParameter
    ) : LocationContract.State {
        val model =  repository.fetchAutoSuggestions(parameter)
        return when(model) {
            // These four variants all collapse into the same invalid state, so callers cannot tell
            // them apart.
            LocationAutoSuggestionsModel.EmptyPoint,
            LocationAutoSuggestionsModel.EmptySearchCriteria,
            LocationAutoSuggestionsModel.EmptySuggestions,
            LocationAutoSuggestionsModel.Error -> LocationContract.State.UserLocationInvalid
            is LocationAutoSuggestionsModel.Success -> {
                // Only the first suggestion is checked. For example, [A with a region id, B
                // without] maps both A and B, while [B, A] gives UserLocationInvalid. An empty
                // list yields null and so falls through to UserLocationInvalid.
                model.data.firstOrNull()?.takeIf { it.hasRegionId }?.run {
                    onSuccess(model, buildViewType(parameter))
                } ?: LocationContract.State.UserLocationInvalid
            }
        }
    }
}
