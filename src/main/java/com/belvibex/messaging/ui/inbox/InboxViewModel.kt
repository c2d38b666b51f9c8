/*
 * Drives the compose inbox. Intents from the screen arrive in onUserIntent, and each is handled in
 * its own coroutine. An intent either changes InboxState through setState or goes out as a one-off
 * InboxEffect. The paged list is derived from the state: it is rebuilt whenever the filters change
 * and re-marked whenever the selected ids change. Row actions and bulk actions share runAction,
 * which opens a confirmation for delete and otherwise calls ConversationsRepository and reports
 * the result through doConversationAction. The internal helpers work on the same state and
 * selection.
 */
package com.belvibex.messaging.ui.inbox

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.belvibex.domain.exceptions.DomainException
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.di.MainDispatcher
import com.belvibex.messaging.ui.inbox.filters.InboxContactReasonFilterItem
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.filters.mapper.InboxFiltersUiModelMapper
import com.belvibex.messaging.ui.inbox.mapper.InboxConversationMapper
import com.belvibex.messaging.ui.inbox.mapper.InboxListUiModelMapper
import com.belvibex.messaging.ui.inbox.onboarding.usecase.GetInboxTooltipsUseCase
import com.belvibex.messaging.ui.inbox.paging.InboxPagingSource
import com.belvibex.messaging.ui.onboarding.usecase.StoreTooltipImpressionUseCase
import com.belvibex.messaging.ui.utils.FlowStateViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The compose inbox: one paged list for the current filters, row and bulk actions, filters and the
 * onboarding tooltips.
 */
