/*
 * Builds the content of the bottom sheet for picking the contact reasons the inbox is filtered by,
 * as a composable lambda over ColumnScope that ignores its back stack entry. A sheet-specific view
 * model is created through the injected factory and seeded from InboxState: the available contact
 * reasons, the current selection, the literal 0 and the current category. The sheet reports the
 * chosen reasons back through ApplyContactReasonsSelection and then pops the back stack. A dismiss
 * handler on the navigator's sheet state reports FiltersDismissed tagged CONTACT_REASONS.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxState
import com.belvibex.messaging.ui.inbox.InboxTrackingTouchPointButton
import com.belvibex.messaging.ui.inbox.filters.contactreason.InboxFiltersContactReasonSheetContent
import com.belvibex.messaging.ui.inbox.filters.contactreason.InboxFiltersContactReasonViewModel
import com.belvibex.messaging.ui.utils.OnBottomSheetDismiss
import com.google.accompanist.navigation.material.BottomSheetNavigator
import kotlinx.coroutines.launch

/**
 * Bottom sheet content that lets the user pick the contact reasons to filter the inbox by.
 */
internal fun ContactReasonsSheetContent(
    inboxFiltersContactReasonViewModelFactory: InboxFiltersContactReasonViewModel.Factory,
    state: State<InboxState>,
    bottomSheetNavigator: BottomSheetNavigator,
    onUserIntent: (InboxIntent) -> Unit,
    navController: NavHostController,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { _ ->
    val inboxFiltersContactReasonViewModel: InboxFiltersContactReasonViewModel = viewModel(
        factory = InboxFiltersContactReasonViewModel.Factory.provideFactory(
            inboxFiltersContactReasonViewModelFactory,
            state.value.filtersState.contactReasons.map { it.contactReason },
            state.value.selectedContactReasons,
            0,
            state.value.filtersState.category,
        ),
    )
    OnBottomSheetDismiss(bottomSheetNavigator.navigatorSheetState) {
        // viewModel only calls the factory when the current ViewModelStoreOwner has no instance
        // yet, so later changes to state do not reseed an existing view model.
        onUserIntent(InboxIntent.FiltersDismissed(InboxTrackingTouchPointButton.CONTACT_REASONS))
    }
    val coroutineScope = rememberCoroutineScope()
    InboxFiltersContactReasonSheetContent(inboxFiltersContactReasonViewModel) { selectedContactReasons ->
        onUserIntent(InboxIntent.ApplyContactReasonsSelection(selectedContactReasons))
        // The pop runs in a coroutine from rememberCoroutineScope, which is cancelled when this
        // content leaves composition; it runs after the selection has been reported, and here only
        // this apply callback leaves the sheet.
        coroutineScope.launch { navController.popBackStack() }
    }
}
