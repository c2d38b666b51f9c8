/*
 * Wraps private preference files in SharedPreferencesOperations, caching one wrapper per file name
 * in RepositoryCache, and records every requested name so all can be cleared.
 */
package com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences

import android.content.Context
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryCache
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.utils.SharedPreferencesOperations

/**
 * Opens the app's preference files by name. Every file opened here is remembered, so
 * deleteAllSharedPreferences can empty them all.
 */
class CarsSharedPreferences(
    private val context: Context,
    private val repositoryCache: RepositoryCache
) {

    /**
     * Names seen so far, in request order; iterating it must hold the set's own lock.
     */
    private val names: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    fun getSharedPreferencesOperations(name: String): SharedPreferencesOperations {
        names.add(name)
        return repositoryCache.getOrCreate(KEY_PREFIX + name) {
            SharedPreferencesOperations(context.getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }

    fun deleteAllSharedPreferences() {
        // Re-adding an existing name leaves the set unchanged, so the loop's own lookups do not
        // disturb the iteration.
        synchronized(names) {
            names.forEach { getSharedPreferencesOperations(it).clear() }
        }
    }

    private companion object {
        const val KEY_PREFIX = "sharedpreferences:"
    }
}
