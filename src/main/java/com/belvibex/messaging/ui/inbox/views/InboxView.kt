/*
 * Builds the inbox screen and connects it to the view model. InboxView collects the paged
 * conversations and the screen state, creates the list, snackbar, tooltip carousel and
 * bottom-sheet navigation state, and passes them to a nav host whose graph draws InboxScaffold.
 * The same instances are also given to HandleInboxEffect, which observes the view model while the
 * lifecycle is at least STARTED, so the effect handling and the UI work on the same objects.
 * InboxScaffold draws the app bar, the list and the confirmation dialog, and sends the user
 * actions it handles as InboxIntent values through one onUserIntent callback.
 * goToNextOnboardingTooltipOrEndTour waits briefly for the carousel to move on before it reports a
 * tooltip impression.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPoint
import com.belvibex.messaging.ui.exitpoint.PostingExitPoint
import com.belvibex.messaging.ui.exitpoint.SearchExitPoint
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint
import com.belvibex.messaging.ui.inbox.InboxEmptyViewState
import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxListUiModel
import com.belvibex.messaging.ui.inbox.InboxState
import com.belvibex.messaging.ui.inbox.InboxViewModel
import com.belvibex.messaging.ui.inbox.filters.all.InboxAllFiltersViewModel
import com.belvibex.messaging.ui.inbox.filters.contactreason.InboxFiltersContactReasonViewModel
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.belvibex.messaging.ui.utils.getString
import com.belvibex.messaging.ui.views.ConfirmationDialog
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.popover.carousel.NexusPopoverCarouselState
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable for the inbox. It owns every piece of remembered UI state that the navigation
 * graph and the effect handler must share, so that state is created here once and is not recreated
 * inside either of them.
 */
@Composable
internal fun InboxView(
    viewModel: InboxViewModel,
    shouldShowBackArrow: Boolean,
    invoicesExitPoint: InvoicesExitPoint,
    inboxFiltersContactReasonViewModelFactory: InboxFiltersContactReasonViewModel.Factory,
    inboxAllFiltersViewModelFactory: InboxAllFiltersViewModel.Factory,
    shouldHandleStatusBarColor: Boolean,
    searchExitPoint: SearchExitPoint,
    postingExitPoint: PostingExitPoint,
    singleAdExitPoint: SingleAdExitPoint,
    onBackArrowClick: () -> Unit
) {
    val listUiModels = viewModel.pagingItems.collectAsLazyPagingItems()
    val viewState = viewModel.state.collectAsState()
    val lazyListState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the tooltips list, so a new tooltips value builds a fresh carousel state. Because
    // HandleInboxEffect keys its LaunchedEffect on this object, that also restarts the
    // observation.
    val onboardingTooltipsState =
        remember(viewState.value.tooltips) {
            NexusPopoverCarouselState(viewState.value.tooltips)
        }
    // With skipHalfExpanded set, the sheet moves straight between Hidden and fully expanded and
    // never stops halfway.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    // Remembered so the navigator keeps the same sheet state across recompositions. The nav
    // controller below is built on it, so sheet routes in the graph open inside the
    // ModalBottomSheetLayout.
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }

    val navController = rememberAnimatedNavController(bottomSheetNavigator)

    val emptyViewState = viewModel.emptyViewState.collectAsState()
    // Remembered per view model so child composables receive the same lambda instance on every
    // recomposition. A new lambda is made only when the view model changes.
    val onUserIntent =
        remember(viewModel) {
            {
                intent: InboxIntent ->
                viewModel.onUserIntent(intent)
            }
        }

    InboxNavigationLayout(
        viewState,
        emptyViewState,
        listUiModels,
        onboardingTooltipsState,
        snackbarHostState,
        lazyListState,
        bottomSheetNavigator,
        navController,
        shouldShowBackArrow,
        inboxFiltersContactReasonViewModelFactory,
        inboxAllFiltersViewModelFactory,
        onBackArrowClick,
        onUserIntent
    )

    // Runs again whenever the loaded snapshot or the refresh state changes, and cancels the
    // previous run. For example, after a page append the snapshot changes, and a new impression
    // intent carries every item currently loaded.
    LaunchedEffect(listUiModels.itemSnapshotList, listUiModels.loadState.refresh) {
        // itemSnapshotList.items leaves out placeholders, so only loaded conversations are
        // reported.
        val currentListItems = listUiModels.itemSnapshotList.items
        val state = listUiModels.loadState.refresh
        viewModel.onUserIntent(
            InboxIntent.ConversationsImpression(
                conversations = currentListItems,
                refreshLoadState = state
            )
        )
    }
    HandleInboxEffect(
        viewModel,
        listUiModels,
        lazyListState,
        snackbarHostState,
        onboardingTooltipsState,
        invoicesExitPoint,
        navController,
        searchExitPoint,
        postingExitPoint,
        singleAdExitPoint
    )

    // Lets a host that manages the status bar itself turn off this handling.
    if (shouldHandleStatusBarColor) {
        HandleStatusBar(viewState)
    }
}

