/*
 * Builds the notification shown for an incoming push message. buildNotification reads the message
 * body and fetches an optional remote image on the calling thread. It picks a big-picture style
 * when the image loads and a big-text style otherwise. The result carries the app name as title
 * and the default notification sound. It is cancelled when tapped, and gets a delete intent made
 * for the given fcmType plus the caller's content intent.
 */
package com.belvibex.verticals.cars.firebase.view.builders

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.firebase.view.FcmTrackers
import com.belvibex.verticals.cars.firebase.view.NotificationIntentHelper
import com.squareup.picasso.Picasso

class GeneralNotificationBuilder(val context: Context): ContextWrapper(context),
    NotificationBuilder {
    override fun buildNotification(
        fcmType: FcmTrackers.FcmType,
        notificationChannel: String,
        notificationBuilderData: NotificationBuilderData,
        contentIntent: PendingIntent
    ): Notification {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The !! throws a NullPointerException when messageBody is null, so callers must always
        // supply a body.
        val messageBody = notificationBuilderData.messageBody!!

        val style = getNotificationImageStyle(messageBody, notificationBuilderData.data?.remoteImageUrl)

        return NotificationCompat.Builder(context, notificationChannel)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.resources.getString(R.string.app_name))
            .setContentText(notificationBuilderData.messageBody)
            .setStyle(style)
            .setSound(defaultSoundUri)
            .setAutoCancel(true)
            .setDeleteIntent(NotificationIntentHelper.createDeleteIntent(fcmType, context))
            .setContentIntent(contentIntent)
            .build()

    }

    private fun getNotificationImageStyle(
        messageBody: String,
        imageUrl: String?
    ): NotificationCompat.Style {
        // The download blocks the calling thread until it finishes or fails.
        val image = synchronouslyRetrieveNotificationImage(imageUrl)
        return if (image != null)
            NotificationCompat.BigPictureStyle()
                .run {
                    bigPicture(image)
                    // The same bitmap doubles as the large icon while the notification is
                    // expanded.
                    bigLargeIcon(image)
                    setBigContentTitle(context.resources.getString(R.string.app_name))
                    setSummaryText(messageBody)
                }
        else
            NotificationCompat.BigTextStyle()
                .bigText(messageBody)
    }

    private fun synchronouslyRetrieveNotificationImage(imageUrl: String?): Bitmap? {
        // A null URL skips the download entirely and falls through to return null.
        imageUrl?.let {
            try {
                return Picasso.get().load(it).get()
            } catch (e: Exception) {
                // Any failure is logged and swallowed, so the notification falls back to the
                // big-text style instead of failing to show.
                Log.w(TAG, "retrieveNotificationImage() - Picasso Exception on retrieving notification image.", e)
            }
        }
        return null
    }
    companion object {
        private val TAG: String = GeneralNotificationBuilder::class.java.simpleName
    }
}
