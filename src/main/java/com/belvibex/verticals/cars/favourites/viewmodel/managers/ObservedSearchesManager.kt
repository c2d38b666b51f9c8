package com.belvibex.verticals.cars.favourites.viewmodel.managers

import android.content.Context
import com.belvibex.verticals.base.data.observed.ObservedSearch
import java.util.Collections

/**
 * The user's observed (saved) searches of the legacy saved-search flow, kept in memory for the
 * whole process; one instance per application.
 */
class ObservedSearchesManager private constructor() {

    private val savedSearches: MutableList<ObservedSearch> = Collections.synchronizedList(ArrayList())

    val count: Int
        get() = savedSearches.size

    fun getSavedSearches(): List<ObservedSearch> = synchronized(savedSearches) { ArrayList(savedSearches) }

    companion object {
        @Volatile
        private var instance: ObservedSearchesManager? = null

        @JvmStatic
        fun getInstance(context: Context): ObservedSearchesManager =
            instance ?: synchronized(this) { instance ?: ObservedSearchesManager().also { instance = it } }
    }
}
