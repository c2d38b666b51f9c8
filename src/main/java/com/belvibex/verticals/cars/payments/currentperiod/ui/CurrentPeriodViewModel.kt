/*
 * Backs the current payment period screen: onUserIntent routes each intent to initialising,
 * loading the period or toggling one item. Loading runs the repository call on the injected
 * scope's context, maps the result to a UI list and sets an empty, content or error state between
 * ShowLoading and HideLoading effects. Toggling works only on the content state and rebuilds its
 * item list.
 */
package com.belvibex.verticals.cars.payments.currentperiod.ui

import androidx.lifecycle.viewModelScope
import com.belvibex.payments.currentperiod.CurrentPeriodRepository
import com.belvibex.payments.currentperiod.GetPeriodResult
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodEffects
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodIntents
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodStates
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodView
import com.belvibex.verticals.cars.payments.currentperiod.models.CurrentPeriodItemUIModel
import com.belvibex.verticals.cars.payments.currentperiod.models.toCurrentPeriodUIModelList
import com.evtavia.udf.StateViewModel
import com.belviria.domain.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CurrentPeriodViewModel(
    coroutineScope: CoroutineScope,
    private val currentPeriodRepository: CurrentPeriodRepository,
    private val paymentsDateFormatter: PaymentsDateFormatter,
    private val trackingService: TrackingService
) : StateViewModel<CurrentPeriodView, CurrentPeriodIntents, CurrentPeriodEffects, CurrentPeriodStates>() {

    /**
     * Repository work runs on this context instead of viewModelScope's own, through withContext in
     * fetchPeriod.
     */
    private val backgroundCoroutineContext = coroutineScope.coroutineContext

    private fun fetchPeriod() = viewModelScope.launch {
        sendEffect(CurrentPeriodEffects.ShowLoading)
        // withContext suspends the launched coroutine, so the when branches and setState calls
        // resume on viewModelScope's context.
        when (val result = withContext(backgroundCoroutineContext) { currentPeriodRepository.getPeriod() }) {
            is GetPeriodResult.Success -> {
                val userModel = result.period.toCurrentPeriodUIModelList(paymentsDateFormatter)
                // A period that maps to no items shows the empty message instead of an empty list,
                // and nothing is tracked.
                if (userModel.items.isEmpty()) {
                    setState { CurrentPeriodStates.Empty(R.string.payments_current_period_missing) }
                } else {
                    setState { CurrentPeriodStates.ShowCurrentPeriod(userModel) }
                    trackingService.track(TrackerInfo("new_invoices"))
                }
            }
            GetPeriodResult.Failure -> setState { CurrentPeriodStates.ShowError(R.string.connection_error, R.string.retry) }
            GetPeriodResult.NoInternet -> setState { CurrentPeriodStates.ShowError(R.string.error_no_internet, R.string.retry) }
        }
        // Runs after whichever result branch was taken, pairing with the ShowLoading sent above.
        sendEffect(CurrentPeriodEffects.HideLoading)
    }

    private fun initView() = setState { CurrentPeriodStates.Init }

    private fun updateCollapsedItemState(selectedCurrentPeriodId: Int) {
        // Toggling needs loaded content; in Idle, Init, Empty or ShowError this throws
        // IllegalStateException via error.
        val currentState = currentState as? CurrentPeriodStates.ShowCurrentPeriod
            ?: error("Bad or wrong state")
        // Example: items 1 collapsed and 2 expanded, selecting 1 gives 1 expanded with animation,
        // and 2 still expanded without animation.
        val updatedCurrentPeriodItems = updateModelCollapsedState(currentState.currentPeriod.items, selectedCurrentPeriodId)

        setState {
            currentState.copy(
                currentPeriod = currentState.currentPeriod.copy(items = updatedCurrentPeriodItems)
            )
        }
    }

    // Toggles the selected item and animates only it; other items keep their expanded state
    private fun updateModelCollapsedState(items: List<CurrentPeriodItemUIModel>, selectedCurrentPeriodId: Int) =
        items.map { if (selectedCurrentPeriodId == it.id) it.copy(isExpanded = !it.isExpanded, shouldAnimate = true) else it.copy(shouldAnimate = false) }

    /**
     * Idle holds until the Init intent switches the state to Init.
     */
    override fun initialState(): CurrentPeriodStates = CurrentPeriodStates.Idle

    override fun onUserIntent(intent: CurrentPeriodIntents) {
        when (intent) {
            is CurrentPeriodIntents.Init -> initView()
            // Each FetchPeriod launches a new coroutine; a running fetch is not cancelled.
            CurrentPeriodIntents.FetchPeriod -> fetchPeriod()
            is CurrentPeriodIntents.UpdateCollapsedItemState -> updateCollapsedItemState(intent.periodId)
        }
    }
}
