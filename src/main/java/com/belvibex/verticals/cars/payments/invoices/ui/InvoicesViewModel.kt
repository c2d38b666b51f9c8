/*
 * Drives the invoices screen by turning each intent from the view into a state change or a
 * coroutine that calls the invoices repository, maps the result to UI models and sets a new
 * InvoicesStates value. Current and old invoices are kept apart. Each has a loaded state holding
 * the page reached, the page size, the server total and the accumulated list, plus its own empty
 * and error states. Init has to be sent first, because the initial fetch accepts only Init or an
 * error state and throws otherwise. First-page loads are wrapped in ShowLoading and HideLoading
 * effects, and invoice PDFs are downloaded through the media service and opened from a later
 * completion intent.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.belvibex.infrastructure.media.GetDownloadedFileUriResult
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.payments.invoices.GetSapInvoicesResult
import com.belvibex.payments.invoices.InvoicesRepository
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesEffects
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesView
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel
import com.belvibex.verticals.cars.payments.invoices.models.toInvoiceUIModelList
import com.evtavia.udf.StateViewModel
import com.belviria.domain.TrackingService
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the injected scope's context is used, never the scope itself. Every coroutine here is
 * launched in viewModelScope. mediaService and trackingService are internal rather than private,
 * so other code in the same module can reach them.
 */
