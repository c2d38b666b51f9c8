/*
 * Shows the all-filters screen for the current inbox filter state and connects its two callbacks
 * to navigation. One callback sends the chosen filters as an intent and then pops the back stack,
 * and the other pops only while AllFilters is still the current route.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxState
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.filters.all.InboxAllFiltersScreen
import com.belvibex.messaging.ui.inbox.filters.all.InboxAllFiltersViewModel

internal class AllFiltersContent(
    private val state: State<InboxState>,
    private val inboxAllFiltersViewModelFactory: InboxAllFiltersViewModel.Factory,
    private val onUserIntent: (InboxIntent) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        val filters = state.value.filtersState
        InboxAllFiltersScreen(
            filters,
            inboxAllFiltersViewModelFactory,
            remember {
                { appliedFilters: InboxFiltersUiModel ->
                    onUserIntent(InboxIntent.ApplyFilters(appliedFilters))
                    // The intent is sent before the pop, and the lambda is remembered so that it
                    // keeps one identity across recompositions.
                    navController.popBackStack()
                }
            },
            {
                // The route check means a repeated call does nothing once the screen has left
                // AllFilters, instead of popping some other destination.
                if (navController.currentDestination?.route == InboxState.Destination.AllFilters.name) {
                    navController.popBackStack()
                }
            },
        )
    }
}
