/*
 * Picks PendingIntent flags, adding FLAG_IMMUTABLE only from API 23 (M) onward, since that flag
 * does not exist below it.
 */
package com.belrivio

import android.app.PendingIntent
import android.os.Build

object NotificationPendingFlags {
    /**
     * Each lazy value runs its SDK check once, on first read, and keeps the result.
     */
    val updateFlags: Int by lazy { if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE }
    val cancelFlags: Int by lazy { if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT else PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE }
}
