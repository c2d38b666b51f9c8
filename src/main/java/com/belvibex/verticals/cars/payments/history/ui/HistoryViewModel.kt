/*
 * Drives a paged payment history screen by turning user intents into view states and one-off
 * effects. The repository is called inside backgroundScope, and each page is mapped to UI models
 * with the date formatter. A first fetch yields ShowHistoryItems, Empty or ShowError, with
 * ShowLoading and HideLoading sent around it. Loading more pages and toggling an item both read
 * the current ShowHistoryItems state, so a first fetch must have succeeded before those intents
 * arrive.
 */
package com.belvibex.verticals.cars.payments.history.ui

import androidx.lifecycle.viewModelScope
import com.belvibex.payments.history.GetHistoryResult
import com.belvibex.payments.history.HistoryRepository
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryEffects
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryIntents
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryStates
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryView
import com.belvibex.verticals.cars.payments.history.models.HistoryDetailsUIModel
import com.belvibex.verticals.cars.payments.history.models.toHistoryDetailsUIModel
import com.evtavia.udf.StateViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The injected CoroutineScope is used only for its context elements, merged into backgroundScope
 * below; nothing is launched in it directly.
 */
internal class HistoryViewModel @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val dateFormatter: PaymentsDateFormatter,
    private val historyTrackingService: HistoryTrackingService,
    coroutineScope: CoroutineScope
) : StateViewModel<
            HistoryView,
            HistoryIntents,
            HistoryEffects,
            HistoryStates
            >() {

    // Elements from the injected scope's context, except its Job, replace those of viewModelScope
    // that have the same key, so the injected dispatcher is used while viewModelScope's Job stays
    // the parent and fetches are cancelled when the view model is cleared.
    private val backgroundScope = viewModelScope.coroutineContext + coroutineScope.coroutineContext.minusKey(Job)

    override fun initialState(): HistoryStates.Idle {
        return HistoryStates.Idle
    }

    // Init and GetHistoryItems both restart from page 1 and replace any list already shown, which
    // lets the retry action on an error state reload from scratch; Init also records a screen view
    // first.
    override fun onUserIntent(intent: HistoryIntents) {
        when (intent) {
            HistoryIntents.Init -> init()
            HistoryIntents.GetHistoryItems -> fetchInitialHistoryItems()
            is HistoryIntents.UpdateCollapsedItemState -> updateCollapsedItemState(intent.selectedHistoryItem)
            HistoryIntents.LoadMoreData -> maybeLoadMoreData()
        }
    }

    // Only the repository call leaves viewModelScope's context; mapping and setState run back in
    // it after withContext returns.
    private fun fetchInitialHistoryItems() = viewModelScope.launch {
        sendEffect(HistoryEffects.ShowLoading)
        // Pages are numbered from 1, so a successful first fetch stores nextPage = 2 with 10 items
        // per page.
        val initialPage = 1
        val itemsPerPage = 10
        when (
            val result = withContext(backgroundScope) {
                historyRepository.getHistoryItems(initialPage, itemsPerPage)
            }
        ) {
            is GetHistoryResult.Success -> {
                val historyDetails = result.history.historyDetails
                val historyDetailsUIModelList = historyDetails.toHistoryDetailsUIModel(dateFormatter)
                // A successful but empty response becomes Empty rather than an empty
                // ShowHistoryItems, so LoadMoreData and UpdateCollapsedItemState, which require
                // ShowHistoryItems, must not be sent in that state.
                if (historyDetailsUIModelList.isNotEmpty()) {
                    setState {
                        HistoryStates.ShowHistoryItems(
                            nextPage = initialPage + 1,
                            itemsPerPage = itemsPerPage,
                            totalItems = result.history.totalItems,
                            historyDetailsUIModelList = historyDetailsUIModelList
                        )
                    }
                } else {
                    setState {
                        HistoryStates.Empty(R.string.payments_history_missing)
                    }
                }
            }
            // Failure and NoInternet differ only in the message resource; both offer the same
            // retry label.
            GetHistoryResult.Failure -> setState {
                HistoryStates.ShowError(R.string.connection_error, R.string.retry)
            }
            GetHistoryResult.NoInternet -> setState {
                HistoryStates.ShowError(R.string.error_no_internet, R.string.retry)
            }
        }
        // Sent after whichever branch ran, so the loading indicator is hidden on success, empty
        // and error alike.
        sendEffect(HistoryEffects.HideLoading)
    }

    private fun init() {
        historyTrackingService.trackScreenView()
        fetchInitialHistoryItems()
    }

    // Paging values come from the state read when the coroutine starts, and the fetched page is
    // appended to that snapshot's list.
    private fun loadMoreData() = viewModelScope.launch {
        val showHistoryItemsState = currentState as? HistoryStates.ShowHistoryItems
            ?: error("Bad or wrong state")

        sendEffect(HistoryEffects.ShowLoadingMoreData)

        val nextPage = showHistoryItemsState.nextPage
        val itemsPerPage = showHistoryItemsState.itemsPerPage

        // Example: with totalItems 25, 20 items loaded and nextPage 3, page 3 is fetched, the list
        // grows to 25 and nextPage becomes 4; the next request finds 25 > 25 false and fetches
        // nothing.
        if (showHistoryItemsState.totalItems > showHistoryItemsState.historyDetailsUIModelList.size) {
            when (
                val result = withContext(backgroundScope) {
                    historyRepository.getHistoryItems(nextPage, itemsPerPage)
                }
            ) {
                is GetHistoryResult.Success -> {
                    val historyUpdatedList = showHistoryItemsState.historyDetailsUIModelList +
                        result.history.historyDetails.toHistoryDetailsUIModel(dateFormatter)
                    setState {
                        HistoryStates.ShowHistoryItems(
                            nextPage = nextPage + 1,
                            itemsPerPage = itemsPerPage,
                            totalItems = result.history.totalItems,
                            historyDetailsUIModelList = historyUpdatedList
                        )
                    }
                }
                // On failure the state is left as it was, so nextPage is unchanged and the next
                // LoadMoreData asks for the same page again.
                GetHistoryResult.Failure ->
                    sendEffect(HistoryEffects.ShowLoadingMoreDataError(R.string.connection_error))
                GetHistoryResult.NoInternet ->
                    sendEffect(HistoryEffects.ShowLoadingMoreDataError(R.string.error_no_internet))
            }
        }

        // Sent whether or not a fetch happened or succeeded, pairing every ShowLoadingMoreData.
        sendEffect(HistoryEffects.HideLoadingMoreData)
    }

    // error throws IllegalStateException when the screen is not showing items; the size check
    // avoids launching a coroutine when every item is already loaded.
    private fun maybeLoadMoreData() {
        (currentState as? HistoryStates.ShowHistoryItems
            ?: error("Bad or wrong state")).run {
            if (totalItems > historyDetailsUIModelList.size) {
                loadMoreData()
            }
        }
    }

    private fun onLoadMoreDataSuccess(
        showHistoryItemsState: HistoryStates.ShowHistoryItems,
        success: GetHistoryResult.Success
    ) {
        val nextPage = showHistoryItemsState.nextPage.inc()
        val itemsPerPage = showHistoryItemsState.itemsPerPage
        val totalItems = showHistoryItemsState.totalItems

        val historyDetails = success.history.historyDetails
        val historyUIModels = historyDetails.toHistoryDetailsUIModel(dateFormatter)
        val updatedList = showHistoryItemsState.historyDetailsUIModelList + historyUIModels

        setState {
            HistoryStates.ShowHistoryItems(
                nextPage = nextPage,
                itemsPerPage = itemsPerPage,
                totalItems = totalItems,
                historyDetailsUIModelList = updatedList
            )
        }
    }

    // The toggle is applied to a copy of the current state, so paging fields stay as they were.
    private fun updateCollapsedItemState(selectedHistoryItem: HistoryDetailsUIModel) {
        val showHistoryItemsState = currentState as? HistoryStates.ShowHistoryItems
            ?: error("Bad or wrong state")

        val updatedModelList = updateModelCollapsedState(
            showHistoryItemsState.historyDetailsUIModelList,
            selectedHistoryItem
        )

        setState {
            showHistoryItemsState.copy(historyDetailsUIModelList = updatedModelList)
        }
    }

    // Items are matched using HistoryDetailsUIModel's equality, so the argument must equal the
    // current list entry. Each match flips isExpanded and becomes selected. Every other item is
    // deselected but keeps its expanded flag. The result has the same size and order as the input.
    private fun updateModelCollapsedState(
        historyDetailsUIModelList: List<HistoryDetailsUIModel>,
        selectedHistoryItem: HistoryDetailsUIModel
    ): MutableList<HistoryDetailsUIModel> =
        historyDetailsUIModelList.fold(
            ArrayList<HistoryDetailsUIModel>(historyDetailsUIModelList.size)
        ) { acc, item ->
            acc.add(
                if (selectedHistoryItem == item) {
                    item.copy(isExpanded = !item.isExpanded, isSelected = true)
                } else {
                    item.copy(isSelected = false)
                }
            )
            acc
        }
}
