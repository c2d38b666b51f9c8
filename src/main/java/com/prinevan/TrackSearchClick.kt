/*
 * Reports a search click to tracking with the fixed source label "listing".
 */
package com.prinevan

import com.daltatix.filters.di.SearchProvider

internal suspend fun AdvancedSearchFragment.trackSearchClick() {
    SearchProvider.searchTracking.trackSearchClick("listing")
}
