/*
 * Holds the favourite ad ids in a synchronized in-memory set and writes the whole set to the
 * observed-ads DataStore under one string-set key after each change. init fills the set from the
 * store, and reads reflect stored favourites only after it has run. Every change copies the set
 * under its lock and then writes the copy.
 */
package com.belvibex.verticals.cars.favourites.viewmodel.managers

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.belvibex.verticals.cars.favourites.di.modules.observedDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the ids of the user's favourite ads in memory, backed by the observed-ads DataStore.
 */
@Singleton
class ObservedAdsManager @Inject constructor(private val context: Context) {

    /**
     * The LinkedHashSet keeps insertion order and ignores duplicate ids; single calls lock on
     * their own, and multi-step changes lock explicitly.
     */
    private val observedIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /**
     * Loads the stored ids; blocks the calling thread, so call it off the main thread.
     */
    fun init() {
        // A missing key reads as an empty set.
        val stored = runBlocking { context.observedDataStore.data.first()[OBSERVED_ADS_KEY] }.orEmpty()
        synchronized(observedIds) {
            observedIds.clear()
            observedIds.addAll(stored)
        }
    }

    fun getCount(): Int = observedIds.size

    fun isObserved(adId: String): Boolean = observedIds.contains(adId)

    suspend fun add(adId: String) {
        observedIds.add(adId)
        persist()
    }

    suspend fun remove(adId: String) {
        observedIds.remove(adId)
        persist()
    }

    suspend fun replaceAll(adIds: Collection<String>) {
        synchronized(observedIds) {
            observedIds.clear()
            observedIds.addAll(adIds)
        }
        persist()
    }

    suspend fun clear() = replaceAll(emptyList())

    private suspend fun persist() {
        // Copying under the lock means the DataStore write never iterates the set while another
        // thread changes it.
        val ids = synchronized(observedIds) { observedIds.toSet() }
        context.observedDataStore.edit { it[OBSERVED_ADS_KEY] = ids }
    }

    private companion object {
        val OBSERVED_ADS_KEY = stringSetPreferencesKey("observed_ads_ids")
    }
}
