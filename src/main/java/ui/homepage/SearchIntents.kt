package ui.homepage

import data.Filter
import data.FilterScreen
import data.FilterValue
import data.LocationFilterValue

/**
 * Sealed, so a when over these intents can list every case without an else branch, and each such
 * exhaustive when must handle any intent added here.
 */
sealed class SearchIntents {

    object GetCategories : SearchIntents()

    /**
     * Data classes compare by their fields, so two intents with equal values are equal.
     */
    data class ChangeCategory(
        val id: Int,
        val screen: FilterScreen,
        val loadValues: Boolean  //do we need to fetch values when we change
    ) : SearchIntents()


    object ClearFilters : SearchIntents()

    object GetCounters : SearchIntents()

    data class GetFilterGroups(
        val screen: FilterScreen,   //the screen to load for
        val loadValues: Boolean     //do we need to fetch values after filterGroups loaded
    ) : SearchIntents()

    data class GetFilters(
        val screen: FilterScreen,   //the screen to load for
        val groupId: String         //the filterGroup id
    ) : SearchIntents()

    data class ClearFilter(
        val filter: Filter
    ) : SearchIntents()

    data class ClearFilterForGroup(val groupId: String) : SearchIntents()

    data class ClickFilter(
        val filter: Filter
    ) : SearchIntents()

    data class SelectValue(
        val filter: Filter,         //the filter
        val value: FilterValue      //the option the user selected
    ) : SearchIntents()

    data class SelectLocation(
        val filterValue: LocationFilterValue
    ) : SearchIntents()
}
