/*
 * Holds a single mutable collapsed flag for UI state, false by default.
 */
package com.belvibex.verticals.cars.ad.detail.view.widgets.seller_settings

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ComposeUiState(
    var isCollapsed: Boolean = false
)
