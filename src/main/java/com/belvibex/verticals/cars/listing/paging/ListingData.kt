/*
 * Holds metadata for one page of search listings: the search URL, label maps, page number, total
 * ad count, next-page link and spellcheck result.
 */
package com.belvibex.verticals.cars.listing.paging

import com.belvibex.domain.model.carparts.spellcheck.Spellcheck

data class ListingData(
    val searchUrl: String? = null,
    val searchLabels: Map<String, String> = emptyMap(),
    val mobileLabels: Map<String, String> = emptyMap(),
    val page: Int = 0,
    val totalAds: Int = 0,
    val nextPageUrl: String? = "",
    val spellcheck: Spellcheck? = null,
    val isObservedSearch: Boolean? = null,
    val criteriaChanged: Boolean? = null
)
