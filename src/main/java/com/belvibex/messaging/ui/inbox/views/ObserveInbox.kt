package com.belvibex.messaging.ui.inbox.views

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.belvibex.messaging.ui.conversation.ConversationActivity
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPoint
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPointArgs
import com.belvibex.messaging.ui.exitpoint.PostingExitPoint
import com.belvibex.messaging.ui.exitpoint.SearchExitPoint
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPointArgs
import com.belvibex.messaging.ui.inbox.InboxEffect
import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxListUiModel
import com.belvibex.messaging.ui.inbox.InboxViewModel
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.norravia.nexus.popover.carousel.NexusPopoverCarouselState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the inbox view model's effects until cancelled: host screens (invoices, the ad), navigation to a
 * registered filter route, list reloads, the onboarding tour and snackbars (shown in [scope] so
 * the next effect is not held up).
 */
internal suspend fun observeInbox(
    model: InboxViewModel,
    invoicesExitPoint: InvoicesExitPoint,
    context: Context,
    scope: CoroutineScope,
    onboardingTooltipsState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    postingExitPoint: PostingExitPoint,
    searchExitPoint: SearchExitPoint,
    lazyListState: LazyListState,
    snackbarHostState: SnackbarHostState,
    items: LazyPagingItems<InboxListUiModel>,
    controller: NavHostController,
    singleAdExitPoint: SingleAdExitPoint,
) {
    model.effect.collect { effect ->
        when (effect) {
            InboxEffect.OpenInvoices -> invoicesExitPoint.exit(InvoicesExitPointArgs(context))
            is InboxEffect.OpenConversation -> ConversationActivity.start(context, effect.conversationId)
            is InboxEffect.OpenAd -> singleAdExitPoint.exit(SingleAdExitPointArgs(context, effect.adId, false))
            // Only destinations the host's graph registers can be opened.
            is InboxEffect.Navigate -> if (controller.graph.findNode(effect.destination.name) != null) {
                controller.navigate(effect.destination.name)
            }
            InboxEffect.RefreshList -> items.refresh()
            InboxEffect.NextOnboardingTooltip -> goToNextOnboardingTooltipOrEndTour(scope, onboardingTooltipsState) {
                model.onUserIntent(InboxIntent.OnboardingTooltipImpression(it))
            }
            is InboxEffect.ShowSnackbar -> scope.launch { snackbarHostState.showSnackbar(context.getString(effect.messageId)) }
        }
    }
}

/** Moves the tour on (or ends it after the last tooltip); returns once that popover closes. */
internal suspend fun waitForTooltipChange(onboardingTooltipsState: NexusPopoverCarouselState<InboxOnboardingTooltip>) {
    onboardingTooltipsState.next()
}
