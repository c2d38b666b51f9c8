package com.belvibex.savedsearch.presentation

import android.app.Activity

/**
 * Where the saved-searches list leads: the home page from its empty state, the results of a
 * tapped saved search.
 */
interface SavedSearchNavigation {
    fun onEmptyButtonClick(activity: Activity)

    fun onSavedSearchClick(activity: Activity, id: String, atlasId: String, params: List<Pair<String, String>>)
}
