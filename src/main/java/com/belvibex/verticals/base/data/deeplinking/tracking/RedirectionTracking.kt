package com.belvibex.verticals.base.data.deeplinking.tracking

import android.content.Context
import com.belvibex.verticals.base.data.deeplinking.DeepLinkTrackerTarget

/**
 * Remembers which screen the last deep link led to, so that screen's tracking can say it was
 * opened from a link.
 */
object RedirectionTracking {

    private const val PREFERENCES = "DeepLinkRedirection"
    private const val KEY_TARGET = "deepLinkTrackerTarget"

    @JvmStatic
    fun setDeepLinkTrackerTarget(context: Context, target: DeepLinkTrackerTarget) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_TARGET, target.name).apply()
    }
}
