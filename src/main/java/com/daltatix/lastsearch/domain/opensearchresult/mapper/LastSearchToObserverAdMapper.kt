package com.daltatix.lastsearch.domain.opensearchresult.mapper

import com.belvibex.domain.ads.LastSearchFiltersModel
import com.belvibex.verticals.base.data.observed.ObservedSearch
import javax.inject.Inject

/**
 * A search given as a category and its filters, as the legacy observed search the search fields
 * are restored from.
 */
class LastSearchToObserverAdMapper @Inject constructor() {

    fun from(category: String, filters: Set<LastSearchFiltersModel>): ObservedSearch =
        ObservedSearch().apply {
            this.category = category
            // A range comes as its bounds (`filter_float_price:from`, `:to`); the observed search
            // holds it under its key as "from;to".
            parameters.searchParams = HashMap(filters.groupBy { it.key.substringBefore(":") }.mapValues { (key, models) ->
                models.firstOrNull { it.key == key }?.value
                    ?: "${models.firstOrNull { it.key == "$key:from" }?.value.orEmpty()};${models.firstOrNull { it.key == "$key:to" }?.value.orEmpty()}"
            })
            // The place's name (`location_name`) labels the city, as an observed search's location label does.
            mobileLabels = HashMap(filters.firstOrNull { it.key == "location_name" }
                ?.let { mapOf("location" to hashMapOf("name" to it.value)) }.orEmpty())
        }
}
