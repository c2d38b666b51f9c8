/*
 * Handles URL pushes whose "message" bundle value is JSON for a Notification of NotificationData.
 * shouldShowNotification parses that JSON and applies the lead rule: non-lead pushes pass, while
 * lead pushes pass only when a user is logged in. It also tracks "push_show" for accepted pushes.
 * createNotification parses the same string again on its own and builds a
 * GeneralNotificationBuilder notification from the alert text and data. A missing message, a parse
 * failure or a null PendingIntent gives false or null.
 */
package com.belrivio.handlers

import android.app.Notification
import android.content.Context
import com.auth.usecase.IsUserLoggedUseCase
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.base.data.Notification.NotificationData
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.cars.firebase.view.NotificationIntentHelper
import com.belvibex.verticals.cars.firebase.view.builders.GeneralNotificationBuilder
import com.belvibex.verticals.cars.firebase.view.builders.NotificationBuilder
import com.belvibex.verticals.cars.firebase.view.builders.NotificationBuilderData
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.solrarel.plush.model.PushExtras
import com.belviria.domain.TrackingService
import java.io.IOException

@Deprecated("This handler is for legacy pushes and should not be changed")
class URLNotificationHandler(
    private val tracker: TrackingService,
    private val context: Context,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val httpConfig: HttpConfig,
) : TrackableNotificationHandler(tracker) {

    override fun getTrackProperties(pushExtras: PushExtras): Map<String, String> {
        // A missing or non-string "user_id" becomes an empty string.
        return mapOf("user_id" to (pushExtras.pushBundle.get("user_id") as? String ?: ""))
    }

    override fun shouldShowNotification(pushExtras: PushExtras): Boolean {
        val message = pushExtras.pushBundle.get("message") as? String
        // Without a message the push is rejected before any JSON is read.
        message ?: return false

        // Here the payload type is non-null NotificationData, unlike the nullable type used in
        // createNotification.
        val notificationReference = object : TypeReference<com.belvibex.verticals.base.data.Notification<NotificationData>?>() {}
        val notification: com.belvibex.verticals.base.data.Notification<NotificationData>? = try {
            ObjectMapper().readValue<com.belvibex.verticals.base.data.Notification<NotificationData>?>(message, notificationReference)
        } catch (e: IOException) {
            Logger.logException(e)
            e.printStackTrace()
            null
        }
        notification ?: return false

        val userCanSeeIt = notificationCanBeSentToThisUser(notification.data)

        if (userCanSeeIt) {
            tracker.track(TrackerInfo("push_show", extra = getTrackProperties(pushExtras)))
        }

        return userCanSeeIt
    }

    private fun notificationCanBeSentToThisUser(notificationData: NotificationData): Boolean {
        // Worked cases: a non-lead push gives true without checking login, a lead push with a
        // logged-in user gives true, and a lead push while logged out gives false.
        return notificationIsNotLead(notificationData) || notificationIsLeadAndUserIsLogged(notificationData)
    }

    private fun notificationIsLeadAndUserIsLogged(notificationData: NotificationData): Boolean {
        // Because && short-circuits, the login use case runs only for lead pushes.
        return NotificationIntentHelper.isNotificationLead(notificationData) && isUserLoggedUseCase()
    }

    private fun notificationIsNotLead(notificationData: NotificationData): Boolean {
        return !NotificationIntentHelper.isNotificationLead(notificationData)
    }

    private fun createNotification(
        context: Context,
        httpConfig: HttpConfig,
        notificationBuilderData: NotificationBuilderData,
        notificationBuilder: NotificationBuilder
    ): Notification? {
        val (action, id, pendingIntent) = NotificationIntentHelper.buildContentIntent(context, httpConfig, notificationBuilderData.data)
        // Without a PendingIntent no notification is produced and the builder is never called.
        if (pendingIntent == null) {
            return null
        } else {
            return notificationBuilder.buildNotification(action, id, notificationBuilderData, pendingIntent)
        }
    }

    override fun createNotification(notification: Notification, pushExtras: PushExtras): Notification? {
        val message = pushExtras.pushBundle.get("message") as? String ?: return null
        val generalReference = object : TypeReference<com.belvibex.verticals.base.data.Notification<NotificationData?>?>() {}
        val notificationData: com.belvibex.verticals.base.data.Notification<NotificationData?>? = try {
            ObjectMapper().readValue<com.belvibex.verticals.base.data.Notification<NotificationData?>?>(message, generalReference)
        } catch (e: IOException) {
            Logger.logException(e)
            e.printStackTrace()
            null
        }

        notificationData?.let {
            // The parsed alert becomes the message body, and the data goes on to the
            // content-intent lookup.
            val notificationBuilderData = NotificationBuilderData(messageBody = it.alert, data = it.data)
            val generalNotificationBuilder = GeneralNotificationBuilder(context)
            return createNotification(context, httpConfig, notificationBuilderData, generalNotificationBuilder)
        }

        return null
    }
}
