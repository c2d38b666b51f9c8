/*
 * Holds a mutable event saying whether the filter tooltip should be shown.
 */
package com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata

data class SearchResultsViewData(
        var event: Event
) {
    enum class Event {
        ShowFilterTooltip,
        DoNotShowFilterTooltip
    }
}
