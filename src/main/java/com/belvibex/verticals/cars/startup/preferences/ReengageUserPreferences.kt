package com.belvibex.verticals.cars.startup.preferences

import android.content.Context
import com.belvibex.verticals.base.data.ad.Ad

/**
 * What the re-engage push needs to know: when the user last opened the app, the last ad viewed,
 * and whether the push was already sent.
 */
class ReengageUserPreferences(context: Context) {

    data class AdKeys(val id: String, val url: String?)

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val isNotificationSent: Boolean
        get() = preferences.getBoolean(KEY_NOTIFICATION_SENT, false)

    /**
     * Milliseconds since the epoch; 0 when the app has not been opened with the experiment on.
     */
    val lastTimeUserOpenedApp: Long
        get() = preferences.getLong(KEY_LAST_TIME_OPENED, 0L)

    /**
     * The last ad the user looked at, or null if none was stored.
     */
    val adKeys: AdKeys?
        get() = preferences.getString(KEY_AD_ID, null)?.let { AdKeys(it, preferences.getString(KEY_AD_URL, null)) }

    fun saveLastTimeUserOpenedApp(timestamp: Long = System.currentTimeMillis()) {
        preferences.edit().putLong(KEY_LAST_TIME_OPENED, timestamp).apply()
    }

    fun saveUserNotificationSent() {
        preferences.edit().putBoolean(KEY_NOTIFICATION_SENT, true).apply()
    }

    fun saveAdKeys(ad: Ad) {
        preferences.edit().putString(KEY_AD_ID, ad.id).putString(KEY_AD_URL, ad.url).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "ReengageUserPreferences"
        const val KEY_NOTIFICATION_SENT = "NotificationSent"
        const val KEY_LAST_TIME_OPENED = "LastTimeUserOpenedApp"
        const val KEY_AD_ID = "LastAdId"
        const val KEY_AD_URL = "LastAdUrl"
    }
}
