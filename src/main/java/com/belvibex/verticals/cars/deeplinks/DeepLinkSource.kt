package com.belvibex.verticals.cars.deeplinks

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Where a link that opened the app came from: the referrer the system reports for the activity.
 */
object DeepLinkSource {

    private const val APP_SCHEME = "android-app"
    const val PLATFORM_APP = "app"
    const val PLATFORM_WEB = "web"
    const val PLATFORM_UNKNOWN = "unknown"

    /** The referrer as a string (android-app://package or a web address); null when none is known. */
    @JvmStatic
    fun getReferrer(activity: Activity): String? = ActivityCompat.getReferrer(activity)?.toString()

    /** "app" when another app sent the link, "web" when a web page did, else "unknown". */
    @JvmStatic
    fun findPlatform(activity: Activity): String = when (ActivityCompat.getReferrer(activity)?.scheme) {
        APP_SCHEME -> PLATFORM_APP
        "http", "https" -> PLATFORM_WEB
        else -> PLATFORM_UNKNOWN
    }
}
