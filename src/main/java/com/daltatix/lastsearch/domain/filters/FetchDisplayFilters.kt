package com.daltatix.lastsearch.domain.filters

import com.belvibex.domain.ads.FilterParameter
import com.belvibex.verticals.base.helpers.LegacyFilterToAppliedFilterMapper
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.daltatix.lastsearch.ui.compose.FilterUiModel
import data.CheckboxFilterValue
import data.Filter
import data.FilterScreen
import data.InputFilterValue
import data.LocationFilterValue
import data.RangeFilterValue
import data.SelectFilterValue
import data.filters.FiltersKey
import javax.inject.Inject

/**
 * The chips of the last search: its first filters, each labelled as the home card's filters name
 * its value, then "more filters" when there are more.
 */
class FetchDisplayFilters @Inject constructor(
    private val mapper: LegacyFilterToAppliedFilterMapper,
    private val carsNetworkFacade: CarsNetworkFacade,
) {

    suspend operator fun invoke(catId: String, filters: List<FilterParameter>): List<FilterUiModel> {
        // The stored keys are the search's (`search[filter_enum_make]`, `search[filter_float_price:to]`).
        val pairs = filters.map { it.key.removePrefix("search[").substringBefore("]") to it.value }
        val labels = mapper.map(FiltersKey(catId.toInt(), FilterScreen.HOME), pairs).mapNotNull { label(it) }
        val shown = labels.take(MAX_CHIPS).map { FilterUiModel.TextFilterOnly(it) }
        return if (labels.size > MAX_CHIPS) {
            shown + FilterUiModel.MoreFilters("+${labels.size - MAX_CHIPS}", LastSearchAction.FilterClick(catId))
        } else shown
    }

    private fun label(filter: Filter): String? = when (val value = filter.value) {
        is SelectFilterValue -> value.values.joinToString(", ") { it.name }
        is RangeFilterValue -> "${filter.name}: ${value.from.orEmpty()}–${value.to.orEmpty()}" +
            filter.config.suffix?.takeIf { it.isNotBlank() }?.let { " $it" }.orEmpty()
        is CheckboxFilterValue -> filter.name.takeIf { value.value }
        is InputFilterValue -> value.value
        // The legacy search sends its place by ids: its name is the city's of the region, or the region's.
        is LocationFilterValue -> value.name.ifEmpty {
            value.regionId.takeIf { it.isNotEmpty() }?.let { region ->
                carsNetworkFacade.getCities(region).let { places -> places.cities.firstOrNull { it.id == value.cityId } ?: places.region }?.name
            }.orEmpty()
        }
        else -> null
    }?.takeIf { it.isNotEmpty() }

    private companion object {
        const val MAX_CHIPS = 3
    }
}
