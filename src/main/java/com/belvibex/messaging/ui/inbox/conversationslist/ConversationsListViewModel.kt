/*
 * Drives the inbox conversation list. For its whole life it observes the repository's listing
 * data, copies each emitted feed into state and derives the feed, footer and refresh-spinner
 * states from the network state in calculateState. User actions arrive as ConversationsIntent
 * values through onUserIntent, which hands them to helpers. The helpers update state, call the
 * repository inside viewModelScope and emit one-off ConversationsEffect values such as snackbars,
 * scroll-to-top, popovers and navigation. Every query is built from the role and filters held in
 * state. Until init stores a role, refresh and filtering skip their repository call and the
 * touch-point page is empty.
 */
package com.belvibex.messaging.ui.inbox.conversationslist

import androidx.compose.runtime.Stable
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.miratra.toPx
import com.belvibex.domain.exceptions.DomainException
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.NetworkState
import com.belvibex.messaging.conversation.repository.ConversationsCriteria
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.participant.Role
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.inbox.InboxTracker
import com.belvibex.messaging.ui.inbox.filters.legacy.DisplayByState
import com.belvibex.messaging.ui.inbox.filters.legacy.FiltersState
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.belvibex.messaging.ui.inbox.onboarding.usecase.GetInboxTooltipsUseCase
import com.belvibex.messaging.ui.onboarding.usecase.StoreTooltipImpressionUseCase
import com.belvibex.messaging.utils.exhaustive
import com.belvibex.messaging.utils.udf.StateViewModel
import com.belvibex.messaging.utils.udf.consumable
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The deprecated tracker still sends the favorite, archive and unarchive events. All other
 * analytics go through inboxTracker.
 */
