/*
 * Carries a breadcrumb item and whether to show it; the event is mutable and defaults to hiding
 * it.
 */
package com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata

import belvibex.ds.form.SelectBreadcrumbItem

data class PartsSearchResultsViewData(
        var event: Event = Event.DoNotShowPartsBreadcrumb,
        val selectBreadcrumbItem: SelectBreadcrumbItem
) {
    enum class Event {
        ShowPartsBreadcrumb,
        DoNotShowPartsBreadcrumb
    }
}