@Composable
private fun InboxNavigationLayout(
    state: State<InboxState>,
    emptyViewState: State<InboxEmptyViewState?>,
    listUiModels: LazyPagingItems<InboxListUiModel>,
    onboardingTooltipsState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    snackbarHostState: SnackbarHostState,
    lazyListState: LazyListState,
    bottomSheetNavigator: BottomSheetNavigator,
    navController: NavHostController,
    shouldShowBackArrow: Boolean,
    inboxFiltersContactReasonViewModelFactory: InboxFiltersContactReasonViewModel.Factory,
    inboxAllFiltersViewModelFactory: InboxAllFiltersViewModel.Factory,
    onBackArrowClick: () -> Unit,
    onUserIntent: (InboxIntent) -> Unit
) {
    // Draws the sheet destinations of bottomSheetNavigator over the nav host content.
    ModalBottomSheetLayout(bottomSheetNavigator) {
        // The Inbox destination name is the start route; the filter screens and sheets are registered beside it.
        AnimatedNavHost(
            navController,
            InboxState.Destination.Inbox.name,
            builder = NavigationLayoutGraph(
                state,
                emptyViewState,
                listUiModels,
                shouldShowBackArrow,
                onBackArrowClick,
                onboardingTooltipsState,
                snackbarHostState,
                lazyListState,
                onUserIntent,
                inboxAllFiltersViewModelFactory,
                navController,
                inboxFiltersContactReasonViewModelFactory,
                bottomSheetNavigator
            )
        )
    }
}

/**
 * Starts the long-running collection of view model output and passes it the exit points, the
 * navigation controller and the shared UI states it needs to react.
 */
@Composable
private fun HandleInboxEffect(
    model: InboxViewModel,
    items: LazyPagingItems<InboxListUiModel>,
    state: LazyListState,
    snackbarHostState: SnackbarHostState,
    onboardingTooltipsState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    invoicesExitPoint: InvoicesExitPoint,
    controller: NavHostController,
    searchExitPoint: SearchExitPoint,
    postingExitPoint: PostingExitPoint,
    singleAdExitPoint: SingleAdExitPoint
) {
    val context = LocalContext.current
    // This scope lives as long as this composable stays in the composition. Coroutines launched in
    // it are therefore not cancelled when the repeatOnLifecycle block below stops on a lifecycle
    // change.
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Only model and onboardingTooltipsState are keys. The other arguments, such as context and
    // the exit points, are captured from the composition that started the effect.
    LaunchedEffect(model, onboardingTooltipsState) {
        // The block is cancelled when the lifecycle drops below STARTED and started again when it
        // returns, so observeInbox runs only while the screen is visible. The call suspends until
        // the lifecycle is destroyed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeInbox(
                model,
                invoicesExitPoint,
                context,
                scope,
                onboardingTooltipsState,
                postingExitPoint,
                searchExitPoint,
                state,
                snackbarHostState,
                items,
                controller,
                singleAdExitPoint
            )
        }
    }
}

@Composable
private fun HandleStatusBar(state: State<InboxState>) {
    val systemUiController = rememberSystemUiController()
    // Dark icons are used normally and light icons in multi-select mode.
    val useDarkIcons = !state.value.isMultiSelectEnabled

    // Runs again when useDarkIcons changes. Nothing is reset on dispose, so the last status bar
    // setting stays after this composable leaves.
    DisposableEffect(systemUiController, useDarkIcons, state) {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons
        )

        onDispose {}
    }
}

/**
 * Draws one inbox page. It only reads state and forwards actions as intents. All decisions about
 * what an action does are made through onUserIntent.
 */
