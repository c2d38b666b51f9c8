/*
 * Drives the wallet screen: intents from the view are routed to handlers that fetch paged wallet
 * movements from the repository on a background context, map them to UI models and publish them as
 * states, while loading, error and navigation signals go out as one-off effects. The first-page
 * fetch (from Init, GetWalletMovements or RetryGetWalletMovements) replaces the state with Empty,
 * ShowError or ShowWalletMovements. Loading more, toggling an item, topping up and the floating
 * banner all require ShowWalletMovements and throw otherwise. The stored page number is always the
 * next page to request.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.belvibex.payments.walletmovements.GetWalletMovementsResult
import com.belvibex.payments.walletmovements.WalletMovementsRepository
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletEffects
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletIntents
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletStates
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletView
import com.belvibex.verticals.cars.payments.wallet.models.WalletMovementUIModel
import com.belvibex.verticals.cars.payments.wallet.models.WalletUIModel
import com.evtavia.udf.StateViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletViewModel @Inject constructor(
    private val walletMovementsRepository: WalletMovementsRepository,
    coroutineScope: CoroutineScope,
    private val paymentsDateFormatter: PaymentsDateFormatter,
    private val walletTrackingService: WalletTrackingService,
) : StateViewModel<WalletView, WalletIntents, WalletEffects, WalletStates>() {
    /**
     * Only the injected scope's context is kept; withContext runs repository calls on it, while
     * the coroutine itself stays in viewModelScope, so states and effects are set from there after
     * the call returns.
     */
    private val backgroundScope = coroutineScope.coroutineContext

    override fun initialState(): WalletStates.Idle = WalletStates.Idle

    override fun onUserIntent(intent: WalletIntents) {
        when (intent) {
            is WalletIntents.Init -> init(intent.topUpCreditUrl)
            is WalletIntents.UpdateItemCollapsedState -> updateItemCollapsedState(intent.walletMovementUIModel)
            is WalletIntents.GetWalletMovements -> fetchFirstWalletMovementsPage(intent.topUpCreditUrl)
            is WalletIntents.RetryGetWalletMovements -> retryFetchFirstWalletMovementsPage()
            is WalletIntents.LoadMoreData -> loadMoreData()
            is WalletIntents.OnAddMoreCredit -> addMoreCredit()
            is WalletIntents.ShowFloatingCreditBanner -> showFloatingCreditBanner()
            is WalletIntents.HideFloatingCreditBanner -> hideFloatingCreditBanner()
        }
    }

    /**
     * The screen view is tracked before the fetch coroutine is launched, so tracking does not wait
     * on the network.
     */
    private fun init(topUpCreditUrl: String) {
        walletTrackingService.trackScreenView()
        fetchFirstWalletMovementsPage(topUpCreditUrl)
    }

    /**
     * ShowLoading and HideLoading bracket the whole request; HideLoading is sent whatever the
     * result, even if no branch below matches and the state is left unchanged.
     */
    private fun fetchFirstWalletMovementsPage(topUpCreditUrl: String) = viewModelScope.launch {
        sendEffect(WalletEffects.ShowLoading)

        // The first page is requested with 10 items, and the same size is stored as perPage so
        // that later pages use it too.
        val itemsPerPage = 10
        val result = withContext(backgroundScope) {
            walletMovementsRepository.getWalletMovements(1, itemsPerPage, "")
        }

        if (result is GetWalletMovementsResult.Success) {
            val walletUIModel = result.walletModel.toWalletUIModel(paymentsDateFormatter)
            val totalPages = result.walletModel.walletMovements.totalPages
            val totalMovements = result.walletModel.walletMovements.totalMovements

            // A total of 0 leads to Empty with the missing-wallet message, still carrying the
            // top-up URL so it can be used from that state.
            if (walletUIModel.walletMovements.totalMovements == 0) {
                setState {
                    WalletStates.Empty(R.string.payments_wallet_missing, topUpCreditUrl = topUpCreditUrl)
                }
            } else {
                setState {
                    // Page 1 has just been loaded, so 2 is stored as the next page that
                    // loadMoreData will request.
                    WalletStates.ShowWalletMovements(
                        page = 2,
                        perPage = itemsPerPage,
                        totalPages = totalPages,
                        totalMovements = totalMovements,
                        walletUIModel = walletUIModel,
                        topUpCreditUrl = topUpCreditUrl,
                        showFloatingCreditBanner = false,
                    )
                }
            }
        } else if (result == GetWalletMovementsResult.Failure) {
            // Failure and NoInternet both lead to ShowError with a retry label and differ only in
            // the message; the URL is kept so that a retry can fetch again.
            setState {
                WalletStates.ShowError(R.string.connection_error, R.string.retry, topUpCreditUrl = topUpCreditUrl)
            }
        } else if (result == GetWalletMovementsResult.NoInternet) {
            setState {
                WalletStates.ShowError(R.string.error_no_internet, R.string.retry, topUpCreditUrl = topUpCreditUrl)
            }
        }

        sendEffect(WalletEffects.HideLoading)
    }

    /**
     * A retry reuses the top-up URL held by the current state; any other state, such as Idle,
     * throws.
     */
    private fun retryFetchFirstWalletMovementsPage() {
        when (val currentState = this.currentState) {
            is WalletStates.ShowError -> {
                fetchFirstWalletMovementsPage(currentState.topUpCreditUrl)
            }
            is WalletStates.ShowWalletMovements -> {
                fetchFirstWalletMovementsPage(currentState.topUpCreditUrl)
            }
            is WalletStates.Empty -> {
                fetchFirstWalletMovementsPage(currentState.topUpCreditUrl)
            }
            else -> {
                error(BAD_WRONG_STATE)
            }
        }
    }

    private fun updateItemCollapsedState(walletMovementUIModel: WalletMovementUIModel) {
        // Throws IllegalStateException unless the movements list is showing.
        val currentState = this.currentState as? WalletStates.ShowWalletMovements ?: error(BAD_WRONG_STATE)
        val updatedUIModel = currentState.walletUIModel.updateModelCollapsedState(walletMovementUIModel)
        setState {
            currentState.copy(
                walletUIModel = updatedUIModel,
            )
        }
    }

    @VisibleForTesting
    private fun WalletUIModel.updateModelCollapsedState(walletMovementUIModel: WalletMovementUIModel): WalletUIModel {
        // Each movement equal (==) to the one passed is toggled and marked to animate; every other
        // movement has shouldAnimate cleared so that an earlier toggle's animation is not played
        // again.
        val newMovements = walletMovements.movements.map {
            if (walletMovementUIModel == it) {
                it.copy(isExpanded = !it.isExpanded, shouldAnimate = true)
            } else {
                it.copy(shouldAnimate = false)
            }
        }

        val newWalletMovements = walletMovements.copy(movements = newMovements)
        return copy(walletMovements = newWalletMovements)
    }

    private fun loadMoreData() = viewModelScope.launch {
        // The state is read once when the coroutine starts, and the page, size and list used below
        // all come from that snapshot.
        val currentState = this@WalletViewModel.currentState as? WalletStates.ShowWalletMovements
            ?: error(BAD_WRONG_STATE)

        sendEffect(WalletEffects.ShowLoadingMoreData)

        // When the next page is beyond the last, for example page 4 with totalPages 3, the loader
        // is shown and hidden and no request is made.
        if (currentState.page > currentState.totalPages) {
            sendEffect(WalletEffects.HideLoadingMoreData)
            return@launch
        }

        val result = withContext(backgroundScope) {
            walletMovementsRepository.getWalletMovements(currentState.page, currentState.perPage, "")
        }

        if (result is GetWalletMovementsResult.Success) {
            val walletUIModel = result.walletModel.toWalletUIModel(paymentsDateFormatter)
            val newPage = currentState.page + 1
            val perPage = currentState.perPage
            val totalPages = result.walletModel.walletMovements.totalPages
            val totalMovements = result.walletModel.walletMovements.totalMovements
            // The new page's movements are appended after those already shown; the other fields of
            // the existing wallet model are kept, and the totals come from the latest response.
            val allWalletMovements = currentState.walletUIModel.walletMovements.movements + walletUIModel.walletMovements.movements

            // The floating credit banner is switched on after every successful page load.
            setState {
                WalletStates.ShowWalletMovements(
                    page = newPage,
                    perPage = perPage,
                    totalPages = totalPages,
                    totalMovements = totalMovements,
                    walletUIModel = currentState.walletUIModel.copy(
                        walletMovements = currentState.walletUIModel.walletMovements.copy(movements = allWalletMovements),
                    ),
                    topUpCreditUrl = currentState.topUpCreditUrl,
                    showFloatingCreditBanner = true,
                )
            }
        } else if (result == GetWalletMovementsResult.Failure) {
            // Errors here leave the state alone, so the list and page number stay the same and the
            // next LoadMoreData asks for the same page again.
            sendEffect(WalletEffects.ShowErrorLoadingMoreData(R.string.connection_error))
        } else if (result == GetWalletMovementsResult.NoInternet) {
            sendEffect(WalletEffects.ShowErrorLoadingMoreData(R.string.error_no_internet))
        }

        sendEffect(WalletEffects.HideLoadingMoreData)
    }

    /**
     * Navigation takes the top-up URL stored in the state and throws if the movements list is not
     * showing.
     */
    private fun addMoreCredit() {
        val currentState = this.currentState as? WalletStates.ShowWalletMovements ?: error(BAD_WRONG_STATE)
        sendEffect(WalletEffects.NavigateToAddMoreCredit(currentState.topUpCreditUrl))
    }

    /**
     * Only the banner flag changes; the list and the paging fields are copied unchanged.
     */
    private fun showFloatingCreditBanner() {
        val currentState = this.currentState as? WalletStates.ShowWalletMovements ?: error(BAD_WRONG_STATE)
        setState {
            currentState.copy(
                showFloatingCreditBanner = true,
            )
        }
    }

    /**
     * Like showFloatingCreditBanner, this requires ShowWalletMovements and changes only the banner
     * flag.
     */
    private fun hideFloatingCreditBanner() {
        val currentState = this.currentState as? WalletStates.ShowWalletMovements ?: error(BAD_WRONG_STATE)
        setState {
            currentState.copy(
                showFloatingCreditBanner = false,
            )
        }
    }

    companion object {
        /**
         * Message used by every error() call here, each of which throws IllegalStateException.
         */
        private const val BAD_WRONG_STATE = "Bad or wrong state"
    }
}
