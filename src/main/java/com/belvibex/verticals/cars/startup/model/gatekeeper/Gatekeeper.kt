/*
 * Stores a shown flag for each hint in the Gatekeeper preference file, keyed by the enum
 * constant's name.
 */
package com.belvibex.verticals.cars.startup.model.gatekeeper

import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences
import com.belvibex.verticals.cars.startup.model.entities.GatekeeperFeature
import javax.inject.Inject

/**
 * Remembers which one-time hints the user has already seen.
 */
class Gatekeeper @Inject constructor(carsSharedPreferences: CarsSharedPreferences) {

    /**
     * Lazy, so the preference operations are fetched only on the first query or mark.
     */
    private val preferences by lazy { carsSharedPreferences.getSharedPreferencesOperations(PREFERENCES_NAME) }

    /**
     * A hint that was never marked reads as false; renaming an enum constant loses its stored
     * flag.
     */
    fun wasShown(feature: GatekeeperFeature): Boolean = preferences.get(feature.name, false)

    fun markShown(feature: GatekeeperFeature) {
        preferences.put(feature.name, true)
    }

    /**
     * Gives the same answer as wasShown, and consumeFeature likewise just calls markShown.
     */
    fun isFeatureConsumed(feature: GatekeeperFeature): Boolean = wasShown(feature)

    fun consumeFeature(feature: GatekeeperFeature) {
        markShown(feature)
    }

    private companion object {
        const val PREFERENCES_NAME = "Gatekeeper"
    }
}
