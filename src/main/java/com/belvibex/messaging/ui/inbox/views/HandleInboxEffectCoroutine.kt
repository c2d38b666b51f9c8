/*
 * Holds everything the inbox effect handler needs and runs it as a suspend block. When invoked, it
 * moves to the main dispatcher and passes every stored dependency by name to
 * handleInboxEffectWork. The handler works with navigation, the snackbar, the list scroll state
 * and the paged conversations, all of which are main-thread objects. The block finishes only when
 * that work completes or is cancelled.
 */
package com.belvibex.messaging.ui.inbox.views

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPoint
import com.belvibex.messaging.ui.exitpoint.PostingExitPoint
import com.belvibex.messaging.ui.exitpoint.SearchExitPoint
import com.belvibex.messaging.ui.inbox.InboxListUiModel
import com.belvibex.messaging.ui.inbox.InboxViewModel
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.norravia.nexus.popover.carousel.NexusPopoverCarouselState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HandleInboxEffectCoroutine(
    private val viewModel: InboxViewModel,
    private val invoicesExitPoint: InvoicesExitPoint,
    private val context: Context,
    private val scope: CoroutineScope,
    private val onboardingTooltipsState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    private val postingExitPoint: PostingExitPoint,
    private val searchExitPoint: SearchExitPoint,
    private val lazyListState: LazyListState,
    private val snackbarHostState: SnackbarHostState,
    private val conversations: LazyPagingItems<InboxListUiModel>,
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    // Effects are handled on the immediate main dispatcher
    override suspend fun invoke(
        coroutineScope: CoroutineScope,
    ) {
        // With immediate, the work runs straight away if the caller is already on the main thread
        // instead of being queued. withContext suspends until handleInboxEffectWork returns, so
        // invoke cannot finish before the effect handling ends.
        withContext(Dispatchers.Main.immediate) {
            // Named arguments keep each dependency matched to its parameter, since several have
            // related types such as the three exit points.
            handleInboxEffectWork(
                viewModel = viewModel,
                invoicesExitPoint = invoicesExitPoint,
                context = context,
                scope = scope,
                onboardingTooltipsState = onboardingTooltipsState,
                postingExitPoint = postingExitPoint,
                searchExitPoint = searchExitPoint,
                lazyListState = lazyListState,
                snackbarHostState = snackbarHostState,
                conversations = conversations,
                navController = navController,
            )
        }
    }
}
