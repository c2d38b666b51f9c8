/*
 * Reads and writes two tooltip flags in the TooltipsPrefs preferences file. The file is reached
 * through the given RepositoryManager on every call, so the object holds no state of its own and
 * any manager passed in is used as is.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.sharedpreferences

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.utils.SharedPreferencesOperations

/**
 * Keeps the seen state of the one-time tooltips in their own preferences file.
 */
object SharedPreferencesTooltips {
    private const val SHARED_PREFERENCES_NAME_TOOLTIPS = "TooltipsPrefs"
    private const val SHARED_PREFERENCES_NEVER_USED_SAVED_SEARCHES = "neverUsedSavedSearches"
    private const val SHARED_PREFERENCES_FEATURE_TOOLTIP_SAVED_SEARCHES_BURNED = "featureTooltipSavedSearchesBurned"

    /**
     * Looked up anew on each call; all three accessors below go through it, so they share one
     * file.
     */
    private fun getTooltipsOperations(repositoryManager: RepositoryManager): SharedPreferencesOperations {
        return repositoryManager.getCarsSharedPreferences().getSharedPreferencesOperations(SHARED_PREFERENCES_NAME_TOOLTIPS)
    }

    fun getNeverUsedSavedSearches(repositoryManager: RepositoryManager): Boolean {
        // Defaults to true: with nothing stored, the user counts as never having used saved
        // searches. No method here writes this key.
        return getTooltipsOperations(repositoryManager).get(SHARED_PREFERENCES_NEVER_USED_SAVED_SEARCHES, true)
    }

    fun isFeatureTooltipSavedSearchesBurned(repositoryManager: RepositoryManager): Boolean {
        // Reads false until setFeatureTooltipSavedSearchesBurned has stored true.
        return getTooltipsOperations(repositoryManager).get(SHARED_PREFERENCES_FEATURE_TOOLTIP_SAVED_SEARCHES_BURNED, false)
    }

    fun setFeatureTooltipSavedSearchesBurned(repositoryManager: RepositoryManager) {
        // Only ever writes true, so once set, the flag stays true.
        getTooltipsOperations(repositoryManager).put(SHARED_PREFERENCES_FEATURE_TOOLTIP_SAVED_SEARCHES_BURNED, true)
    }
}
