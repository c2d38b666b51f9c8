package com.dalvivia.ui.mappers

import com.belvibex.domain.locations.model.AutosuggestionModel
import com.belvibex.domain.locations.model.CityItemModel
import com.belvibex.domain.locations.model.LocationsItemModel
import com.belvibex.domain.locations.model.RegionItemModel
import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.navigation.LocationResultAccumulatorArg
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.recycler.LocationDataModelType
import com.dalvivia.ui.recycler.LocationDataModelViewType
import com.dalvivia.ui.recycler.LocationViewDataModel
import javax.inject.Inject

/**
 * Turns the locations of one level into list rows; tapping a row hands its level and place on as a
 * LocationTypeArgument.
 */
class LocationDataModelMapper @Inject constructor() {

    /**
     * The level comes from the item's kind unless [level] names it (districts arrive as city items).
     */
    fun map(items: List<LocationsItemModel>, level: LocationPickerType? = null): List<LocationViewDataModel> =
        items.map { item ->
            val type = level ?: when (item) {
                is RegionItemModel -> LocationPickerType.REGION
                is CityItemModel -> LocationPickerType.CITY
                else -> LocationPickerType.DISTRICT
            }
            row(item, LocationDataModelViewType.ITEM, LocationDataModelType.valueOf(type.name), type)
        }

    /**
     * A suggestion is a city (its region named in detail, its region id kept in the path) or, when
     * its region id is its own, a region.
     */
    fun mapAutoSuggestion(
        items: List<AutosuggestionModel>,
        viewType: LocationDataModelViewType
    ): List<LocationViewDataModel> = items.map { item ->
        if (item.regionId == item.id) {
            row(item, viewType, LocationDataModelType.AUTOSUGGESTION, LocationPickerType.REGION)
        } else {
            row(item, viewType, LocationDataModelType.AUTOSUGGESTION, LocationPickerType.CITY).let { suggestion ->
                val arg = (suggestion.action as LocationContract.Action.LocationTypeArgument).locationPickerArg
                val region = LocationResultAccumulatorArg(item.regionId, item.detail, "", LocationPickerType.REGION)
                suggestion.copy(
                    action = LocationContract.Action.LocationTypeArgument(arg.copy(node = setOf(region) + arg.node))
                )
            }
        }
    }

    private fun row(
        item: LocationsItemModel,
        viewType: LocationDataModelViewType,
        dataType: LocationDataModelType,
        type: LocationPickerType
    ) = LocationViewDataModel(
        id = item.id,
        name = item.name,
        details = item.detail,
        viewType = viewType,
        dataType = dataType,
        action = LocationContract.Action.LocationTypeArgument(
            LocationPickerArg(
                id = item.id,
                name = item.name,
                detail = item.detail,
                type = type,
                node = setOf(LocationResultAccumulatorArg(item.id, item.name, item.detail, type))
            )
        )
    )
}
