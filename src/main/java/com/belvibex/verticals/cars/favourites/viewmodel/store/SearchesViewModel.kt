package com.belvibex.verticals.cars.favourites.viewmodel.store

import android.content.Context
import com.belvibex.verticals.base.rx.RxBus
import com.belvibex.verticals.base.rx.events.FavouritesCountUpdateEvent

/**
 * How many searches the user observes, as the legacy screens see it: kept in the preferences
 * between runs. One instance per application.
 */
class SearchesViewModel private constructor(context: Context) {

    @Volatile
    var searchesCount: Int = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getInt(KEY_COUNT, 0)
        private set

    /**
     * Stores the count and tells the bus the counters changed.
     */
    fun setSearchesCount(context: Context, count: Int, rxBus: RxBus) {
        searchesCount = count
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_COUNT, count).apply()
        rxBus.post(FavouritesCountUpdateEvent())
    }

    companion object {
        private const val PREFERENCES_NAME = "observed_searches_store"
        private const val KEY_COUNT = "observed_searches_count"

        @Volatile
        private var instance: SearchesViewModel? = null

        @JvmStatic
        fun getInstance(context: Context): SearchesViewModel =
            instance ?: synchronized(this) {
                instance ?: SearchesViewModel(context.applicationContext).also { instance = it }
            }
    }
}
