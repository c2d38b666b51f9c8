package com.belvibex.verticals.cars.firebase.view

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.belrivio.NotificationPendingFlags
import com.belvibex.verticals.base.data.Notification.NotificationData
import com.belvibex.verticals.cars.firebase.view.FcmTrackers.FcmType
import com.belvibex.verticals.cars.firebase.view.activities.NotificationEntryPointActivity
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

/**
 * Turns the data of a legacy push into its type, its channel and the intent its tap opens.
 */
object NotificationIntentHelper {

    /** The channel every legacy push is posted to. */
    const val CHANNEL_ID = "fcm_default"

    /** The broadcast a dismissed legacy push sends, with its type name in the "fcmType" extra. */
    const val NOTIFICATION_DELETED_ACTION = "NOTIFICATION_DELETED"

    /** A lead is an answer in a conversation about the user's ad, so it carries the conversation header. */
    @JvmStatic
    fun isNotificationLead(data: NotificationData?): Boolean = !data?.headerId.isNullOrEmpty()

    /**
     * Call-tracking pushes carry no notification data and open the app. The others open their
     * (external) url, a relative url on the site's domain; without one there is nothing to open and
     * the pending intent is null.
     */
    @JvmStatic
    fun buildContentIntent(
        context: Context,
        httpConfig: HttpConfig,
        data: NotificationData?
    ): Triple<FcmType, String, PendingIntent?> {
        val type = when {
            data == null -> FcmType.CallTracking
            isNotificationLead(data) -> FcmType.Lead
            !data.externalUrl.isNullOrEmpty() -> FcmType.ExternalUrl
            !data.url.isNullOrEmpty() -> FcmType.Url
            else -> FcmType.Unknown
        }
        val url = when (type) {
            FcmType.CallTracking -> ""
            FcmType.ExternalUrl -> data?.externalUrl
            else -> data?.url?.takeIf { it.isNotEmpty() }?.let { absoluteUrl(httpConfig, it) }
        } ?: return Triple(type, CHANNEL_ID, null)
        val intent = NotificationEntryPointActivity.createIntent(context, url, type)
        val pendingIntent = PendingIntent.getActivity(context, (type.name + url).hashCode(), intent, NotificationPendingFlags.updateFlags)
        return Triple(type, CHANNEL_ID, pendingIntent)
    }

    @JvmStatic
    fun createDeleteIntent(fcmType: FcmType, context: Context): PendingIntent {
        val intent = Intent(NOTIFICATION_DELETED_ACTION)
            .setPackage(context.packageName)
            .putExtra("fcmType", fcmType.name)
        return PendingIntent.getBroadcast(context, fcmType.ordinal, intent, NotificationPendingFlags.updateFlags)
    }

    private fun absoluteUrl(httpConfig: HttpConfig, url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url
        else httpConfig.domain.trimEnd('/') + "/" + url.trimStart('/')
}
