/*
 * Tests how InboxAllFiltersViewModel turns a category pick into a request for a results count. The
 * fake count use case records each criteria it is called with and answers with a fixed
 * three-result count. Between steps the main looper's clock moves on by a second, so delayed work
 * on Dispatchers.Main runs. Two clicks sent with no idle between them must lead to a single
 * request, for the later pick.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import android.os.Looper
import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.inbox.usecase.GetConversationResultsCountUseCase
import com.belvibex.messaging.participant.ConversationRole
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.filters.mapper.InboxFiltersUiModelMapper
import com.belvibex.messaging.utils.udf.DataResult
import com.belvibex.tracking.implementation.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InboxAllFiltersViewModelTest {

    /**
     * Appended when invoke is called, not when its flow is collected, so any call the view model
     * makes at start is recorded too.
     */
    private val requested = mutableListOf<InboxCriteria>()
    private val count = InboxResultsCount(3, "3 results")
    private val viewModel = InboxAllFiltersViewModel(
        InboxFiltersUiModel(),
        Dispatchers.Main,
        InboxAllFiltersTracker(object : EventTracker() {}),
        object : GetConversationResultsCountUseCase {
            override fun invoke(criteria: InboxCriteria) =
                flowOf(DataResult.Success(count)).also { requested += criteria }
        },
        InboxFiltersUiModelMapper(),
    )

    /**
     * Moves the looper's clock forward one second and runs everything scheduled in that span,
     * including delayed work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun choosingACategoryCountsTheConversationsInIt() {
        // Lets any count asked for at start finish before the click.
        idle()
        viewModel.onUserIntent(InboxAllFiltersIntent.CategoryClick(InboxFiltersCategory.Selling))
        idle()
        // The Selling category becomes the seller role in the newest criteria.
        assertEquals(ConversationRole.SELLER, requested.last().role)
        assertEquals(DataResult.Success(count), viewModel.state.value.resultsCount)
    }

    @Test
    fun quickChangesAskForOneCountOnly() {
        idle()
        // Drops the requests made at start, so only the two clicks can add to the list.
        requested.clear()
        viewModel.onUserIntent(InboxAllFiltersIntent.CategoryClick(InboxFiltersCategory.Buying))
        viewModel.onUserIntent(InboxAllFiltersIntent.CategoryClick(InboxFiltersCategory.Archived))
        idle()
        assertEquals(1, requested.size)
        // The later pick, Archived, is the one that was counted.
        assertEquals(true, requested.single().isArchived)
    }
}
