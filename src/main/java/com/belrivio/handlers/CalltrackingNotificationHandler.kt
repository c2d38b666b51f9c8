/*
 * Turns a call-tracking push into a notification. The JSON in the bundle's "message" string is
 * read with Jackson into a Notification that wraps CallTrackingData. That payload is handed to a
 * GaugeNotificationBuilder, and the content intent comes from NotificationIntentHelper. A missing
 * message, bad JSON, a null wrapper or a missing PendingIntent all yield null instead of a
 * notification.
 */
package com.belrivio.handlers

import android.app.Notification
import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.base.data.Notification.CallTrackingData
import com.belvibex.verticals.cars.firebase.view.NotificationIntentHelper
import com.belvibex.verticals.cars.firebase.view.builders.GaugeNotificationBuilder
import com.belvibex.verticals.cars.firebase.view.builders.NotificationBuilder
import com.belvibex.verticals.cars.firebase.view.builders.NotificationBuilderData
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.solrarel.plush.model.PushExtras
import com.belviria.domain.TrackingService
import java.io.IOException

@Deprecated("This handler is for legacy pushes and should not be changed")
class CalltrackingNotificationHandler(
    tracker: TrackingService,
    private val context: Context,
    private val httpConfig: HttpConfig,
) : TrackableNotificationHandler(tracker) {

    /**
     * A missing or non-string "user_id" is sent as an empty string, so the map always has exactly
     * this one key.
     */
    override fun getTrackProperties(pushExtras: PushExtras): Map<String, String> {
        return mapOf(
            "user_id" to (pushExtras.pushBundle.get("user_id") as? String ?: "")
        )
    }

    private fun createNotification(
        context: Context,
        httpConfig: HttpConfig,
        notificationBuilderData: NotificationBuilderData,
        notificationBuilder: NotificationBuilder
    ): Notification? {
        // The helper returns a triple whose PendingIntent may be null, and a null one drops the
        // push.
        val (action, id, pendingIntent) = NotificationIntentHelper.buildContentIntent(context, httpConfig, notificationBuilderData.data)

        return if (pendingIntent == null) null else notificationBuilder.buildNotification(action, id, notificationBuilderData, pendingIntent)
    }

    override fun createNotification(notification: Notification, pushExtras: PushExtras): Notification? {
        val message = pushExtras.pushBundle.get("message") as? String ?: return null

        // The anonymous subclass keeps the full generic type at runtime, so Jackson can bind
        // CallTrackingData inside the wrapper.
        val referenceCallTracking = object : TypeReference<com.belvibex.verticals.base.data.Notification<CallTrackingData?>?>() {}
        val notificationData: com.belvibex.verticals.base.data.Notification<CallTrackingData?>? = try {
            ObjectMapper().readValue<com.belvibex.verticals.base.data.Notification<CallTrackingData?>?>(message, referenceCallTracking)
        } catch (e: IOException) {
            Logger.logException(e)
            e.printStackTrace()
            null
        }

        notificationData?.let {
            // The call-tracking payload is passed as ranking, and every other builder field takes
            // its constructor default.
            val notificationBuilderData = NotificationBuilderData(ranking = it.data)
            val generalNotificationBuilder = GaugeNotificationBuilder(context)
            return createNotification(context, httpConfig, notificationBuilderData, generalNotificationBuilder)
        }

        return null
    }
}
