/*
 * The actions the last-search card sends to its view model. Because the interface is sealed, a
 * when over them must handle every case, and each click carries what its handler needs.
 */
package com.daltatix.lastsearch.presentation.udf

import com.belvibex.domain.ads.FilterParameter

/**
 * What the last-search card asks its view model to do.
 */
sealed interface LastSearchAction {
    data class Init(val catId: String) : LastSearchAction
    data class AdsClick(val id: String, val position: Int) : LastSearchAction
    data class SeeAllAction(val category: String, val filters: List<FilterParameter>) : LastSearchAction
    data class FilterClick(val category: String) : LastSearchAction
    data object EmptyAction : LastSearchAction
}
