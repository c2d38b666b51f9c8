/*
 * Drives InboxViewModel through onUserIntent and checks the effects it emits and the state it
 * holds. It is built with fakes: a conversations repository that records archived ids, a tooltip
 * store that reports every tooltip as already shown, an inbox repository whose flows emit nothing,
 * and a single contact reason. Effects are gathered into a list from the view model's own scope.
 * Each intent is followed by idling the main looper, so work launched on Dispatchers.Main has run
 * before anything is asserted.
 */
package com.belvibex.messaging.ui.inbox

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.exceptions.DomainException
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.impl.conversation.usecase.FakeConversationsRepository
import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.inbox.InboxRepository
import com.belvibex.messaging.onboarding.MessagingOnboardingTooltip
import com.belvibex.messaging.onboarding.TooltipRepository
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.filters.mapper.InboxFiltersUiModelMapper
import com.belvibex.messaging.ui.inbox.mapper.InboxConversationMapper
import com.belvibex.messaging.ui.inbox.mapper.InboxListUiModelMapper
import com.belvibex.messaging.ui.inbox.onboarding.usecase.GetInboxTooltipsUseCase
import com.belvibex.messaging.ui.inbox.paging.InboxPagingSource
import com.belvibex.messaging.ui.onboarding.usecase.StoreTooltipImpressionUseCase
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.tracking.implementation.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application keeps Robolectric from starting the app's own application class and its
 * graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InboxViewModelTest {

    /**
     * Every id passed to archiveConversation, in call order; the archive test compares this list
     * with the selection.
     */
    private val archived = mutableListOf<String>()
    private val repository = object : FakeConversationsRepository() {
        // Records the ids of each archive call and does nothing else.
        override suspend fun archiveConversation(conversationIds: List<String>) = archived.addAll(conversationIds)
    }
    private val tooltips = object : TooltipRepository {
        // Every tooltip counts as already shown.
        override fun wasShown(tooltip: MessagingOnboardingTooltip) = true
        override fun storeImpression(tooltip: MessagingOnboardingTooltip) = Unit
    }
    private val inboxRepository = object : InboxRepository {
        // Both flows complete without a value; the tests feed load states to the view model
        // directly through intents.
        override fun getConversations(criteria: InboxCriteria, cursor: String?, pageSize: Int) = emptyFlow<Nothing>()
        override fun getConversationsCount(criteria: InboxCriteria) = emptyFlow<Nothing>()
    }
    private val viewModel = InboxViewModel(
        InboxFiltersUiModel(),
        Dispatchers.Main,
        InboxTracker(object : EventTracker() {}),
        object : InboxPagingSource.Factory {
            // A new paging source for each criteria, always over the empty inbox repository.
            override fun create(inboxCriteria: InboxCriteria) = InboxPagingSource(inboxRepository, inboxCriteria)
        },
        InboxFiltersUiModelMapper(),
        InboxConversationMapper(),
        InboxListUiModelMapper(),
        repository,
        object : ContactReasonsRepository {
            // The only contact reason on offer; getContactReasons returns the same list for any
            // id.
            override fun getContactReasonFilters() = listOf(ContactReasonUIData("TRADE_IN", "Trade-in"))
            override suspend fun getContactReasons(id: String) = AsyncValue.Success(getContactReasonFilters())
        },
        GetInboxTooltipsUseCase(tooltips),
        StoreTooltipImpressionUseCase(tooltips),
    )
    /**
     * The collector is launched while the test instance is built, so it is in place before the
     * first intent; effects are appended in emission order.
     */
    private val effects = mutableListOf<InboxEffect>().also { list ->
        viewModel.viewModelScope.launch { viewModel.effect.collect { list += it } }
    }

    /**
     * A row with every flag off whose participant is derived from the id, so row("c-1") has
     * participant id "uc-1"; the given actions become the row's action set.
     */
    private fun row(id: String, vararg actions: ConversationAction) = InboxConversationUiModel(
        id, isArchived = false, isFavorite = false, isSelected = false, hasAttachment = false,
        hasUnreadMessage = false, hasBlockedParticipant = false,
        participant = ParticipantUIData("u$id", id, "seller@example.com", "Seller"),
        advertData = null, contactReason = null, lastMessage = null, actions = actions.toSet(),
    )

    /**
     * Idling after each intent runs the work the intent queued on the main thread before the next
     * step reads state.
     */
    private fun send(intent: InboxIntent) {
        viewModel.onUserIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappingAChatOpensItAndASuspendedUserGoesToInvoices() {
        // Lets the view model's start-up work run before the first intent.
        shadowOf(Looper.getMainLooper()).idle()
        send(InboxIntent.ConversationClick(row("c-1"), ApplicationProvider.getApplicationContext()))
        // A paging load error whose cause is the user-suspended domain exception, as the list
        // would report it.
        val suspended = LoadState.Error(InfraException(exceptionCause = DomainException.UserSuspended))
        send(InboxIntent.ConversationsImpression(emptyList(), suspended))

        // The click's effect comes first and the suspension's second; the same error also turns
        // the empty view into its error state.
        assertEquals(listOf(InboxEffect.OpenConversation("c-1"), InboxEffect.OpenInvoices), effects)
        assertEquals(InboxEmptyViewState.Error, viewModel.emptyViewState.value)
    }

    @Test
    fun archivingSelectedChatsArchivesAllOfThemAndEndsTheSelection() {
        // The long press starts selection with c-1, and the later click adds c-2 to it instead of
        // opening it. The bulk actions asserted next are those both rows share: {ARCHIVE, DELETE}
        // and {ARCHIVE} leave [ARCHIVE].
        send(InboxIntent.ConversationLongPress(row("c-1", ConversationAction.ARCHIVE, ConversationAction.DELETE)))
        send(InboxIntent.ConversationClick(row("c-2", ConversationAction.ARCHIVE), ApplicationProvider.getApplicationContext()))
        assertEquals(listOf(ConversationAction.ARCHIVE), viewModel.state.value.bulkActions)

        send(InboxIntent.BulkActionClick(ConversationAction.ARCHIVE))

        // One bulk action archives both rows, in the order they were selected.
        assertEquals(listOf("c-1", "c-2"), archived)
        assertFalse(viewModel.state.value.isMultiSelectEnabled)
    }
}
