/*
 * Base view model for the search results screen that runs two background lookups and sends their
 * results to live data that subclasses supply. The parts breadcrumb lookup runs in a coroutine on
 * the IO dispatcher and posts the breadcrumb item, together with a show or hide event, to
 * partsLiveData. The tooltip flag is read from an observable subscribed on IO and passed with
 * liveData to SearchResultsControlFlow, which updates the view. The subscription is tied to this
 * view model through autoDispose.
 */
package com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewmodels.executors

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miratra.subscribeOnIO
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.controlflow.SearchResultsControlFlow
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases.GetPartsBreadcrumbAvailableItemUserCase
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases.IsFeatureTooltipFilterShowedUseCase
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases.SetFeatureTooltipFilterShowedUseCase
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata.PartsSearchResultsViewData
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata.SearchResultsViewData
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import com.viewmodel.autoDispose
import belvibex.ds.form.SelectBreadcrumbItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
abstract class SearchResultsViewModelExecutors(
    private val isFeatureTooltipFilterShowedUseCase: IsFeatureTooltipFilterShowedUseCase,
    private val setFeatureTooltipFilterShowedUseCase: SetFeatureTooltipFilterShowedUseCase,
    private val getPartsBreadcrumbAvailableItemUserCase: GetPartsBreadcrumbAvailableItemUserCase
) : AutoDisposeViewModel() {
    abstract val liveData: OneShotLiveData<SearchResultsViewData>

    abstract val partsLiveData: MutableLiveData<PartsSearchResultsViewData>

    /**
     * Launches in viewModelScope, so the lookup is cancelled if the view model is cleared before
     * it finishes.
     */
    fun isPartsBreadcrumbAvailableUserCase() {
        viewModelScope.launch {
            acquireAvailableBreadcrumbItemAndNotify()
        }
    }

    private suspend fun acquireAvailableBreadcrumbItemAndNotify() {
        // The use case is called on the IO dispatcher, so it does not block the main thread.
        withContext(Dispatchers.IO) {
            val lastVaLue = getPartsBreadcrumbAvailableItemUserCase.execute()
            val item = getEventBasedOnResponse(lastVaLue)
            // postValue is needed here because this code runs off the main thread, where setValue
            // is not allowed; the event and the item it was derived from are sent together.
            partsLiveData.postValue(PartsSearchResultsViewData(item, lastVaLue))
        }
    }

    /**
     * Only the number of levels decides the event: an item with no levels hides the breadcrumb,
     * and an item with one or more levels shows it.
     */
    private fun getEventBasedOnResponse(value: SelectBreadcrumbItem) =
        if (value.levels.isEmpty()) PartsSearchResultsViewData.Event.DoNotShowPartsBreadcrumb
        else PartsSearchResultsViewData.Event.ShowPartsBreadcrumb

    fun isTooltipFilterButtonShowedExecutor() {
        isFeatureTooltipFilterShowedUseCase.execute()
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe {
                // Each emitted flag is forwarded with liveData, so the control flow decides what
                // the view shows.
                SearchResultsControlFlow.notifyViewWithTooltipToShow(liveData, it!!)
            }
    }

    /**
     * Calls the use case directly on the caller's thread, without switching threads here.
     */
    fun setTooltipFilterShowedExecutor() {
        setFeatureTooltipFilterShowedUseCase.execute()
    }
}
