package com.belvibex.verticals.cars.firebase.view.builders

import android.app.Notification
import android.app.PendingIntent
import com.belvibex.verticals.cars.firebase.view.FcmTrackers

/**
 * Builds the notification of one legacy push, posted on the given channel, opening contentIntent.
 */
interface NotificationBuilder {
    fun buildNotification(
        fcmType: FcmTrackers.FcmType,
        notificationChannel: String,
        notificationBuilderData: NotificationBuilderData,
        contentIntent: PendingIntent
    ): Notification
}