@Composable
internal fun InboxScaffold(
    state: State<InboxState>,
    emptyViewState: State<InboxEmptyViewState?>,
    items: LazyPagingItems<InboxListUiModel>,
    shouldShowBackArrow: Boolean,
    onBackArrowClick: () -> Unit,
    onboardingTooltipsState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    snackbarHostState: SnackbarHostState,
    lazyListState: LazyListState,
    onUserIntent: (InboxIntent) -> Unit
) {
    val filtersState = state.value.filtersState
    val context = LocalContext.current

    // A lambda, not a value. The exit-until-collapsed behaviour calls it on each scroll. The bar
    // collapses only when the list can scroll in at least one direction, so a short list that fits
    // the screen keeps the bar expanded.
    val isScaffoldCollapsed =
        remember(lazyListState) { { lazyListState.canScrollForward || lazyListState.canScrollBackward } }

    val topAppBarScrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(canScroll = isScaffoldCollapsed)

    // Both behaviours are created on every composition. The remember below only chooses which one
    // the Scaffold and app bar use.
    val pinnedScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // In multi-select mode the pinned behaviour keeps the app bar, which shows the bulk actions,
    // fixed on screen. The choice is only re-evaluated when the multi-select flag changes.
    val scrollBehavior =
        remember(state.value.isMultiSelectEnabled) {
            if (state.value.isMultiSelectEnabled) pinnedScrollBehavior else topAppBarScrollBehavior
        }

    Scaffold(
        modifier =
            Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            InboxAppbar(
                scrollBehavior,
                Modifier,
                shouldShowBackArrow,
                filtersState,
                FilterChipActionHandler(onUserIntent),
                onboardingTooltipsState,
                { tooltip -> onUserIntent(InboxIntent.OnboardingTooltipImpression(tooltip)) },
                onBackArrowClick,
                true,
                state.value.isMultiSelectEnabled,
                state.value.selectedItemIds.size,
                state.value.bulkActions.toPersistentList(),
                BulkActionHandler(onUserIntent),
                { onUserIntent(InboxIntent.ExitMultiSelect) }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor =
            NexusTheme.colors.globalColors
                .backgroundGlobalSecondary
    ) { scaffoldPaddingValues ->
        val isRefreshEnabled by remember {
            // Pull to refresh works only when the app bar is fully expanded. For example, a bar
            // partly collapsed to a heightOffset of -40f disables it until the bar is back at 0f.
            derivedStateOf {
                scrollBehavior.state.heightOffset == 0f
            }
        }

        val isRefreshing by remember {
            derivedStateOf {
                // Only the refresh load state drives the indicator. Append and prepend loading do
                // not show it.
                items.loadState.refresh is LoadState.Loading
            }
        }

        val isLongClickEnabled by remember {
            derivedStateOf {
                // A long press starts multi-select, so long press is turned off once multi-select
                // is already on.
                !state.value.isMultiSelectEnabled
            }
        }

        InboxList(
            modifier = Modifier.padding(scaffoldPaddingValues),
            listState = lazyListState,
            isRefreshing = isRefreshing,
            isRefreshEnabled = isRefreshEnabled,
            onRefresh = {
                onUserIntent(InboxIntent.Refresh)
            },
            lazyPagingItems = items,
            onItemClick = ConversationClickHandler(onUserIntent, context),
            onLongClick = ConversationLongPressHandler(onUserIntent),
            onAdImageClick = ConversationAdImageClickHandler(onUserIntent),
            isLongClickEnabled = isLongClickEnabled,
            onSelect = { item, action ->
                onUserIntent(InboxIntent.ConversationActionClick(action, item))
            },
            noResults = emptyViewState.value,
            scroll = { offset -> onUserIntent(InboxIntent.Scroll(offset)) },
            impression = { impression -> onUserIntent(InboxIntent.Impression(impression)) }
        )

        // The dialog appears only for the Present state. Its dismiss and action handlers receive
        // that same state, so the intent they send matches the dialog that was shown.
        val dialogState = state.value.confirmationDialog
        if (dialogState is InboxState.ConfirmationDialog.Present) {
            ConfirmationDialog(
                title = dialogState.title.getString(),
                description = dialogState.description.getString(),
                isShown = true,
                onDismiss = ConfirmationDismissHandler(onUserIntent, dialogState),
                actionText = dialogState.actionText.getString(),
                onActionClick = ConfirmationActionHandler(onUserIntent, dialogState)
            )
        }
    }

    // Placed outside the Scaffold content so back presses are caught whenever multi-select is on,
    // whatever the list is showing.
    InboxBackHandler(state, onUserIntent)
}

@Composable
private fun InboxBackHandler(
    state: State<InboxState>,
    onUserIntent: (InboxIntent) -> Unit
) {
    // When multi-select is off, the handler is disabled and back goes to the next handler or the
    // system.
    BackHandler(enabled = state.value.isMultiSelectEnabled) {
        onUserIntent(InboxIntent.ExitMultiSelect)
    }
}

/**
 * Returns the launched Job. That job completes only after both the impression polling and the
 * waitForTooltipChange child have finished.
 */
internal fun goToNextOnboardingTooltipOrEndTour(
    scope: CoroutineScope,
    onboardingTooltipsState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    onImpression: (InboxOnboardingTooltip) -> Unit
): Job =
    scope.launch {
        // Captured before the polling starts, so the loop below can tell when the carousel has
        // moved to another tooltip.
        val previousTooltip = onboardingTooltipsState.currentItem
        // Started at once, so it runs alongside the polling loop as a child of the launched
        // coroutine.
        val deferred =
            async {
                waitForTooltipChange(onboardingTooltipsState)
            }

        // Give the carousel a short time to move on before reporting the impression
        val retryCount = 5
        var attempts = 0
        // Checks up to 5 times, 200 ms apart, so the wait lasts about one second at most. If the
        // item is still the same after that, the current item is reported anyway, which can be the
        // previous tooltip again.
        while (previousTooltip == onboardingTooltipsState.currentItem && attempts < retryCount) {
            delay(200)
            attempts++
        }
        // If currentItem is null, no impression is sent.
        onboardingTooltipsState.currentItem?.let(onImpression)
        // Keeps the returned Job active until the change wait finishes, even when the impression
        // was already reported earlier.
        deferred.await()
    }
