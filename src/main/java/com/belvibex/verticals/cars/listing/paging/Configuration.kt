/*
 * Holds paging settings: page size, prefetch distance, and flags for a share button (off by
 * default) and for swipe-to-refresh (on by default).
 */
package com.belvibex.verticals.cars.listing.paging

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Configuration(
        val pageSize: Int,
        val prefetchDistance: Int,
        val showShareBtn: Boolean = false,
        val showSwipeToRefresh: Boolean = true
)
