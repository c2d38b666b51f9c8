package com.daltatix.lastsearch.domain.opensearchresult.mapper

import com.belvibex.domain.ads.LastSearchFiltersModel
import com.belvibex.verticals.base.data.observed.ObservedSearch
import javax.inject.Inject

/**
 * A search given as a category and its filters, as the legacy observed search the search fields
 * are restored from; it has no location labels.
 */
class LastSearchToObserverAdMapper @Inject constructor() {

    fun from(category: String, filters: Set<LastSearchFiltersModel>): ObservedSearch =
        ObservedSearch().apply {
            this.category = category
            parameters.searchParams = HashMap(filters.associate { it.key to it.value })
            mobileLabels = HashMap()
        }
}
