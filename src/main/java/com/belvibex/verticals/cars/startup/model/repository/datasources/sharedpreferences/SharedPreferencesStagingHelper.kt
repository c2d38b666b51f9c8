/*
 * Persists staging settings (an enabled flag, a staging user agent and the last one used) in one
 * named preferences store, reached in two ways. Instance methods implement StagingHelper on top of
 * an operations object taken from CarsSharedPreferences. Companion functions reach a store with
 * the same name through SharedPreferencesOperations.getInstance and need only a Context. Both
 * paths use the same key constants, and every getter falls back to an empty string or false.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences

import android.content.Context

import com.belvibex.infrastructure.StagingHelper
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences

class SharedPreferencesStagingHelper(
    val carsSharedPreferences: CarsSharedPreferences
)  : StagingHelper {

    /**
     * Resolved on first use rather than at construction, then reused for every later get and put;
     * lazy's default mode synchronizes that first lookup across threads.
     */
    private val sharedPreferencesStagingHelper by lazy {
        carsSharedPreferences
            .getSharedPreferencesOperations(SHARED_PREFERENCES_STAGING_HELPER)
    }

    /**
     * Reads the value under the last-used key, passing an empty string as the fallback for when
     * nothing has been stored.
     */
    override fun getLastUsedStagingUserAgent(): String =
        sharedPreferencesStagingHelper.get(SHARED_PREFERENCES_KEY_LAST_STAGING_DOMAIN_SET_BY_INITIALIZER,"")

    override fun getStagingEnabled() =
        sharedPreferencesStagingHelper.get(SHARED_PREFERENCES_KEY_STAGING_ENABLED,false)

    override fun getStagingUserAgent(): String =
        sharedPreferencesStagingHelper.get(SHARED_PREFERENCES_KEY_STAGING_USER_AGENT,"")

    /**
     * Each put replaces the previous value under its key; the last-used and current user agents
     * sit under different keys, so writing one leaves the other untouched.
     */
    override fun setLastUsedStagingUserAgent(lastUsedStagingEndpoint: String) {
        sharedPreferencesStagingHelper
            .put(SHARED_PREFERENCES_KEY_LAST_STAGING_DOMAIN_SET_BY_INITIALIZER, lastUsedStagingEndpoint)
    }

    override fun setStagingEnabled(isStagingEnabled: Boolean) {
        sharedPreferencesStagingHelper
            .put(SHARED_PREFERENCES_KEY_STAGING_ENABLED, isStagingEnabled)
    }

    override fun setStagingUserAgent(stagingEndpoint: String) {
        sharedPreferencesStagingHelper
            .put(SHARED_PREFERENCES_KEY_STAGING_USER_AGENT, stagingEndpoint)
    }

    companion object {
        /**
         * Store name shared by the lazy instance store and the companion helpers.
         */
        private const val SHARED_PREFERENCES_STAGING_HELPER = "SharedPreferencesStagingHelper"

        // keys
        private const val SHARED_PREFERENCES_KEY_LAST_STAGING_DOMAIN_SET_BY_INITIALIZER =
            "LastStagingUserAgentSetByInitializer"
        private const val SHARED_PREFERENCES_KEY_STAGING_ENABLED = "StagingEnabled"
        private const val SHARED_PREFERENCES_KEY_STAGING_USER_AGENT = "StagingUserAgent"

        /**
         * Looks the store up afresh on every call, so each companion function holds no state and
         * only needs a Context.
         */
        private fun sharedPreferencesOperationsLegacy(context: Context): com.belvibex.verticals.base.helpers.SharedPreferencesOperations =
            com.belvibex.verticals.base.helpers.SharedPreferencesOperations.getInstance(context, SHARED_PREFERENCES_STAGING_HELPER)

        fun getLastUsedStagingUserAgent(context: Context) =
            sharedPreferencesOperationsLegacy(context)
                .getString(SHARED_PREFERENCES_KEY_LAST_STAGING_DOMAIN_SET_BY_INITIALIZER,"")

        fun getStagingUserAgent(context: Context) =
            sharedPreferencesOperationsLegacy(context).
                getString(SHARED_PREFERENCES_KEY_STAGING_USER_AGENT, "")

        fun isStagingEnabled(context: Context) =
            sharedPreferencesOperationsLegacy(context)
                .getBoolean(SHARED_PREFERENCES_KEY_STAGING_ENABLED, false)

        /**
         * Companion counterparts of the instance setters, writing through storeValue under the
         * same keys.
         */
        fun setLastUsedStagingUserAgent(context: Context, lastUsedStagingEndpoint: String) {
            sharedPreferencesOperationsLegacy(context)
                .storeValue(SHARED_PREFERENCES_KEY_LAST_STAGING_DOMAIN_SET_BY_INITIALIZER, lastUsedStagingEndpoint)
        }

        fun setStagingEnabled(context: Context, isStagingEnabled: Boolean) {
            sharedPreferencesOperationsLegacy(context)
                .storeValue(SHARED_PREFERENCES_KEY_STAGING_ENABLED, isStagingEnabled)
        }

        fun setStagingUserAgent(context: Context, stagingEndpoint: String) {
            sharedPreferencesOperationsLegacy(context)
                .storeValue(SHARED_PREFERENCES_KEY_STAGING_USER_AGENT, stagingEndpoint)
        }
    }
}
