/*
 * Maps the stored tooltip flag to one view event and posts it to the one-shot live data. Each call
 * sends a new SearchResultsViewData holding only that event.
 */
package com.belvibex.verticals.cars.listing.ads.search.viewmodel.controlflow

import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata.SearchResultsViewData
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData

object SearchResultsControlFlow {

    /**
     * The filter tooltip is shown only while it has never been shown.
     */
    fun notifyViewWithTooltipToShow(liveData: OneShotLiveData<SearchResultsViewData>, isShowed: Boolean) {
        val event = if (isShowed) SearchResultsViewData.Event.DoNotShowFilterTooltip
        else SearchResultsViewData.Event.ShowFilterTooltip
        liveData.value = SearchResultsViewData(event)
    }
}
