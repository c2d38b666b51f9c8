/*
 * Declares a preferences DataStore, named by the constant below, as a module-internal Context
 * extension.
 */
package com.belvibex.verticals.cars.favourites.di.modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val OBSERVED_ADS_PREFERENCES_NAME = "observed_ads_preferences"

/**
 * The preferencesDataStore delegate holds one instance per file name for the whole process.
 */
internal val Context.observedDataStore: DataStore<Preferences> by preferencesDataStore(name = OBSERVED_ADS_PREFERENCES_NAME)
