/*
 * Carries one event telling the view whether to show the saved-search tooltip.
 */
package com.belvibex.verticals.cars.tooltips.viewmodel.viewdata

data class TooltipsViewData(
        var event: Event
) {
    enum class Event {
        ShowSavedSearchTooltip,
        DoNotShowSavedSearchTooltip
    }
}
