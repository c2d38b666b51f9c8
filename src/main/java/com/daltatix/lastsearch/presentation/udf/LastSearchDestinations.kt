/*
 * The screens the last-search card can open; only ad detail needs data, which is the ad's id.
 */
package com.daltatix.lastsearch.presentation.udf

sealed interface LastSearchDestinations {
    data object OpenAdvancedSearch : LastSearchDestinations
    data object OpenSearchResult : LastSearchDestinations
    data class AdDetailEvent(val adId: String) : LastSearchDestinations
}
