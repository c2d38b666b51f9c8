/*
 * Drives a paged list of pending payments for the screen. An Init intent loads the first page,
 * LoadMoreData appends later pages while fewer items are loaded than the reported total, and
 * UpdateCollapsedItemState flips one item's expanded flag. Repository calls run in the injected
 * coroutine context, and their results become states (Idle, Empty, ShowPendingPayments) or one-off
 * effects for loading indicators and errors. ShowPendingPayments carries the list, the next page
 * to request, the page size and the total. Load-more and toggle intents therefore need a
 * successful Init first; otherwise they throw IllegalStateException.
 */
package com.belvibex.verticals.cars.payments.pendingpayments.ui

import androidx.lifecycle.viewModelScope
import com.belvibex.payments.pendingpayments.GetPendingPaymentsResult
import com.belvibex.payments.pendingpayments.PendingPaymentsRepository
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsEffects
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsEffects.HideLoadMoreDataLoading
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsEffects.HideLoading
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsEffects.ShowError
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsEffects.ShowLoadMoreDataError
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsEffects.ShowLoadMoreDataLoading
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsEffects.ShowLoading
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsIntents
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsIntents.UpdateCollapsedItemState
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsStates
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsStates.Empty
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsStates.Idle
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsStates.ShowPendingPayments
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsView
import com.belvibex.verticals.cars.payments.pendingpayments.models.PendingPaymentUIModel
import com.belvibex.verticals.cars.payments.pendingpayments.models.toPendingPaymentUIModelList
import com.evtavia.udf.StateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class PendingPaymentsViewModel(
    private val pendingPaymentsRepository: PendingPaymentsRepository,
    private val paymentsDateFormatter: PaymentsDateFormatter,
    coroutineScope: CoroutineScope
) : StateViewModel<PendingPaymentsView, PendingPaymentsIntents, PendingPaymentsEffects, PendingPaymentsStates>() {

    /**
     * Only the context of the passed scope is kept. It is used with withContext, so the repository
     * call runs there while the coroutine itself belongs to viewModelScope and ends with the view
     * model.
     */
    private val backgroundScope: CoroutineContext = coroutineScope.coroutineContext

    override fun initialState() = Idle

    override fun onUserIntent(intent: PendingPaymentsIntents) {
        when (intent) {
            PendingPaymentsIntents.Init -> init()
            // LoadMoreData goes through maybeLoadMoreData, which compares loaded items with the
            // total before any request is made.
            PendingPaymentsIntents.LoadMoreData -> maybeLoadMoreData()
            is UpdateCollapsedItemState -> updateCollapsedItemState(intent.pendingPaymentUIModel)
        }
    }

    /**
     * HideLoading is sent after every branch of the result, so the loading effect is closed on
     * success and on both error kinds.
     */
    private fun init() = viewModelScope.launch {
        sendEffect(ShowLoading)

        val firstPage = 1
        val itemsPerPage = 10

        val result = withContext(backgroundScope) {
            pendingPaymentsRepository.getPendingPayments(
                firstPage,
                itemsPerPage
            )
        }

        when (result) {
            is GetPendingPaymentsResult.Success -> {
                val uiModel = result.pendingPaymentsListModel.toPendingPaymentUIModelList(paymentsDateFormatter)
                val totalItems = result.pendingPaymentsListModel.total
                // A total of zero gives the Empty state with the missing-payments text rather than
                // an empty list.
                if (totalItems == 0)
                    setState { Empty(R.string.payments_pending_payments_missing) }
                else {
                    // With a total of 25, the state holds the first 10 items, nextPage 2,
                    // itemsPerPage 10 and total 25.
                    setState {
                        ShowPendingPayments(
                            uiModel,
                            firstPage + 1,
                            itemsPerPage,
                            totalItems
                        )
                    }
                }
            }
            is GetPendingPaymentsResult.Failure -> {
                // On an error the state is not changed, so on a first run it stays Idle; only an
                // error effect with a retry label is sent.
                sendEffect(ShowError(R.string.connection_error, R.string.retry))
            }
            is GetPendingPaymentsResult.NoInternet -> {
                sendEffect(ShowError(R.string.error_no_internet, R.string.retry))
            }
        }
        sendEffect(HideLoading)
    }

    private fun loadMoreData() = viewModelScope.launch {
        // The state is read once, when the coroutine starts. The list built after the response is
        // this snapshot plus the new page.
        val previousState = currentState as? ShowPendingPayments ?: throw IllegalStateException("Bad or wrong state")
        sendEffect(ShowLoadMoreDataLoading)

        val result = withContext(backgroundScope) {
            pendingPaymentsRepository.getPendingPayments(previousState.nextPage, previousState.itemsPerPage)
        }

        when (result) {
            is GetPendingPaymentsResult.Success -> {
                // Continuing the example, a success from nextPage 2 yields 20 items and nextPage
                // 3, and the total is taken from the new response.
                val nextPage = previousState.nextPage + 1
                val pendingPaymentUIModels = previousState.pendingPaymentsList +
                    result.pendingPaymentsListModel.toPendingPaymentUIModelList(paymentsDateFormatter)
                val totalItems = result.pendingPaymentsListModel.total
                setState {
                    ShowPendingPayments(pendingPaymentUIModels, nextPage, previousState.itemsPerPage, totalItems)
                }
            }
            is GetPendingPaymentsResult.Failure -> {
                // On errors the state stays the same, so the next attempt requests the same
                // nextPage again.
                sendEffect(ShowLoadMoreDataError(R.string.connection_error))
            }
            is GetPendingPaymentsResult.NoInternet -> {
                sendEffect(ShowLoadMoreDataError(R.string.error_no_internet))
            }
        }

        // Sent after every outcome, so the load-more indicator is always hidden.
        sendEffect(HideLoadMoreDataLoading)
    }

    private fun maybeLoadMoreData() {
        val previousState = currentState as? ShowPendingPayments ?: throw IllegalStateException("Bad or wrong state")
        val totalItems = previousState.totalItems
        val loadedItems = previousState.pendingPaymentsList.size
        // With total 25, 20 loaded items start a request, but 25 loaded items return here with no
        // request and no effects.
        if (totalItems <= loadedItems) return
        loadMoreData()
    }

    private fun updateCollapsedItemState(selectedPendingPaymentItem: PendingPaymentUIModel) {
        val previousState = currentState as? ShowPendingPayments ?: throw IllegalStateException("Bad or wrong state")
        val updatedPendingPaymentsList = previousState.pendingPaymentsList.updateModelCollapsedState(selectedPendingPaymentItem)
        // copy keeps nextPage, itemsPerPage and totalItems, so toggling an item does not affect
        // paging.
        setState { previousState.copy(pendingPaymentsList = updatedPendingPaymentsList) }
    }

    private fun List<PendingPaymentUIModel>.updateModelCollapsedState(
        selectedPendingPaymentItem: PendingPaymentUIModel
    ): List<PendingPaymentUIModel> =
        map { model ->
            if (selectedPendingPaymentItem == model)
                // Models are matched by equality of the whole model, so any item equal to the
                // selected one is toggled. Every other item gets shouldUpdate false, so only the
                // toggled items are flagged for update.
                model.copy(shouldUpdate = true, isExpanded = !model.isExpanded)
            else
                model.copy(shouldUpdate = false)
        }

}