internal class ConversationsListViewModel @Inject constructor(
    @Deprecated("Use inboxTracker instead")
    private val tracker: EventTracker,
    internal val inboxTracker: InboxTracker,
    private val repository: ConversationsRepository,
    private val contactReasonsRepo: ContactReasonsRepository,
    private val messagingExperimentation: MessagingExperimentation,
    private val getInboxTooltipsUseCase: GetInboxTooltipsUseCase,
    private val storeTooltipImpressionUseCase: StoreTooltipImpressionUseCase,
) : StateViewModel<ConversationsListView, ConversationsIntent, ConversationsEffect, ConversationsState>() {

    init {
        // The listing is shared with the repository, so every query started here (load, refresh,
        // filter) reports back through this single observer rather than through its own return
        // value.
        val listingData = repository.getListingData()
        val listingObserver = Observer<ConversationsRepository.Listing> { list ->
            setState {
                copy(
                    feed = list.data,
                )
            }
            // The feed is stored first, and calculateState receives the same list as a parameter
            // to work out which view to show.
            calculateState(list.networkState, list.data)
        }
        listingData.observeForever(listingObserver)
        // Removed when the view model is cleared, so a cleared view model stops reacting to the listing.
        addCloseable { listingData.removeObserver(listingObserver) }
    }

    /**
     * The available contact-reason filters come from the repository at creation time.
     * removeAllFilters keeps this list and clears only the selection.
     */
    override fun initialState() = ConversationsState(
        filters = FiltersState(contactReasons = contactReasonsRepo.getContactReasonFilters()),
    )

    override fun onUserIntent(intent: ConversationsIntent) {
        when (intent) {
            is ConversationsIntent.NavigateToFilters -> navigateToFilters(intent)
            is ConversationsIntent.RefreshConversations -> {
                // The spinner flag is raised before the query. While it is up, calculateState
                // ignores Loading emissions, so the list is not replaced by the full-screen
                // loading view during pull-to-refresh.
                setState {
                    copy(
                        showRefreshSpinner = true.consumable(),
                    )
                }
                viewModelScope.launch {
                    currentState.role?.let {
                        repository.refreshConversations(buildConversationCriteria(it))
                        // The scroll-to-top effect is sent only after refreshConversations
                        // returns, and only when a role is set.
                        sendEffect(ConversationsEffect.ScrollToTop)
                    }
                }
            }

            is ConversationsIntent.LoadConversations -> loadConversations(intent)
            is ConversationsIntent.FavoriteConversation -> viewModelScope.launch {
                // A conversation that is not found in state counts as not favorite, so the tap
                // marks it as favorite. The same flag then picks both the event name and the
                // success message.
                val isFavorite = currentState.findConversation(intent.id)?.isFavorite == true
                val success = if (!isFavorite) {
                    repository.markConversationAsFavorite(
                        listOf(intent.id),
                    )
                } else {
                    repository.removeFavorite(listOf(intent.id))
                }
                // The event is tracked whether or not the repository call succeeded.
                tracker.track(
                    name = if (isFavorite) "message_unstarred" else "message_starred",
                    type = EventType.EVENT,
                    params = mapOf("touch_point_page" to getTouchPointPage()),
                )
                // On failure only the generic error snackbar is sent and the success message is
                // skipped.
                if (success.not()) {
                    sendEffect(
                        ConversationsEffect.ShowErrorSnackbar(
                            R.string.error_default,
                        ),
                    )
                    return@launch
                }
                sendEffect(
                    ConversationsEffect.ShowSuccessSnackbar(
                        if (isFavorite) R.string.removed_from_observed else R.string.added_to_observed,
                    ),
                )
            }

            is ConversationsIntent.FilterConversations -> filterConversations(intent.filters)
            is ConversationsIntent.SelectContactReason -> selectContactReason(intent)
            is ConversationsIntent.ArchiveConversation -> viewModelScope.launch {
                // The archive event is tracked inside the coroutine, before the repository call.
                tracker.track(
                    name = "message_archive_click",
                    type = EventType.EVENT,
                    params = mapOf("touch_point_page" to getTouchPointPage()),
                )
                val success = repository.archiveConversation(listOf(intent.id))
                if (success.not()) {
                    sendEffect(
                        ConversationsEffect.ShowErrorSnackbar(
                            R.string.error_default,
                        ),
                    )
                    return@launch
                }
                sendEffect(ConversationsEffect.ShowSuccessSnackbar(R.string.conversation_moved_to_archive))
            }

            is ConversationsIntent.UnArchiveConversation -> {
                // Unlike archive, the unarchive event is tracked before the coroutine is launched.
                tracker.track(
                    name = "message_unarchive_click",
                    type = EventType.EVENT,
                    params = mapOf("touch_point_page" to getTouchPointPage()),
                )
                viewModelScope.launch {
                    val success = repository.restoreConversation(listOf(intent.id))
                    if (success.not()) {
                        sendEffect(
                            ConversationsEffect.ShowErrorSnackbar(
                                R.string.error_default,
                            ),
                        )
                        return@launch
                    }
                    sendEffect(ConversationsEffect.ShowSuccessSnackbar(R.string.conversation_restored_from_archive))
                }
            }

            is ConversationsIntent.OnDeleteConversationClick -> onDeleteConversationClick(intent)
            is ConversationsIntent.OnDeleteConversationDismiss -> onDeleteConversationDismiss(intent)
            is ConversationsIntent.DeleteConversation -> deleteConversation(intent)
            is ConversationsIntent.ApplyContactReasonsSelection -> applyContactReasonsSelection(intent)
            is ConversationsIntent.RemoveAllFilters -> removeAllFilters()
            is ConversationsIntent.FiltersDismissed -> filtersDismissed(intent)
            is ConversationsIntent.ContactReasonsFilterTooltipActionClicked -> contactReasonsFilterTooltipActionClicked()
        }.exhaustive
    }

    /**
     * Archive rows offer delete and archive but no favorite. Buyer and seller rows get favorite,
     * archive, delete in that order.
     */
    fun getActionsForRole(role: Role): List<ConversationActions> = if (role is Role.Archive) listOf(
        ConversationActions.DELETE,
        ConversationActions.ARCHIVE,
    ) else listOf(
        ConversationActions.FAVORITE,
        ConversationActions.ARCHIVE,
        ConversationActions.DELETE,
    )

    /**
     * The first load happens only while the feed is still Idle, so repeated calls with the same
     * view model do not reload. The inbox is tracked on every call, with the given role copied in
     * even when the stored role was not changed.
     */
    fun init(role: Role) {
        if (currentState.feedState == FeedState.Idle) {
            setState { copy(role = role) }
            onUserIntent(ConversationsIntent.LoadConversations(role))
        }
        inboxTracker.trackMessageInbox(currentState.copy(role = role))
    }

    /**
     * The result labels the page in tracking events. It is empty when no role is set.
     */
    private fun getTouchPointPage(): String = when (currentState.role) {
        is Role.Archive -> "message_inbox_archive"
        Role.Buyer -> "message_inbox_buying"
        Role.Seller -> "message_inbox_selling"
        null -> ""
    }

    /**
     * Buyer and seller queries carry the role, while archive queries carry only isArchived.
     * Filters then override the defaults. Read gives isUnread false and Unread gives true,
     * Favorite forces isFavorite true, and contactReasons is always replaced by the current
     * selection. Example: Buyer with Unread and one selected reason gives role Buyer, isUnread
     * true and that one reason.
     */
    private fun buildConversationCriteria(role: Role): ConversationsCriteria {
        val pageSize = 32.toPx
        val criteria = when (role) {
            is Role.Seller, is Role.Buyer -> {
                ConversationsCriteria(
                    role = role,
                    pageSize = pageSize,
                )
            }

            is Role.Archive -> {
                ConversationsCriteria(
                    isArchived = true,
                    pageSize = pageSize,
                )
            }
        }

        // Filters are read from currentState, not from a parameter, so callers must store new
        // filters in state before building criteria.
        return with(currentState.filters) {
            criteria.copy(
                isUnread = when (displayByState) {
                    DisplayByState.Read -> false
                    DisplayByState.Unread -> true
                    else -> criteria.isUnread
                },
                isFavorite = if (displayByState == DisplayByState.Favorite) true else criteria.isFavorite,
            )
                .copy(
                    contactReasons = selectedContactReasons,
                )
        }
    }

    /**
     * The full loading view is shown and the new filters are stored before the query is launched.
     * buildConversationCriteria reads them from state.
     */
    private fun filterConversations(filters: FiltersState) {
        val hasFilters = filters.hasFilters()
        setState {
            copy(
                feedState = FeedState.ShowLoadingView,
                filters = filters,
                hasFilters = hasFilters,
            )
        }
        viewModelScope.launch {
            currentState.role?.let {
                repository.filterConversations(buildConversationCriteria(it))
                sendEffect(ConversationsEffect.ScrollToTop)
            }
        }
    }

    /**
     * The first load builds criteria from the intent's role rather than the stored one.
     */
    private fun loadConversations(intent: ConversationsIntent.LoadConversations) = viewModelScope.launch {
        val criteria = buildConversationCriteria(intent.role)
        repository.getConversations(criteria)
    }

    private fun removeAllFilters() {
        with(currentState.filters) {
            // The reset keeps the available contact reasons and leaves every other field at its
            // FiltersState default.
            val resetFilters = FiltersState(contactReasons = contactReasons)
            // When nothing is set, neither a query nor a clear event follows. The return leaves
            // only the with block, which is the whole body.
            if (resetFilters == this) return@with
            filterConversations(resetFilters)
            inboxTracker.trackFilterMyMessagesClear(currentState)
        }
    }

    /**
     * The checks run in a fixed order: Loading first, then Failed, then empty data, then content.
     * Each branch returns the next state from inside the setState block. Data counts as content
     * only when it is non-null and non-empty.
     */
    private fun calculateState(networkState: NetworkState, data: List<Conversation>?) {
        val isInErrorState = networkState is NetworkState.Failed
        val isShowingContent = data.isNullOrEmpty().not()
        val isLoading = networkState is NetworkState.Loading
        val isFirstLoading = (networkState as? NetworkState.Loading)?.isFirstLoad == true
        setState {
            if (isLoading) {
                // While the refresh spinner is up, a Loading emission leaves the state exactly as
                // it was.
                if (showRefreshSpinner.peek().not()) {
                    // A first load keeps the footer Idle. A later (paging) load puts the footer in
                    // Loading.
                    var next = copy(
                        footerState = if (isFirstLoading) FooterState.Idle else FooterState.Loading,
                    )
                    // The full loading view is used only for a first load while content is not yet
                    // shown. Example: a first load from Idle gives ShowLoadingView with an Idle
                    // footer. A paging load with content keeps ShowContent with a Loading footer.
                    if (feedState == FeedState.ShowContent || isFirstLoading.not()) return@setState next
                    next = next.copy(
                        feedState = FeedState.ShowLoadingView,
                    )
                    return@setState next
                } else {
                    return@setState this
                }
            }
            if (isInErrorState) {
                // A footer still in Loading means a page load failed, so the footer turns to
                // Error and conversations already shown stay in place. No snackbar is sent in
                // this case.
                if (footerState == FooterState.Loading) {
                    return@setState copy(
                        feedState = if (isShowingContent) FeedState.ShowContent else FeedState.ShowErrorView,
                        footerState = FooterState.Error,
                        showRefreshSpinner = false.consumable(),
                    )
                } else {
                    // A failure during pull-to-refresh is reported with the error snackbar and
                    // shows the error view.
                    if (showRefreshSpinner.peek()) {
                        sendEffect(
                            ConversationsEffect.ShowErrorSnackbar(
                                R.string.error_default,
                            ),
                        )
                        return@setState copy(
                            feedState = FeedState.ShowErrorView,
                            showRefreshSpinner = false.consumable(),
                            hasAppliedFilters = true,
                        )
                    } else {
                        // Only an InfraException whose cause is UserSuspended sends the
                        // OpenInvoices effect. The resulting state matches the generic failure
                        // below.
                        val failedException = (networkState as? NetworkState.Failed)?.failure
                        if (failedException is InfraException) {
                            if (failedException.exceptionCause == DomainException.UserSuspended) {
                                sendEffect(ConversationsEffect.OpenInvoices)
                                return@setState copy(
                                    feedState = FeedState.ShowErrorView,
                                    showRefreshSpinner = false.consumable(),
                                )
                            }
                        }
                        return@setState copy(
                            feedState = FeedState.ShowErrorView,
                            showRefreshSpinner = false.consumable(),
                        )
                    }
                }
            }
            // Content displays set hasAppliedFilters to true, so once a list has been shown, a
            // later empty result takes the filters empty view and is tracked as no results.
            if (isShowingContent.not()) {
                if (hasAppliedFilters) {
                    inboxTracker.trackFilterMyMessagesNoResults(currentState)
                    return@setState copy(
                        feedState = FeedState.ShowEmptyView.FILTERS_COMPOSE_EMPTY_VIEW,
                        showRefreshSpinner = false.consumable(),
                        hasAppliedFilters = true,
                    )
                } else {
                    return@setState copy(
                        feedState = FeedState.ShowEmptyView.EMPTY_VIEW,
                        showRefreshSpinner = false.consumable(),
                        hasAppliedFilters = false,
                    )
                }
            }
            // The tooltip check runs on each emission that ends in content, before the content
            // state is returned.
            maybeOpenOnboardingPopover()
            copy(
                feedState = FeedState.ShowContent,
                footerState = FooterState.Idle,
                showRefreshSpinner = false.consumable(),
                hasAppliedFilters = true,
            )
        }
    }

    private fun applyContactReasonsSelection(intent: ConversationsIntent.ApplyContactReasonsSelection) {
        val original = currentState.filters
        // The list is turned into a set, so order and duplicates do not count. Example: [A, A]
        // equals a stored {A}, and no query follows.
        val updated = original.copy(
            selectedContactReasons = intent.contactReasons.toSet(),
        )

        if (original == updated) return

        filterConversations(updated)
    }

    private fun contactReasonFilterClicked(selectedContactReason: ContactReasonUIData) {
        val original = currentState.filters
        val selectedContactReasons = original.selectedContactReasons
        // Tapping a reason toggles it: a selected reason is removed, otherwise it is added. A
        // query always follows.
        val updated = if (selectedContactReasons.contains(selectedContactReason)) {
            original.copy(
                selectedContactReasons = selectedContactReasons.minus(selectedContactReason),
            )
        } else {
            original.copy(
                selectedContactReasons = selectedContactReasons.plus(selectedContactReason),
            )
        }

        filterConversations(updated)
    }

    private fun onDeleteConversationClick(intent: ConversationsIntent.OnDeleteConversationClick) {
        inboxTracker.trackMessageDeleteClick(currentState, intent.id)
        setState {
            // The dialog carries the follow-up intents with the same id. The view sends back
            // OnDeleteConversationDismiss or DeleteConversation, which close it or close it and
            // delete.
            copy(
                confirmationDialogState = InboxConfirmationDialogState.Present(
                    R.string.messaging_prompt_delete_conversation_title,
                    R.string.messaging_prompt_delete_conversation_subtitle,
                    onDismiss = ConversationsIntent.OnDeleteConversationDismiss(intent.id),
                    actionText = R.string.delete,
                    onActionClick = ConversationsIntent.DeleteConversation(intent.id),
                ),
            )
        }
    }

    private fun onDeleteConversationDismiss(intent: ConversationsIntent.OnDeleteConversationDismiss) {
        inboxTracker.trackMessageDeleteUserModalDismiss(currentState, intent.id)
        setState {
            copy(
                confirmationDialogState = InboxConfirmationDialogState.Absent,
            )
        }
    }

    private fun deleteConversation(intent: ConversationsIntent.DeleteConversation) {
        inboxTracker.trackMessageDeleteUserModalConfirm(currentState, intent.id)
        // The dialog is closed before the request starts, so a failure shows only as the error
        // snackbar.
        setState {
            copy(
                confirmationDialogState = InboxConfirmationDialogState.Absent,
            )
        }

        viewModelScope.launch {
            val success = repository.deleteConversation(
                listOf(
                    intent.id,
                ),
            )
            if (success.not()) {
                sendEffect(
                    ConversationsEffect.ShowErrorSnackbar(
                        R.string.error_default,
                    ),
                )
                return@launch
            }
            sendEffect(ConversationsEffect.ShowSuccessSnackbar(R.string.messaging_conversation_delete_success))
        }
    }

    /**
     * Dismissing filters only records the event. State and filters stay unchanged.
     */
    private fun filtersDismissed(intent: ConversationsIntent.FiltersDismissed) {
        inboxTracker.trackFilterMyMessagesDismiss(currentState)
    }

    private fun contactReasonsFilterTooltipActionClicked() {
        // The popover is closed before the CTA click is tracked.
        sendEffect(ConversationsEffect.CloseContactReasonsFilterPopover)
        inboxTracker.trackContactReasonsOnboardingTooltipCtaClick(currentState)
    }

    private fun selectContactReason(intent: ConversationsIntent.SelectContactReason) {
        contactReasonFilterClicked(
            selectedContactReason = intent.contactReason,
        )
    }

    /**
     * Shows the contact reasons filter tooltip if the user has not seen it yet and stores its impression.
     */
    internal fun maybeOpenOnboardingPopover() {
        // Only the contact reasons filter tooltip is checked. getInboxTooltipsUseCase is queried
        // again on every call.
        val unseenTooltip = InboxOnboardingTooltip.ContactReasonsFilter
        val unseenTooltips = getInboxTooltipsUseCase()
        if (unseenTooltip in unseenTooltips) {
            storeTooltipImpressionUseCase(unseenTooltip.tooltip)
            inboxTracker.trackContactReasonsOnboardingTooltipImpression(currentState)
            sendEffect(ConversationsEffect.OpenContactReasonsFilterPopover)
        }
    }

    private fun navigateToFilters(intent: ConversationsIntent.NavigateToFilters) {
        // Any other destination is ignored.
        when (intent.destination) {
            ConversationsIntent.NavigateToFilters.Destination.ALL -> navigateToAllFilters()
            ConversationsIntent.NavigateToFilters.Destination.CONTACT_REASONS -> navigateToContactReasonFilters()
            else -> Unit
        }
    }

    private fun navigateToAllFilters() {
        // The current filters are passed to the filters screen as they stand.
        inboxTracker.trackMyMessagesInboxAdvancedFiltersClick(currentState)
        sendEffect(
            ConversationsEffect.OpenFilters(currentState.filters),
        )
    }

    private fun navigateToContactReasonFilters() {
        // The click is tracked even when no role is set, but navigation needs a role. The result
        // count is the current feed size, or 0 when no feed has arrived.
        inboxTracker.trackFilterMyMessagesClick(currentState)
        currentState.role?.let {
            sendEffect(
                ConversationsEffect.OpenContactReasonFilters(
                    state = currentState.filters,
                    resultCount = currentState.feed?.size ?: 0,
                    role = it,
                ),
            )
        }
    }

    /**
     * The row actions shown for a conversation. getActionsForRole chooses which ones appear and in
     * what order.
     */
    @Stable
    enum class ConversationActions {
        FAVORITE, ARCHIVE, DELETE
    }
}
