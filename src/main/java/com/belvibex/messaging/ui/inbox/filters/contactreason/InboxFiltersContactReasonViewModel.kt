/*
 * Runs a multi-select filter screen for contact reasons. A StateFlow holds the items and a live
 * count of matching conversations, and the final choice leaves as a one-shot effect. UI intents go
 * to click, clear and apply handlers. Click and clear rewrite the items and then restart a count
 * query. Apply turns the items back into contact reasons and emits a Close effect. Count queries
 * run on the IO dispatcher, every state write passes through setState on the main dispatcher, and
 * each new query cancels the one still running.
 */
package com.belvibex.messaging.ui.inbox.filters.contactreason

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.repository.ConversationsCriteria
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.participant.Role
import com.belvibex.messaging.ui.di.IoDispatcher
import com.belvibex.messaging.ui.di.MainDispatcher
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.mapper.InboxFilterMultiSelectItemMapper
import com.belvibex.messaging.utils.udf.AsyncValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModelProvider

class InboxFiltersContactReasonViewModel @AssistedInject constructor(
    @Assisted("contactReasons") contactReasons: List<ContactReasonUIData>,
    @Assisted("selectedContactReasons") selectedContactReasons: List<ContactReasonUIData>,
    @Assisted resultCount: Int,
    @Assisted category: InboxFiltersCategory?,
    private val mapper: InboxFilterMultiSelectItemMapper,
    private val repository: ConversationsRepository,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val tracker: InboxFiltersContactReasonTracker,
) : ViewModel() {

    /**
     * The count passed in is shown as already loaded, so the screen has a number before the query
     * started in init replaces it.
     */
    private val _state = MutableStateFlow(
        value = InboxFiltersContactReasonState(
            resultsCount = AsyncValue.Success(mapper.toResultsCount(AsyncValue.Success(resultCount), COUNT_LIMIT)),
            items = mapper.toMultiSelectItems(
                contactReasons = contactReasons,
                selectedContactReasons = selectedContactReasons,
            ),
            allContactReasons = contactReasons,
            category = category,
        ),
    )

    /**
     * With no replay, an effect emitted while nothing collects is lost. The buffer of 16 lets
     * tryEmit succeed while a slow collector lags, and past that tryEmit returns false and the
     * effect is dropped.
     */
    private val _effect = MutableSharedFlow<InboxFiltersContactReasonEffect>(extraBufferCapacity = 16)

    val effect: Flow<InboxFiltersContactReasonEffect> = _effect

    /**
     * Keeps the latest count query so the next call to updateResultsCount can cancel it, leaving
     * only the newest selection to write a count.
     */
    private var getConversationsCountJob: Job? = null

    val state: StateFlow<InboxFiltersContactReasonState> = _state

    init {
        // skipDelay is true so the first query starts at once, without the 800 ms debounce.
        updateResultsCount(true)
    }

    fun onIntent(intent: InboxFiltersContactReasonIntent) {
        when (intent) {
            is InboxFiltersContactReasonIntent.ItemClicked -> itemClicked(intent)
            is InboxFiltersContactReasonIntent.Apply -> applySelection()
            is InboxFiltersContactReasonIntent.Clear -> clear()
        }
    }

    private fun applySelection() {
        val selectedContactReasons = mapper.toSelectedContactReasons(
            items = _state.value.items,
            allContactReasons = _state.value.allContactReasons,
        )
        // Tracking runs before the Close effect, using the state as it stands at apply time.
        tracker.trackFilterMyMessagesApply(_state.value)
        _effect.tryEmit(
            value = InboxFiltersContactReasonEffect.Close(
                selectedContactReasons = selectedContactReasons,
            ),
        )
    }

    /**
     * Runs in a coroutine because setState suspends. Items are cleared before the count restarts,
     * so the query reads the cleared selection, and the debounce is skipped.
     */
    private fun clear() = viewModelScope.launch {
        setState { copy(items = mapper.clear(items = _state.value.items)) }
        updateResultsCount(true)
        tracker.trackFilterMyMessagesClear(_state.value)
    }

    /**
     * The count restarts with the debounce, so taps less than 800 ms apart cancel the earlier
     * query and only the last tap reaches the repository.
     */
    private fun itemClicked(intent: InboxFiltersContactReasonIntent.ItemClicked) = viewModelScope.launch {
        val updatedItems = mapper.selectItem(items = _state.value.items, item = intent.item)
        setState { copy(items = updatedItems) }
        updateResultsCount()
        tracker.trackFilterMyMessagesReasons(
            state = _state.value,
            contactReason = mapper.toContactReason(
                item = intent.item,
                allContactReasons = _state.value.allContactReasons,
            ),
        )
    }

    /**
     * MutableStateFlow.update applies the lambda to the current value with compare-and-set, so
     * writes from the click, clear and count coroutines are not lost.
     */
    private suspend fun setState(newStateProvider: InboxFiltersContactReasonState.() -> InboxFiltersContactReasonState) =
        withContext(mainDispatcher) {
            _state.update(newStateProvider)
        }

    private fun updateResultsCount(
        skipDelay: Boolean = false,
    ) {
        // The cancelled job stops at its next suspension point, the delay or setState, so its
        // stale count is never written.
        getConversationsCountJob?.cancel()
        getConversationsCountJob = viewModelScope.launch(context = ioDispatcher) {
            // Loading is set first, so the UI shows a pending count through the debounce window.
            setState { copy(resultsCount = AsyncValue.Loading) }
            if (!skipDelay) {
                delay(timeMillis = DEBOUNCE_TIME)
            }
            // For example, Buying maps to Role.Buyer, while a null category or any other category
            // gives a null role.
            val role = when (_state.value.category) {
                InboxFiltersCategory.Archived -> Role.Archive
                InboxFiltersCategory.Buying -> Role.Buyer
                InboxFiltersCategory.Selling -> Role.Seller
                else -> null
            }
            // Archived sets both Role.Archive and isArchived to true.
            val isArchived = _state.value.category is InboxFiltersCategory.Archived
            val selectedItems = _state.value.items.filter { it.isSelected }
            // mapNotNull drops items the mapper cannot match, and toSet removes duplicates. With
            // nothing selected the set is empty.
            val filterContactReasons = selectedItems.mapNotNull { item ->
                mapper.toContactReason(
                    item = item,
                    allContactReasons = _state.value.allContactReasons,
                )
            }.toSet()
            val criteria = ConversationsCriteria(
                role = role,
                contactReasons = filterContactReasons,
                isArchived = isArchived,
            )
            // State is read only after the delay, so the criteria reflect the selection made last.
            val newCount = repository.getConversationsCount(criteria, COUNT_LIMIT)
            setState {
                copy(
                    resultsCount = AsyncValue.Success(
                        data = mapper.toResultsCount(
                            result = newCount,
                            countLimit = COUNT_LIMIT,
                        ),
                    ),
                )
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("contactReasons") contactReasons: List<ContactReasonUIData>,
            @Assisted("selectedContactReasons") selectedContactReasons: List<ContactReasonUIData>,
            resultCount: Int,
            category: InboxFiltersCategory?,
        ): InboxFiltersContactReasonViewModel

        companion object {
            @Suppress("UNCHECKED_CAST")
            fun provideFactory(
                factory: Factory,
                contactReasons: List<ContactReasonUIData>,
                selectedContactReasons: List<ContactReasonUIData>,
                resultCount: Int,
                category: InboxFiltersCategory?,
            ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
                // modelClass is ignored, and this view model is always returned and cast unchecked
                // to T.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    factory.create(
                        contactReasons = contactReasons,
                        selectedContactReasons = selectedContactReasons,
                        resultCount = resultCount,
                        category = category,
                    ) as T
            }
        }
    }

    companion object {
        /**
         * The same limit goes to the repository query and to the mapper that formats the count.
         */
        private const val COUNT_LIMIT = 50
        private const val DEBOUNCE_TIME = 800L
    }
}
