/*
 * Invalidates the options menu each time the isSelecting flag of the UI state changes value, not
 * on every state emission.
 */
package com.norteza.tracking

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun TrackingCollectorActivity.collectSelectingChanges() {
    viewModel.uiState
        .map { it.isSelecting }
        .distinctUntilChanged()
        .collect {
            invalidateOptionsMenu()
        }
}