class InvoicesViewModel @Inject constructor(
    private val invoicesRepository: InvoicesRepository,
    private val paymentsDateFormatter: PaymentsDateFormatter,
    internal val mediaService: MediaService.DownloadService,
    coroutineScope: CoroutineScope,
    internal val trackingService: TrackingService,
) : StateViewModel<InvoicesView, InvoicesIntents, InvoicesEffects, InvoicesStates>() {

    // Combines the view model's scope with the injected scope's context, minus its Job, for the repository calls
    private val backgroundCoroutineContext: CoroutineContext =
        CoroutineScope(this.viewModelScope.coroutineContext + coroutineScope.coroutineContext.minusKey(Job)).coroutineContext

    /**
     * Idle holds until Init arrives. In Idle, fetchInitialCurrentInvoices, loadMoreData and
     * updateCollapsedState all reach error().
     */
    override fun initialState(): InvoicesStates = InvoicesStates.Idle

    /**
     * Init, RefreshInvoices and OnDownloadCompleted run synchronously, and the other intents
     * launch a coroutine. Nothing here cancels or orders the launched coroutines, so two intents
     * sent close together can both reach the repository, and the later setState decides the state.
     */
    override fun onUserIntent(intent: InvoicesIntents) {
        when (intent) {
            is InvoicesIntents.Init -> init(intent.isStandVirtual)
            is InvoicesIntents.UpdateCollapsedItemState -> updateCollapsedState(intent.invoiceUIModel)
            InvoicesIntents.FetchInitialCurrentInvoices -> fetchInitialCurrentInvoices()
            InvoicesIntents.SelectCurrentInvoicesChip -> getCurrentInvoicesFirstPage()
            InvoicesIntents.SelectOldInvoicesChip -> getOldInvoicesFirstPage()
            InvoicesIntents.RefreshInvoices -> refreshInvoices()
            is InvoicesIntents.OnDownloadClick -> downloadInvoice(intent.invoiceDownloadUrl, intent.fileName)
            is InvoicesIntents.OnDownloadCompleted -> openInvoice(intent.downloadId)
            InvoicesIntents.LoadMoreData -> loadMoreData()
        }
    }

    /**
     * Returns the launched Job, which onUserIntent ignores. A download never changes the screen
     * state.
     */
    private fun downloadInvoice(invoiceDownloadUrl: String, fileName: String) =
        viewModelScope.launch {
            // The file is saved as fileName.pdf. Completion arrives later as OnDownloadCompleted
            // with the download id.
            mediaService.downloadRequiringLegacyAuthorization(Uri.parse(invoiceDownloadUrl), "$fileName.pdf")
        }

    /**
     * The state is read once into `state` before the request, so the page, page size and flag used
     * afterwards come from the state at launch. Example: Init(1, 10, flag) followed by a Success
     * with 3 invoices and a total of 3 gives CurrentInvoices(1, 10, 3, list, flag).
     */
    private fun fetchInitialCurrentInvoices() = viewModelScope.launch {
        sendEffect(InvoicesEffects.ShowLoading)
        when (val state = currentState) {
            is InvoicesStates.Init, is InvoicesStates.CurrentInvoicesError, is InvoicesStates.OldInvoicesError -> {
                // In the combined context, the injected scope's elements (such as the dispatcher)
                // replace the view model scope's where both define one, because the right operand
                // of plus wins. The view model scope's Job is kept.
                val result = withContext(backgroundCoroutineContext) {
                    // After an error state, the request repeats the page stored in that state
                    // instead of going back to FIRST_PAGE.
                    invoicesRepository.getCurrentInvoices(state.stateCurrentPage)
                }

                when (result) {
                    is GetSapInvoicesResult.Success -> {
                        val invoices = with(result) {
                            invoicesList.toInvoiceUIModelList(paymentsDateFormatter, state.stateIsStandVirtual)
                        }
                        // An empty first response becomes NoCurrentInvoices, which keeps the
                        // paging values but has no total and no list.
                        if (invoices.isNotEmpty()) {
                            setState {
                                InvoicesStates.CurrentInvoices(
                                    state.stateCurrentPage,
                                    state.stateItemsPerPage,
                                    result.totalItems,
                                    invoices,
                                    state.stateIsStandVirtual
                                )
                            }
                        } else {
                            setState {
                                InvoicesStates.NoCurrentInvoices(
                                    state.stateCurrentPage,
                                    state.stateItemsPerPage,
                                    state.stateIsStandVirtual
                                )
                            }
                        }
                        // The tracking event is sent only for Success, whether the list was empty
                        // or not, and after the new state is set.
                        trackingService.track(
                            TrackerInfo("my_payments_invoices")
                        )
                    }
                    // Failure and NoInternet give the same error state, which keeps the page, page
                    // size and flag, so a later initial fetch retries that page.
                    GetSapInvoicesResult.Failure, GetSapInvoicesResult.NoInternet -> setState {
                        InvoicesStates.CurrentInvoicesError(
                            state.stateCurrentPage,
                            state.stateItemsPerPage,
                            state.stateIsStandVirtual
                        )
                    }
                }
                // HideLoading follows both the success and the failure paths, but only inside the
                // accepted-state branch.
                sendEffect(InvoicesEffects.HideLoading)
            }
            else -> error("Unexpected `currentState` type: $currentState")
        }
    }

    /**
     * Unlike the initial fetch, this makes no state check and reads currentState only after the
     * request returns. The page goes back to FIRST_PAGE and any loaded list is replaced, not
     * appended to.
     */
    private fun getCurrentInvoicesFirstPage() = viewModelScope.launch {
        sendEffect(InvoicesEffects.ShowLoading)
        val result = withContext(backgroundCoroutineContext) {
            invoicesRepository.getCurrentInvoices(FIRST_PAGE)
        }

        // Page size and flag come from whatever state is current when the response arrives, which
        // may differ from the state when the chip was selected.
        when (result) {
            is GetSapInvoicesResult.Success -> {
                with(result) {
                    val newInvoices = invoicesList.toInvoiceUIModelList(
                        paymentsDateFormatter,
                        currentState.stateIsStandVirtual
                    )

                    if (newInvoices.isNotEmpty()) {
                        setState {
                            InvoicesStates.CurrentInvoices(
                                FIRST_PAGE,
                                currentState.stateItemsPerPage,
                                result.totalItems,
                                newInvoices,
                                currentState.stateIsStandVirtual
                            )
                        }
                    } else {
                        setState {
                            InvoicesStates.NoCurrentInvoices(
                                FIRST_PAGE,
                                currentState.stateItemsPerPage,
                                currentState.stateIsStandVirtual
                            )
                        }
                    }
                }
            }
            GetSapInvoicesResult.Failure, GetSapInvoicesResult.NoInternet -> {
                setState {
                    InvoicesStates.CurrentInvoicesError(
                        FIRST_PAGE,
                        currentState.stateItemsPerPage,
                        currentState.stateIsStandVirtual
                    )
                }
            }
        }
        sendEffect(InvoicesEffects.HideLoading)
    }

    /**
     * Mirrors getCurrentInvoicesFirstPage for the old-invoices chip. It calls getOldInvoices and
     * uses OldInvoices, NoOldInvoices and OldInvoicesError in place of the current-invoice states.
     */
    private fun getOldInvoicesFirstPage() = viewModelScope.launch {
        sendEffect(InvoicesEffects.ShowLoading)

        val result = withContext(backgroundCoroutineContext) {
            invoicesRepository.getOldInvoices(FIRST_PAGE)
        }

        when (result) {
            is GetSapInvoicesResult.Success -> {
                with(result) {
                    val newInvoices = invoicesList
                        .toInvoiceUIModelList(paymentsDateFormatter, currentState.stateIsStandVirtual)
                    if (newInvoices.isNotEmpty()) {
                        // Like current invoices, old invoices store the last page loaded.
                        setState {
                            InvoicesStates.OldInvoices(
                                FIRST_PAGE,
                                currentState.stateItemsPerPage,
                                result.totalItems,
                                newInvoices,
                                currentState.stateIsStandVirtual
                            )
                        }
                    } else {
                        setState {
                            InvoicesStates.NoOldInvoices(
                                FIRST_PAGE,
                                currentState.stateItemsPerPage,
                                currentState.stateIsStandVirtual
                            )
                        }
                    }
                }
            }
            GetSapInvoicesResult.Failure, GetSapInvoicesResult.NoInternet -> {
                setState {
                    InvoicesStates.OldInvoicesError(
                        FIRST_PAGE,
                        currentState.stateItemsPerPage,
                        currentState.stateIsStandVirtual
                    )
                }
            }
        }
        sendEffect(InvoicesEffects.HideLoading)
    }

    /**
     * Resets paging to FIRST_PAGE with ITEMS_PER_PAGE. The page size is only kept in state,
     * because the repository calls in this class take a page number alone.
     */
    private fun init(standvirtual: Boolean) {
        setState { InvoicesStates.Init(FIRST_PAGE, ITEMS_PER_PAGE, standvirtual) }
    }

    /**
     * Appends the next page to the loaded list and sends no loading effects. Example: with
     * totalItems 25, 10 items and currentPage 1, page 2 is requested and appended, giving 20 items
     * on page 2. Page 3 then gives 25 items, and the next call does nothing because 25 is not
     * greater than 25.
     */
    private fun loadMoreData() = viewModelScope.launch {
        when (val state = currentState) {
            is InvoicesStates.CurrentInvoices -> {
                // When the list already holds the server total or more, nothing is requested and
                // the state is left as it is.
                if (state.totalItems > state.invoicesList.size) {

                    val result = withContext(backgroundCoroutineContext) {
                        // The next page is the stored page plus one, so the stored page must be
                        // the last one actually loaded.
                        invoicesRepository.getCurrentInvoices(state.stateCurrentPage + 1)
                    }

                    when (result) {
                        is GetSapInvoicesResult.Success -> {
                            with(result) {
                                val newInvoices = invoicesList
                                    .toInvoiceUIModelList(paymentsDateFormatter, state.stateIsStandVirtual)
                                if (newInvoices.isNotEmpty()) {
                                    setState {
                                        // The copy keeps itemsPerPage and the flag. totalItems is
                                        // refreshed from the response, so a changed server count
                                        // moves the stop condition in the guard above.
                                        state.copy(
                                            currentPage = state.currentPage + 1,
                                            invoicesList = state.invoicesList + newInvoices,
                                            totalItems = result.totalItems
                                        )
                                    }
                                } else {
                                    // The empty and error states carry no list, so the loaded list
                                    // is not kept.
                                    setState {
                                        InvoicesStates.NoCurrentInvoices(
                                            state.currentPage,
                                            state.itemsPerPage,
                                            state.isStandVirtual
                                        )
                                    }
                                }
                            }
                        }
                        // A failed next page replaces the loaded list with the error state,
                        // keeping the last successful page number.
                        GetSapInvoicesResult.Failure, GetSapInvoicesResult.NoInternet -> {
                            setState {
                                InvoicesStates.CurrentInvoicesError(
                                    state.currentPage,
                                    state.itemsPerPage,
                                    state.isStandVirtual
                                )
                            }
                        }
                    }
                }
            }
            is InvoicesStates.OldInvoices -> {
                // Same guard as for current invoices: a request is made only while the server
                // total is above the number of items held.
                if (state.totalItems > state.invoicesList.size) {
                    val result = withContext(backgroundCoroutineContext) {
                        // Uses currentPage, where the current-invoice branch uses
                        // stateCurrentPage, for the stored page.
                        invoicesRepository.getOldInvoices(state.currentPage + 1)
                    }
                    when (result) {
                        is GetSapInvoicesResult.Success -> {
                            with(result) {
                                val newInvoices = invoicesList
                                    .toInvoiceUIModelList(paymentsDateFormatter, state.stateIsStandVirtual)
                                if (newInvoices.isNotEmpty()) {
                                    // The next page is computed before setState so that the copy
                                    // and the request use the same page number.
                                    val nextPage = state.currentPage + 1
                                    setState {
                                        state.copy(
                                            invoicesList = state.invoicesList + newInvoices,
                                            totalItems = result.totalItems,
                                            currentPage = nextPage
                                        )
                                    }
                                } else {
                                    setState {
                                        InvoicesStates.NoOldInvoices(
                                            state.currentPage,
                                            state.itemsPerPage,
                                            state.isStandVirtual
                                        )
                                    }
                                }
                            }
                        }
                        // As with current invoices, a failure drops the list and keeps the last
                        // page that loaded.
                        GetSapInvoicesResult.Failure, GetSapInvoicesResult.NoInternet -> setState {
                            InvoicesStates.OldInvoicesError(state.currentPage, state.itemsPerPage, state.isStandVirtual)
                        }
                    }
                }
            }
            else -> error("Bad or wrong state: $state")
        }
    }

    /**
     * Runs on the calling thread without a coroutine. The id is the one carried by
     * OnDownloadCompleted, and a lookup failure becomes an error effect holding the R.string.error
     * resource id, not a message.
     */
    private fun openInvoice(downloadId: Long) {
        when (val result = mediaService.getDownloadFileUri(downloadId)) {
            is GetDownloadedFileUriResult.Success -> sendEffect(InvoicesEffects.OpenInvoiceFile(result.fileUri))
            is GetDownloadedFileUriResult.Failure -> sendEffect(InvoicesEffects.OpenFileError(R.string.error))
        }
    }

    /**
     * Only sets Init with the current flag. No request is made here, and the loaded list and total
     * are dropped.
     */
    private fun refreshInvoices() {
        init(currentState.stateIsStandVirtual)
    }

    /**
     * Only CurrentInvoices and OldInvoices hold a list whose expanded state can change. Any other
     * state reaches error().
     */
    private fun updateCollapsedState(invoiceUIModelUpdated: InvoiceUIModel) = viewModelScope.launch {
        when (val state = currentState) {
            is InvoicesStates.CurrentInvoices -> {
                val newInvoicesList = updateModelCollapsedState(
                    modelList = state.invoicesList,
                    invoiceUIModelUpdated = invoiceUIModelUpdated
                )
                // The rebuilt list replaces the old one through copy, so paging values and total
                // stay unchanged.
                setState { state.copy(invoicesList = newInvoicesList) }
            }
            is InvoicesStates.OldInvoices -> {
                val newInvoicesList = updateModelCollapsedState(
                    modelList = state.invoicesList,
                    invoiceUIModelUpdated = invoiceUIModelUpdated
                )
                setState { state.copy(invoicesList = newInvoicesList) }
            }
            else -> error("Bad or wrong state: $currentState")
        }
    }

    /**
     * Builds a new list of the same size and order. Every item whose financialNumber equals the
     * tapped model's has isExpanded set to the opposite of the tapped model's value and isUpdated
     * set to true. All other items get isUpdated false. Example: with items A, B and C, tapping B
     * while B's isExpanded is false gives B expanded and updated, with A and C not updated.
     */
    private fun updateModelCollapsedState(
        modelList: List<InvoiceUIModel>,
        invoiceUIModelUpdated: InvoiceUIModel
    ): List<InvoiceUIModel> {
        return List(modelList.size) { index ->
            val collapsedValue = modelList[index]

            // The subject is compared with each item's financialNumber by equality. Items sharing
            // a number are all toggled, and with no match no item is toggled.
            when (invoiceUIModelUpdated.financialNumber) {
                collapsedValue.financialNumber -> {
                    collapsedValue.copy(
                        isExpanded = !invoiceUIModelUpdated.isExpanded,
                        isUpdated = true
                    )
                }
                else -> {
                    // Clearing isUpdated on every other item leaves the tapped item as the only
                    // one marked after each toggle.
                    collapsedValue.copy(isUpdated = false)
                }
            }
        }
    }

    /**
     * Pages are counted from 1. ITEMS_PER_PAGE is only stored in the Init state.
     */
    private companion object {
        const val FIRST_PAGE = 1
        const val ITEMS_PER_PAGE = 10
    }
}
