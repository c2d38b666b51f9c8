/*
 * Result of looking up a last-search location label: either none or a text label.
 */
package com.belvibex.domain.search.lastsearch.model

sealed interface GetLastSearchLocationLabelDataModel {

    object NoLocation : GetLastSearchLocationLabelDataModel
    data class HasLocation(val label: String) : GetLastSearchLocationLabelDataModel
}
