package com.prirotro.anticorruption

import android.content.Context
import com.prirotro.SearchResultsActivity

/**
 * Opens the search results for screens outside the results package.
 */
object SearchResultsActivityRouter {
    fun start(context: Context, showSavedSearchTooltip: Boolean, showAdFavouriteTooltip: Boolean) {
        SearchResultsActivity.start(context, showSavedSearchTooltip, showAdFavouriteTooltip)
    }
}
