/*
 * Shows the main inbox destination by passing its nine stored values, unchanged and in order, to
 * InboxScaffold. The inbox state and the empty-view state are passed as State holders rather than
 * as read values. As a result, this function never reads them itself, and any recomposition caused
 * by their changes happens inside InboxScaffold.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import com.belvibex.messaging.ui.inbox.InboxEmptyViewState
import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxListUiModel
import com.belvibex.messaging.ui.inbox.InboxState
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.norravia.nexus.popover.carousel.NexusPopoverCarouselState

internal class InboxScaffoldLambda(
    private val state: State<InboxState>,
    private val emptyViewState: State<InboxEmptyViewState?>,
    private val listUiModels: LazyPagingItems<InboxListUiModel>,
    private val shouldShowBackArrow: Boolean,
    private val onBackArrowClick: () -> Unit,
    private val onboardingTooltipsState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    private val snackbarHostState: SnackbarHostState,
    private val lazyListState: LazyListState,
    private val onUserIntent: (InboxIntent) -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // Arguments are positional, so this order must follow InboxScaffold's parameter list
        // exactly. Swapping two values of the same type, such as two lambdas, would still compile.
        InboxScaffold(
            state,
            emptyViewState,
            listUiModels,
            shouldShowBackArrow,
            onBackArrowClick,
            onboardingTooltipsState,
            snackbarHostState,
            lazyListState,
            onUserIntent,
        )
    }
}
