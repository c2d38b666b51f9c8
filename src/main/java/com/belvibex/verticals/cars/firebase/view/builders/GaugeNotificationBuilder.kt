/*
 * Turns the ranking carried in a push's builder data into one Android notification. A missing
 * ranking still yields a notification, with an empty rating and all four counts at zero. Swiping
 * it away fires the delete intent for the given push type. Tapping it opens the caller's content
 * intent and removes it.
 */
package com.belvibex.verticals.cars.firebase.view.builders

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import androidx.core.app.NotificationCompat
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.firebase.view.FcmTrackers
import com.belvibex.verticals.cars.firebase.view.NotificationIntentHelper

/**
 * The call-tracking push: the rating as title, the call counts as text, and the tip below them when
 * the notification is expanded.
 */
class GaugeNotificationBuilder(val context: Context) : ContextWrapper(context), NotificationBuilder {
    override fun buildNotification(
        fcmType: FcmTrackers.FcmType,
        notificationChannel: String,
        notificationBuilderData: NotificationBuilderData,
        contentIntent: PendingIntent
    ): Notification {
        val ranking = notificationBuilderData.ranking
        // A null ranking or value formats as an empty string, not as "null".
        val title = context.getString(R.string.push_call_tracking_title, ranking?.value.orEmpty())
        val counts = context.getString(
            R.string.push_call_tracking_message,
            ranking?.receivedCalls ?: 0,
            ranking?.answeredCalls ?: 0,
            ranking?.missedCalls ?: 0,
            ranking?.rejectedCalls ?: 0
        )
        val tip = ranking?.tip.orEmpty()
        return NotificationCompat.Builder(context, notificationChannel)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(counts)
            .setStyle(NotificationCompat.BigTextStyle().bigText(if (tip.isEmpty()) counts else "$counts\n$tip"))
            .setAutoCancel(true)
            .setDeleteIntent(NotificationIntentHelper.createDeleteIntent(fcmType, context))
            .setContentIntent(contentIntent)
            .build()
    }
}
