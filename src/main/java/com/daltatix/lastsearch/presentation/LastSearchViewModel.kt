/*
 * Routes screen actions to use cases on the injected dispatcher and exposes the results to Compose
 * as read-only state. An Init action loads last-search ads into the UI model, but only when the
 * category differs from the one already held. Ad, see-all and filter clicks each turn a use-case
 * result into the next one-off event and then send a tracking call. Only the init coroutine has an
 * error handler.
 */
package com.daltatix.lastsearch.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvibex.infrastructure.net.infraExceptionHandler
import com.dispatchers.IoDispatcher
import com.daltatix.lastsearch.domain.LastSearchAdClickUseCase
import com.daltatix.lastsearch.domain.LastSearchFilterClickUseCase
import com.daltatix.lastsearch.domain.LastSearchInitUseCase
import com.daltatix.lastsearch.domain.LastSearchSeeAllUseCase
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.daltatix.lastsearch.presentation.udf.LastSearchContract
import com.daltatix.lastsearch.presentation.udf.LastSearchEvent
import com.daltatix.lastsearch.tracking.LastSearchTracking
import com.daltatix.lastsearch.ui.compose.LastSearchUiModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class LastSearchViewModel @Inject constructor(
    private val lastSearchIniUseCase: LastSearchInitUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val adsClickUseCase: LastSearchAdClickUseCase,
    private val seeAllUseCase: LastSearchSeeAllUseCase,
    private val filterClickUseCase: LastSearchFilterClickUseCase,
    private val lastSearchTracking: LastSearchTracking
) : ViewModel(), LastSearchContract {

    // Event
    private val _event = mutableStateOf<LastSearchEvent>(LastSearchEvent.Empty)
    val event: State<LastSearchEvent> = _event

    /**
     * Holds the last non-empty result, and its categoryId decides whether a later Init reloads.
     */
    private val _state = mutableStateOf(LastSearchUiModel())
    val state: State<LastSearchUiModel> = _state

    /**
     * Each handler launches its own coroutine, so this returns without waiting, and EmptyAction is
     * ignored.
     */
    override fun invokeAction(action: LastSearchAction) {
        when (action) {
            is LastSearchAction.Init -> init(action)
            is LastSearchAction.AdsClick -> adsClick(action)
            is LastSearchAction.SeeAllAction -> seeAll(action)
            is LastSearchAction.FilterClick -> openAdvancedFilter(action)
            LastSearchAction.EmptyAction -> Unit
        }
    }

    private fun adsClick(action: LastSearchAction.AdsClick) {
        viewModelScope.launch(dispatcher) {
            // Tracking runs only after the use case has returned and its event is set.
            _event.value = adsClickUseCase.invoke(action)
            lastSearchTracking.trackAdClick(action.id, action.position)
        }
    }

    /**
     * Keeps the running load so that a newer Init can cancel it.
     */
    private var initJob: Job? = null

    private fun init(action: LastSearchAction.Init) {
        // The previous load is cancelled even when the new request is skipped because its category
        // matches.
        initJob?.cancel()
        if (shouldRequestData(action.catId)) {
            initJob = viewModelScope.launch(dispatcher + initErrorHandler) {
                val lastSearchData = lastSearchIniUseCase.invoke(action)
                // Throws if a newer Init cancelled this job while the use case ran, so a cancelled
                // load writes no state.
                ensureActive()
                // Empty ads hide the section and keep the old state, while non-empty data replaces
                // the state and clears an earlier Hide so the section shows again.
                if (lastSearchData.ads.isNotEmpty()) {
                    _state.value = lastSearchData
                    if (_event.value == LastSearchEvent.Hide) _event.value = LastSearchEvent.Empty
                    lastSearchTracking.trackImpression()
                } else {
                    _event.value = LastSearchEvent.Hide
                }
            }
        }
    }

    private fun openAdvancedFilter(action: LastSearchAction.FilterClick) {
        viewModelScope.launch(dispatcher) {
            _event.value = filterClickUseCase.invoke(action)
            lastSearchTracking.trackFilterMore()
        }
    }

    /**
     * Failures in the init coroutine become an Error event, and the state keeps its previous data.
     */
    private val initErrorHandler = infraExceptionHandler {
        _event.value = LastSearchEvent.Error("")
    }

    private fun seeAll(action: LastSearchAction.SeeAllAction) {
        viewModelScope.launch(dispatcher) {
            _event.value = seeAllUseCase.invoke(action)
            lastSearchTracking.trackSeeAll()
        }
    }

    /**
     * For example, if the state holds categoryId "5", Init with "5" is skipped and Init with "7"
     * loads. A category that returned no ads never reaches the state, so it is requested again on
     * every Init.
     */
    private fun shouldRequestData(catId: String) =
        (_state.value.categoryId != catId)
}
