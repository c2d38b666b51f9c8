/*
 * Keeps the state of an advanced inbox filters screen and turns user intents into filter changes,
 * tracking events and one-off effects. Each click launches a coroutine that derives a new filters
 * model from the current state, stores it and records a tracking event. A real change to the
 * filters starts a count refresh: the previous request is cancelled, the count is marked as
 * loading and the first result of the count use case is stored. Apply and Back emit effects
 * instead of changing state. The nested Factory supplies the initial filters at creation time.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belvibex.messaging.inbox.usecase.GetConversationResultsCountUseCase
import com.belvibex.messaging.ui.di.MainDispatcher
import com.belvibex.messaging.ui.inbox.filters.InboxContactReasonFilterItem
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersReadStatus
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.filters.mapper.InboxFiltersUiModelMapper
import com.belvibex.messaging.ui.utils.FlowStateViewModel
import com.belvibex.messaging.utils.udf.DataResult
import com.belvibex.messaging.utils.udf.getFirstResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class InboxAllFiltersViewModel @AssistedInject constructor(
    @Assisted val initialFilters: InboxFiltersUiModel,
    @MainDispatcher mainDispatcher: CoroutineDispatcher,
    private val tracker: InboxAllFiltersTracker,
    private val getConversationResultsCountUseCase: GetConversationResultsCountUseCase,
    private val filtersUiModelMapper: InboxFiltersUiModelMapper
) : FlowStateViewModel<InboxAllFiltersState, InboxAllFiltersIntent, InboxAllFiltersEffect>(mainDispatcher) {

    /**
     * Only the latest count request is kept, and it is cancelled before a new one starts, so an
     * older, slower result cannot overwrite a newer one.
     */
    private var updateCountJob: Job? = null

    init {
        tracker.trackMyMessagesInboxAdvancedFilters()
        // Fetches the count for the initial filters on creation, with the debounce applied because
        // skipDelay defaults to false.
        updateCount()
    }

    override fun initialState(): InboxAllFiltersState = InboxAllFiltersState(filters = initialFilters)

    override fun onUserIntent(intent: InboxAllFiltersIntent) {
        when (intent) {
            is InboxAllFiltersIntent.BackClick -> backClick()
            is InboxAllFiltersIntent.ClearFiltersClick -> clearFiltersClick()
            is InboxAllFiltersIntent.CategoryClick -> categoryClick(intent.category)
            is InboxAllFiltersIntent.ContactReasonClick -> contactReasonClick(intent.contactReason)
            is InboxAllFiltersIntent.ReadStatusClick -> readStatusClick(intent.readStatus)
            is InboxAllFiltersIntent.Apply -> applyFilters()
        }
    }

    private fun applyFilters(): Job =
        viewModelScope.launch {
            tracker.trackFilterMyMessagesApply()
            // Sends the filters held in state at this moment, so changes already stored by earlier
            // click coroutines are included.
            sendEffect(InboxAllFiltersEffect.Apply(newFilters = state.value.filters))
        }

    private fun backClick(): Job =
        viewModelScope.launch {
            sendEffect(InboxAllFiltersEffect.Close)
            tracker.trackMyMessagesInboxAdvancedFiltersClose()
        }

    private fun categoryClick(category: InboxFiltersCategory): Job =
        viewModelScope.launch {
            updateFilters(state.value.filters.select(category))
            tracker.trackFilterMyMessagesDisplay(category)
        }

    private fun clearFiltersClick(): Job =
        viewModelScope.launch {
            // Clearing skips the debounce so the count refreshes at once; if the filters were
            // already clear, updateFilters changes nothing and no request is made.
            updateFilters(state.value.filters.clear(), skipDelay = true)
            tracker.trackMyMessagesInboxAdvancedFiltersClear()
        }

    private fun contactReasonClick(contactReason: InboxContactReasonFilterItem): Job =
        viewModelScope.launch {
            updateFilters(state.value.filters.select(contactReason))
            tracker.trackFilterMyMessagesReasons(contactReason.contactReason)
        }

    private fun readStatusClick(readStatus: InboxFiltersReadStatus): Job =
        viewModelScope.launch {
            updateFilters(state.value.filters.select(readStatus))
            tracker.trackFilterMyMessagesReasons(readStatus)
        }

    @VisibleForTesting
    fun updateCount(skipDelay: Boolean = false) {
        // The criteria are read before launching, so the request uses the filters in effect at
        // this call, not at the end of the delay.
        val criteria = filtersUiModelMapper.toInboxCriteria(state.value.filters)
        updateCountJob?.cancel()
        updateCountJob = viewModelScope.launch {
            // Wrapping the previous data in Loading lets the last known count stay available while
            // the refresh runs.
            setState { it.copy(resultsCount = DataResult.Loading(it.resultsCount.data)) }
            // Debounce rapid filter changes before requesting the count
            if (!skipDelay) {
                // With the 800 ms wait, a click 300 ms after another cancels the first job during
                // its delay, so only the last click's criteria reach the use case.
                delay(DEBOUNCE_TIME)
            }
            val result = getConversationResultsCountUseCase(criteria).getFirstResult()
            setState { it.copy(resultsCount = result) }
        }
    }

    @VisibleForTesting
    suspend fun updateFilters(filters: InboxFiltersUiModel, skipDelay: Boolean = false) {
        // If the new model equals the current one, both the state update and the count request are
        // skipped.
        if (filters != state.value.filters) {
            setState { it.copy(filters = filters) }
            updateCount(skipDelay)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(initialFilters: InboxFiltersUiModel): InboxAllFiltersViewModel

        companion object {

            @Suppress("Unchecked_Cast")
            fun provideFactory(
                factory: Factory,
                initialFilters: InboxFiltersUiModel
            ): ViewModelProvider.Factory {
                return object : ViewModelProvider.Factory {
                    /**
                     * modelClass is not consulted; whatever type is asked for, an
                     * InboxAllFiltersViewModel built with initialFilters is returned as T.
                     */
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return factory.create(initialFilters) as T
                    }
                }
            }
        }
    }

    companion object {
        private const val DEBOUNCE_TIME = 800L
    }
}