internal class InboxViewModel @AssistedInject constructor(
    @Assisted private val initialFilters: InboxFiltersUiModel,
    @MainDispatcher mainDispatcher: CoroutineDispatcher,
    internal val inboxTracker: InboxTracker,
    internal val inboxPagingSourceFactory: InboxPagingSource.Factory,
    internal val filtersUiStateMapper: InboxFiltersUiModelMapper,
    internal val conversationMapper: InboxConversationMapper,
    internal val listUiModelMapper: InboxListUiModelMapper,
    private val conversationsRepository: ConversationsRepository,
    private val contactReasonsRepository: ContactReasonsRepository,
    private val getInboxTooltipsUseCase: GetInboxTooltipsUseCase,
    private val storeTooltipImpressionUseCase: StoreTooltipImpressionUseCase,
) : FlowStateViewModel<InboxState, InboxIntent, InboxEffect>(mainDispatcher) {

    /**
     * Uses assisted injection so the initial filters can be passed in at creation.
     */
    @AssistedFactory
    interface Factory {
        fun create(filtersState: InboxFiltersUiModel): InboxViewModel

        companion object {
            /**
             * Wraps the factory and the filters into a ViewModelProvider.Factory so Android's view
             * model machinery can create this view model.
             */
            fun provideFactory(factory: Factory, filtersState: InboxFiltersUiModel): ViewModelProvider.Factory =
                InboxViewModelFactoryProvider(factory, filtersState)
        }
    }

    /** Null while the list has rows (or is still loading); else which empty view to show. */
    val emptyViewState = MutableStateFlow<InboxEmptyViewState?>(null)

    /**
     * Set before the tooltips are fetched, so a repeat call during or after the fetch returns at
     * once. The flag lasts for this view model's lifetime.
     */
    private var hasOpenedOnboarding = false

    /**
     * A new pager for every change of the filters; the selection marks the rows without reloading.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingItems: Flow<PagingData<InboxListUiModel>> =
        state.map(filtersStateSelector).distinctUntilChanged()
            .flatMapLatest { filters ->
                Pager(PagingConfig(pageSize = PAGE_SIZE), pagingSourceFactory = InboxPagingSourceProvider(this, filters)).flow
            }
            .cachedIn(viewModelScope)
            .combine(state.map(SelectedItemIdsSelector).distinctUntilChanged()) { data, selectedIds ->
                toPagingListItems(data, selectedIds)
            }

    /** Contact reasons come from the repository when the given filters carry none. */
    override fun initialState() = InboxState(
        filtersState = if (initialFilters.contactReasons.isEmpty()) {
            // Every contact reason from the repository starts unselected.
            initialFilters.copy(
                contactReasons = contactReasonsRepository.getContactReasonFilters()
                    .map { InboxContactReasonFilterItem(it, isSelected = false) }
            )
        } else {
            initialFilters
        },
        isLoading = true,
    )

    override fun onUserIntent(intent: InboxIntent) {
        // Each intent gets its own coroutine, so an intent that waits on a repository call does
        // not hold back the next one. Their state updates may interleave.
        viewModelScope.launch { handle(intent) }
    }

    private suspend fun handle(intent: InboxIntent) {
        when (intent) {
            InboxIntent.Refresh -> {
                setState { it.copy(isRefreshing = true) }
                sendEffect(InboxEffect.RefreshList)
            }
            // Applies the same transform that a successful action applies.
            InboxIntent.ExitMultiSelect -> setState(ExitMultiSelectTransform)
            is InboxIntent.ConversationsImpression -> {
                // Only a failed refresh carries an error. A loading or settled load state gives
                // null here.
                val error = (intent.refreshLoadState as? LoadState.Error)?.error
                // A suspended account sends the user to the invoices, and the impression is still
                // handled below.
                if (error is InfraException && error.exceptionCause == DomainException.UserSuspended) {
                    sendEffect(InboxEffect.OpenInvoices)
                }
                handleConversationsImpression(intent)
            }
            is InboxIntent.ConversationClick -> if (state.value.isMultiSelectEnabled) {
                toggleSelection(intent.conversation)
            } else {
                sendEffect(InboxEffect.OpenConversation(intent.conversation.id))
            }
            is InboxIntent.ConversationLongPress -> {
                setState { it.copy(isMultiSelectEnabled = true) }
                toggleSelection(intent.conversation)
            }
            is InboxIntent.ConversationAdImageClick ->
                intent.conversation.advertData?.id?.let { sendEffect(InboxEffect.OpenAd(it)) }
            is InboxIntent.ConversationActionClick -> runAction(intent.action, listOf(intent.conversation))
            is InboxIntent.BulkActionClick -> runAction(intent.action, state.value.selectedConversations)
            is InboxIntent.Scroll, is InboxIntent.Impression, is InboxIntent.FiltersDismissed -> Unit
            is InboxIntent.NavigateTo -> sendEffect(InboxEffect.Navigate(intent.destination))
            is InboxIntent.FiltersCategoryClicked ->
                setState(FiltersCategoryClickedTransform(state.value.filtersState.select(intent.category)))
            is InboxIntent.ApplyFilters -> setState(FiltersStateUpdate(intent.filters))
            is InboxIntent.ApplyContactReasonsSelection -> {
                // Each filter item ends up selected exactly when its id is among the given
                // reasons. With filters A, B and C and the selection [C], A and B are cleared and
                // C is set. Ids that are not in the filters are dropped.
                val selectedIds = intent.contactReasons.map { it.id }
                val filters = state.value.filtersState
                setState(FiltersStateUpdate(filters.copy(contactReasons = filters.contactReasons.map {
                    it.copy(isSelected = it.contactReason.id in selectedIds)
                })))
            }
            is InboxIntent.OnboardingTooltipImpression -> storeTooltipImpressionUseCase(intent.tooltip.tooltip)
            is InboxIntent.OnboardingTooltipNextClicked -> if (intent.tooltip == state.value.tooltips.lastOrNull()) {
                // Clicking next on the last tooltip closes the tooltips by clearing the list.
                // Otherwise the screen moves to the next tooltip. With no tooltips in state, every
                // click sends the next-tooltip effect.
                setState(TooltipsTransform(emptyList()))
            } else {
                sendEffect(InboxEffect.NextOnboardingTooltip)
            }
            is InboxIntent.OnDeleteConversationConfirm -> handleDeleteConversationConfirm(intent)
            is InboxIntent.OnDeleteConversationDismiss -> handleDeleteConversationDismiss(intent)
        }
    }

    private suspend fun toggleSelection(conversation: InboxConversationUiModel) {
        val selected = state.value.selectedConversations
        // Rows match by id, not by equality, so a row whose data changed after a reload still
        // counts as selected.
        val newList = if (selected.any(ConversationIdMatcher(conversation))) {
            selected.removeAll(ConversationIdMatcher(conversation))
        } else {
            selected.add(conversation)
        }
        setState(ConversationSelectionUpdate(newList, this))
        // selectedItemIds is built from the same new list, so the row marks in the paged list
        // follow the selection.
        setState { it.copy(selectedItemIds = newList.map { conversation -> conversation.id }) }
    }

    /** Deleting asks first; every other action runs at once. */
    private suspend fun runAction(action: ConversationAction, conversations: List<InboxConversationUiModel>) {
        // An empty list does nothing, so no dialog or repository call is made for zero
        // conversations.
        if (conversations.isEmpty()) return
        val ids = conversations.map { it.id }
        when (action) {
            // Delete only opens the confirmation dialog for these conversations, and nothing is
            // removed here.
            ConversationAction.DELETE -> setState(DeleteConversationsDialogUpdate(conversations))
            // The other actions send all ids in one repository call and report with their own
            // success message.
            ConversationAction.FAVOURITE ->
                doConversationAction(R.string.added_to_observed) { conversationsRepository.markConversationAsFavorite(ids) }
            ConversationAction.REMOVE_FAVOURITE ->
                doConversationAction(R.string.removed_from_observed) { conversationsRepository.removeFavorite(ids) }
            ConversationAction.ARCHIVE ->
                doConversationAction(R.string.conversation_moved_to_archive) { conversationsRepository.archiveConversation(ids) }
            ConversationAction.RESTORE ->
                doConversationAction(R.string.conversation_restored_from_archive) { conversationsRepository.restoreConversation(ids) }
        }
    }

    /**
     * On success the selection ends and the list reloads; either way a snackbar tells the result.
     */
    internal suspend fun doConversationAction(
        successMessageId: Int = R.string.messaging_conversation_delete_success,
        action: suspend () -> Boolean,
    ) {
        if (action()) {
            // Multi-select ends before the reload is requested, and the success snackbar follows.
            setState(ExitMultiSelectTransform)
            sendEffect(InboxEffect.RefreshList)
            sendEffect(InboxEffect.ShowSnackbar(successMessageId))
        } else {
            // On failure the selection and the list stay as they are, and a generic error shows.
            sendEffect(InboxEffect.ShowSnackbar(R.string.error_default))
        }
    }

    /**
     * Removes the conversations by id and returns the repository's success flag, which fits as a
     * doConversationAction body.
     */
    internal suspend fun deleteConversations(conversations: List<InboxConversationUiModel>): Boolean =
        conversationsRepository.deleteConversation(conversations.map { it.id })

    /** The actions every selected conversation supports, in row order. */
    internal fun getBulkActionsForList(conversations: List<InboxConversationUiModel>): List<ConversationAction> =
        conversations.map { it.actions }
            .reduceOrNull { common, actions -> common.intersect(actions) }
            ?.toList()
            .orEmpty()

    internal suspend fun setLoading(isLoading: Boolean) = setState(LoadingStateUpdate(isLoading))

    /** The tooltips not seen yet are offered once per screen. */
    internal suspend fun maybeOpenOnboardingPopover() {
        if (hasOpenedOnboarding) return
        hasOpenedOnboarding = true
        // When every tooltip has been seen, the state keeps its current tooltips.
        val tooltips = getInboxTooltipsUseCase()
        if (tooltips.isNotEmpty()) setState(TooltipsTransform(tooltips))
    }

    /** Selected rows take their newly loaded versions, so bulk actions follow the reloaded data. */
    internal suspend fun updateSelectedItemsAfterRefresh(conversations: List<InboxListUiModel>) {
        // Only conversation rows are compared, and other row kinds in the list are skipped.
        val loaded = conversations.filterIsInstance<InboxListUiModel.Conversation>().map { it.inboxConversationUiModel }
        val selected = state.value.selectedConversations
        if (selected.isEmpty()) return
        // A selected row that is not among the loaded pages keeps its old model.
        val updated = selected.map { old -> loaded.firstOrNull(ConversationIdMatcher(old)) ?: old }
        setState(SelectedItemsRefreshUpdate(updated.toPersistentList(), this))
    }

    private companion object {
        /**
         * The number of rows the pager loads per page.
         */
        const val PAGE_SIZE = 20
    }
}
