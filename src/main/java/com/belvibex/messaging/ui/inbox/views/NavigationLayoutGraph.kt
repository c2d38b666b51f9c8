/*
 * Registers the inbox's destinations on a NavGraphBuilder: the main inbox screen and the
 * all-filters screen as animated composable routes, and the contact-reason and category filters as
 * bottom sheets. Each route string is the name of an InboxState.Destination value, the same type
 * FilterChipActionHandler emits. Constructor values are held only to build each destination's
 * content object; state and onUserIntent go to all four destinations, and navController to all but
 * the inbox screen.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.belvibex.messaging.ui.inbox.InboxEmptyViewState
import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxListUiModel
import com.belvibex.messaging.ui.inbox.InboxState
import com.belvibex.messaging.ui.inbox.filters.all.InboxAllFiltersViewModel
import com.belvibex.messaging.ui.inbox.filters.contactreason.InboxFiltersContactReasonViewModel
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.bottomSheet
import com.norravia.nexus.popover.carousel.NexusPopoverCarouselState

/**
 * Nothing here is read directly; each constructor value is passed into one or more destination
 * content objects.
 */
internal class NavigationLayoutGraph(
    private val state: State<InboxState>,
    private val emptyViewState: State<InboxEmptyViewState?>,
    private val listUiModels: LazyPagingItems<InboxListUiModel>,
    private val shouldShowBackArrow: Boolean,
    private val onBackArrowClick: () -> Unit,
    private val onboardingTooltipsState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    private val snackbarHostState: SnackbarHostState,
    private val lazyListState: LazyListState,
    private val onUserIntent: (InboxIntent) -> Unit,
    private val inboxAllFiltersViewModelFactory: InboxAllFiltersViewModel.Factory,
    private val navController: NavHostController,
    private val inboxFiltersContactReasonViewModelFactory: InboxFiltersContactReasonViewModel.Factory,
    private val bottomSheetNavigator: BottomSheetNavigator,
) : (NavGraphBuilder) -> Unit {

    /**
     * Adds four destinations, one each for Inbox, AllFilters, ContactReasonFilters and
     * CategoryFilters.
     */
    override fun invoke(animatedNavHost: NavGraphBuilder) {
        // InboxScaffoldLambda is built once per invoke and adapted to the composable content
        // signature by a lambda that forwards its receiver and its back-stack-entry argument to
        // the two-parameter object.
        animatedNavHost.composable(
            route = InboxState.Destination.Inbox.name,
            content = InboxScaffoldLambda(
                state = state,
                emptyViewState = emptyViewState,
                listUiModels = listUiModels,
                shouldShowBackArrow = shouldShowBackArrow,
                onBackArrowClick = onBackArrowClick,
                onboardingTooltipsState = onboardingTooltipsState,
                snackbarHostState = snackbarHostState,
                lazyListState = lazyListState,
                onUserIntent = onUserIntent,
            ).let { inboxContent -> { inboxContent(this, it) } },
        )

        // Only this route sets custom transitions: slide up on enter, with separate exit
        // animations for navigating forward away from it and for being popped.
        animatedNavHost.composable(
            route = InboxState.Destination.AllFilters.name,
            enterTransition = EnterSlideUp,
            exitTransition = ExitSlideDownFirst,
            popExitTransition = ExitSlideDownSecond,
            content = AllFiltersContent(
                state = state,
                inboxAllFiltersViewModelFactory = inboxAllFiltersViewModelFactory,
                onUserIntent = onUserIntent,
                navController = navController,
            ).let { allFiltersContent -> { allFiltersContent(this, it) } },
        )

        // Contact-reason filters open as a bottom sheet; arguments are positional, so their order
        // must match ContactReasonsSheetContent's constructor.
        animatedNavHost.bottomSheet(
            route = InboxState.Destination.ContactReasonFilters.name,
            content = ContactReasonsSheetContent(
                inboxFiltersContactReasonViewModelFactory,
                state,
                bottomSheetNavigator,
                onUserIntent,
                navController,
            ),
        )

        // Arguments here come in a different order from the contact-reason sheet, so check
        // CategorySheetContent's parameter order when editing.
        animatedNavHost.bottomSheet(
            route = InboxState.Destination.CategoryFilters.name,
            content = CategorySheetContent(bottomSheetNavigator, onUserIntent, state, navController),
        )
    }
}
