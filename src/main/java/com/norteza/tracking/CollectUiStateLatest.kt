/*
 * Renders UI state, cancelling an unfinished render when a newer state arrives.
 */
package com.norteza.tracking

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TrackingCollectorActivity.collectUiStateLatest() {
    viewModel.uiState.collectLatest { state ->
        render(state)
    }
}
