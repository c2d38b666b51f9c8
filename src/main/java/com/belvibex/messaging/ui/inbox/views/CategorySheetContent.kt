/*
 * Builds the content of the bottom sheet for picking the inbox category filter, as a composable
 * lambda over ColumnScope that ignores its back stack entry. It shows the category sheet with the
 * category currently held in InboxState marked as selected. Choosing a category reports
 * FiltersCategoryClicked and then pops the back stack, while closing only pops it. A separate
 * dismiss handler watches the navigator's sheet state and reports the dismissal.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxState
import com.belvibex.messaging.ui.inbox.InboxTrackingTouchPointButton
import com.belvibex.messaging.ui.inbox.filters.category.InboxFiltersCategorySheetContent
import com.belvibex.messaging.ui.utils.OnBottomSheetDismiss
import com.google.accompanist.navigation.material.BottomSheetNavigator
import kotlinx.coroutines.launch

/**
 * Bottom sheet content that lets the user pick the category to filter the inbox by.
 */
internal fun CategorySheetContent(
    bottomSheetNavigator: BottomSheetNavigator,
    onUserIntent: (InboxIntent) -> Unit,
    state: State<InboxState>,
    navController: NavHostController,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { _ ->
    OnBottomSheetDismiss(bottomSheetNavigator.navigatorSheetState) {
        // OnBottomSheetDismiss is given the navigator's sheet state and runs this block; the
        // CATEGORIES touch point marks the dismissal as coming from this sheet rather than the
        // contact-reason sheet.
        onUserIntent(InboxIntent.FiltersDismissed(InboxTrackingTouchPointButton.CATEGORIES))
    }
    val coroutineScope = rememberCoroutineScope()
    InboxFiltersCategorySheetContent(
        selectedOption = state.value.filtersState.category,
        onCategoryClicked = { category ->
            onUserIntent(InboxIntent.FiltersCategoryClicked(category))
            coroutineScope.launch { navController.popBackStack() }
        },
        onClose = {
            coroutineScope.launch { navController.popBackStack() }
        },
    )
}
