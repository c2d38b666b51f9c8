package com.belvibex.verticals.cars.favourites.viewmodel.store

import android.content.Context
import com.belvibex.verticals.base.rx.RxBus
import com.belvibex.verticals.base.rx.events.FavouritesCountUpdateEvent
import java.util.Collections

/**
 * The ids of the ads the user observes, as the legacy screens see them: kept in memory for the
 * whole process and in the preferences between runs. One instance per application.
 */
class ObservedAdsStore private constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val observedIds: MutableSet<String> =
        Collections.synchronizedSet(LinkedHashSet(preferences.getStringSet(KEY_IDS, emptySet()).orEmpty()))

    val count: Int
        get() = observedIds.size

    fun isObserved(adId: String?): Boolean = observedIds.contains(adId)

    /**
     * Replaces the observed ads with these ids, stores them and tells the bus the counters changed.
     */
    fun setObservedAds(adIds: List<String>, rxBus: RxBus, context: Context) {
        val ids = synchronized(observedIds) {
            observedIds.clear()
            observedIds.addAll(adIds)
            observedIds.toSet()
        }
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putStringSet(KEY_IDS, ids).apply()
        rxBus.post(FavouritesCountUpdateEvent())
    }

    companion object {
        private const val PREFERENCES_NAME = "observed_ads_store"
        private const val KEY_IDS = "observed_ads_ids"

        @Volatile
        private var instance: ObservedAdsStore? = null

        @JvmStatic
        fun getInstance(context: Context): ObservedAdsStore =
            instance ?: synchronized(this) {
                instance ?: ObservedAdsStore(context.applicationContext).also { instance = it }
            }
    }
}
