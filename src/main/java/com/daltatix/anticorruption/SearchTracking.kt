/*
 * Turns search filter choices into parameter maps and sends them as tracking events through an
 * optional CarsTracker; when that tracker is null nothing is sent. Each public method builds a
 * HashMap from the filter's value, the current category id and a touch point page. Filter events
 * go through track, which cleans the event name with hygieneEvent first. The advanced search and
 * search events call trackWithNinja directly. filterToTrackingValue chooses by the filter's
 * queryTemplate: enum and keyword filters give a single name, while year, mileage and price
 * filters split a "from;to" string into two optional bounds.
 */
package com.daltatix.anticorruption

import com.common.InfrastructureProvider
import com.belvibex.domain.infrastructure.categories.CategoriesRepository
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import com.daltatix.anticorruption.filters.GetCurrentSearchSessionValuesAsString
import com.daltatix.categories.CategoriesProvider
import com.daltatix.filters.di.FiltersProvider
import com.daltatix.filters.di.SearchProvider

@Suppress("TooManyFunctions")
class SearchTracking(
    private val carsTracker: CarsTracker?,
    isStv: Boolean = InfrastructureProvider.isStandvirtual,
    private val categoriesRepository: CategoriesRepository = CategoriesProvider.categories,
    private val searchTrackingTransformations: SearchTrackingTransformations = SearchTrackingTransformations()
) {

    /**
     * Read again on every event, so each event carries the category that is current when it is
     * sent.
     */
    private fun currentCategoryId(): String = categoriesRepository.findCurrentCategoryId()

    /**
     * Chooses which template counts as the version filter. With isStv true "filter_enum_version"
     * matches, and otherwise "filter_enum_generation" does. Both are reported under the "version"
     * key.
     */
    private val filterEnumGeneration = if (isStv) "filter_enum_version" else "filter_enum_generation"

    /**
     * Returns an empty map when the value is null, when the filter is null, or when no template
     * matches. For example, PRICE with "1000;5000" gives from_price "1000" and to_price "5000".
     */
    private fun filterToTrackingValue(
        filter: Filter?,
        value: String?
    ): HashMap<String, Any> {

        val filterValueForTracking = HashMap<String, Any>()

        if (value != null) {
            if (filter?.queryTemplate == MAKE) {
                filterValueForTracking["brand"] =
                    Value.fromString(value).name
            } else if (filter?.queryTemplate == MODEL) {
                filterValueForTracking["model"] =
                    Value.fromString(value).name
            } else if (filter?.queryTemplate == filterEnumGeneration) {
                filterValueForTracking["version"] =
                    Value.fromString(value).name
            } else if (filter?.queryTemplate == YEAR || filter?.queryTemplate == YEAR_PT) {
                filterValueForTracking.putAll(
                    filterToTrackingValueYears(value)
                )
            } else if (filter?.queryTemplate == MILEAGE) {
                filterValueForTracking.putAll(
                    filterToTrackingValueMileage(
                        value
                    )
                )
            } else if (filter?.queryTemplate == PRICE) {
                // Each bound is added only when it is non-empty. So ";5000" gives only to_price
                // "5000", and "" gives an empty map.
                if (getRangeFromValue(
                        value
                    ).isNotEmpty()
                ) {
                    filterValueForTracking["from_price"] =
                        getRangeFromValue(value)
                }
                if (getRangeToValue(value).isNotEmpty()) {
                    filterValueForTracking["to_price"] = getRangeToValue(value)
                }
            } else if (filter?.queryTemplate == KEYWORD) {
                filterValueForTracking["keyword"] =
                    Value.fromString(value).name
            }
        }

        return filterValueForTracking
    }

    private fun filterToTrackingValueMileage(value: String): Map<String, String> {
        val filterValueForTracking = HashMap<String, String>()
        if (getRangeFromValue(value).isNotEmpty()) {
            filterValueForTracking["from_mileage"] = getRangeFromValue(value)
        }
        if (getRangeToValue(value).isNotEmpty()) {
            filterValueForTracking["to_mileage"] = getRangeToValue(value)
        }
        return filterValueForTracking
    }

    private fun filterToTrackingValueYears(value: String): HashMap<String, String> {
        val filterValueForTracking = HashMap<String, String>()
        if (getRangeFromValue(value).isNotEmpty()) {
            filterValueForTracking["from_year"] = getRangeFromValue(value)
        }
        if (getRangeToValue(value).isNotEmpty()) {
            filterValueForTracking["to_year"] = getRangeToValue(value)
        }
        return filterValueForTracking
    }

    /**
     * Returns the text before the first ";", or the whole value when there is no ";". For example,
     * "2010" gives "2010" and ";2015" gives "".
     */
    private fun getRangeFromValue(value: String?): String {
        val valuesSplit = value?.split(";")
        return valuesSplit?.get(0).toString()
    }

    /**
     * Gives the upper bound only when the split yields exactly two parts. For example, "2010;2015"
     * gives "2015", while "2010" or "1;2;3" gives "".
     */
    private fun getRangeToValue(value: String?): String {
        val valuesSplit = value?.split(";")
        if ((valuesSplit != null) && (valuesSplit.size == 2)) {
            return valuesSplit[1]
        }
        return ""
    }

    /**
     * Cleans the event name through hygieneEvent before sending and does nothing when carsTracker
     * is null.
     */
    private fun track(
        eventName: String,
        eventType: NinjaTracker.EventType,
        params: Map<String, Any>
    ) {
        carsTracker?.trackCustomEventNameWithNinja(
            searchTrackingTransformations.hygieneEvent(eventName),
            eventType,
            params
        )
    }

    /**
     * A null value becomes "", so what is tracked depends on the filter's branch. The event name
     * is the template plus "_valid", for example "filter_float_price_valid".
     */
    fun trackChosenFilterClick(filter: Filter, value: String?, touchPointPage: String) {
        val paramsForTracking = HashMap<String, Any>()
        paramsForTracking.putAll(filterToTrackingValue(filter, value ?: ""))
        paramsForTracking[CATEGORY] = currentCategoryId()
        paramsForTracking["touch_point_page"] = touchPointPage
        val event = filter.queryTemplate + "_valid"
        track(event, NinjaTracker.EventType.CLICK, paramsForTracking)
    }

    /**
     * Sends the same parameters as trackChosenFilterClick, but the event name ends in "_clear".
     */
    fun trackClearFilterClear(filter: Filter, value: String?, touchPointPage: String) {
        val paramsForTracking = HashMap<String, Any>()
        paramsForTracking.putAll(filterToTrackingValue(filter, value ?: ""))
        paramsForTracking[CATEGORY] = currentCategoryId()
        paramsForTracking["touch_point_page"] = touchPointPage
        val event = filter.queryTemplate + "_clear"
        track(event, NinjaTracker.EventType.CLICK, paramsForTracking)
    }

    /**
     * Always reports the touch point as "home". The fixed event name is sent directly and does not
     * pass through hygieneEvent.
     */
    fun trackClickOnAdvancedSearch() {
        val paramsForTracking = HashMap<String, Any>()
        paramsForTracking[CATEGORY] = currentCategoryId()
        paramsForTracking["touch_point_page"] = "home"
        carsTracker?.trackWithNinja(
            "advanced_search_click",
            paramsForTracking
        )
    }

    suspend fun trackSearchClick(touchPointPage: String) {
        val currentCategoryId = currentCategoryId()

        val filters = FiltersProvider.filters
        val searchSessions = SearchProvider.searchSessions

        // Any failure while reading the session values gives an empty map. The search event is
        // then still sent, with only the category and touch point.
        val searchSessionValuesMap = try {
            GetCurrentSearchSessionValuesAsString(
                filters,
                searchSessions
            )(currentCategoryId)
        } catch (e: Exception) {
            emptyMap()
        }

        val paramsForTracking = HashMap<String, Any>()

        // A failed filter lookup gives a null filter, which yields an empty map, so that entry is
        // dropped. Null or empty values are skipped. A later entry that gives the same key
        // overwrites the earlier one.
        searchSessionValuesMap.forEach { (queryTemplate, value) ->
            val filter = try {
                filters.find(currentCategoryId, queryTemplate)
            } catch (e: Exception) {
                null
            }
            if (!value.isNullOrEmpty()) paramsForTracking.putAll(filterToTrackingValue(filter, value))
        }

        // Put after the filter values, so these keys win over any filter value with the same name.
        paramsForTracking[CATEGORY] = currentCategoryId
        paramsForTracking["touch_point_page"] = touchPointPage

        carsTracker?.trackWithNinja("search", paramsForTracking)
    }

    fun trackWidgetFilterClick(filter: Filter, value: String?, touchPointPage: String) {
        val paramsForTracking = HashMap<String, Any>()
        paramsForTracking.putAll(filterToTrackingValue(filter, value ?: ""))
        paramsForTracking[CATEGORY] = currentCategoryId()
        paramsForTracking["touch_point_page"] = touchPointPage
        // Only the widget event also puts the event type inside the parameter map, alongside the
        // type passed to track.
        paramsForTracking["event_type"] = NinjaTracker.EventType.CLICK
        val event = filter.queryTemplate + "_start"
        track(event, NinjaTracker.EventType.CLICK, paramsForTracking)
    }

    /**
     * Query templates compared in filterToTrackingValue, plus CATEGORY, the parameter key used for
     * the category id.
     */
    companion object {
        private const val MAKE = "filter_enum_make"
        private const val MODEL = "filter_enum_model"
        private const val YEAR = "filter_float_year"
        private const val YEAR_PT = "filter_float_first_registration_year"
        private const val KEYWORD = "q"
        private const val MILEAGE = "filter_float_mileage"
        private const val PRICE = "filter_float_price"
        private const val CATEGORY = "category_id"
    }
}
