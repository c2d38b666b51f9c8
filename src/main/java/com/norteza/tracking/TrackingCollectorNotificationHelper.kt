/*
 * Posts tracking events as conversation notifications that can open TrackingCollectorActivity as a
 * bubble. Call setUpNotificationChannels first: it creates the high-importance channel and pushes
 * the long-lived shortcut that notifications reference through shortcut and locus ids. Each
 * showNotification relabels that same shortcut with the event name, then posts a messaging-style
 * notification whose single message comes from the shared collector person. Every event reuses one
 * notification id, so a newer event replaces the older one.
 */
package com.norteza.tracking

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.LocusIdCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.solrarel.plush.NotificationChannelConfig
import com.solrarel.plush.Plush
import pl.otomoto.R

/**
 * Helper class to create and update notifications for event of type [DevTrackerInfo].
 * Only supports Android R and above.
 */
@RequiresApi(Build.VERSION_CODES.R)
internal class TrackingCollectorNotificationHelper(private val context: Context) {

    /**
     * Nullable lookup; every use goes through ?. so the calls silently do nothing when the service
     * is missing.
     */
    private val notificationManager =
        ContextCompat.getSystemService(context, NotificationManager::class.java)
    /**
     * Built once and shared by the shortcut and as the sender of each message, so both point to
     * the same conversation identity.
     */
    private val trackingCollectorPerson by lazy {
        Person.Builder()
            .setName("Tracking Collector")
            .setImportant(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "tracking_collector"
        private const val SHORTCUT_ID = "tracking_collector_id"
        private const val REQUEST_CONTENT = 1
        private const val REQUEST_BUBBLE = 2
    }

    private fun dismissNotification(id: Long) {
        // Narrows to Int because cancel takes an Int id; Long values outside the Int range wrap
        // around.
        notificationManager?.cancel(id.toInt())
    }

    fun setUpNotificationChannels() {
        Plush.createNotificationChannel(
            context,
            NotificationChannelConfig(
                CHANNEL_ID,
                "Tracking Collector",
                NotificationManager.IMPORTANCE_HIGH,
                "Tracking Collector events",
            ),
        )
        // Null pushes the shortcut with the placeholder label, so it exists before any
        // notification refers to it.
        updateShortcuts(null)
    }

    private fun updateShortcuts(event: DevTrackerInfo?) {
        val icon = IconCompat.createWithResource(context, R.mipmap.ic_launcher)

        // Reusing SHORTCUT_ID means each push replaces the same dynamic shortcut instead of adding
        // another.
        val shortcutBuilder = ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
            .setLocusId(LocusIdCompat(SHORTCUT_ID))
            .setShortLabel(event?.eventName ?: "New Event")
            .setIcon(icon)
            .setLongLived(true)
            .setCategories(setOf("com.example.android.bubbles.category.TEXT_SHARE_TARGET"))
            .setIntent(Intent(Intent.ACTION_VIEW))
            .setPerson(trackingCollectorPerson)

        val shortcut = shortcutBuilder.build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
    }

    fun showNotification(event: DevTrackerInfo) {
        // Runs before notify so the shortcut already has this event's name when the notification
        // links to it.
        updateShortcuts(event)

        val icon = IconCompat.createWithResource(context, R.mipmap.ic_launcher)
        val you = Person.Builder().setName("You").build()
        val trackingCollectorPerson = trackingCollectorPerson
        // FLAG_UPDATE_CURRENT with request code 2 makes repeat calls update one PendingIntent
        // rather than create new ones.
        val bubbleIntent = PendingIntent.getActivity(
            context,
            REQUEST_BUBBLE,
            Intent(context, TrackingCollectorActivity::class.java).setAction(Intent.ACTION_VIEW),
            flagUpdateCurrent(true),
        )

        val messagingStyle = NotificationCompat.MessagingStyle(you).apply<NotificationCompat.MessagingStyle> {
            addMessage(
                NotificationCompat.MessagingStyle.Message(
                    event.eventName,
                    event.dateTimeLong,
                    trackingCollectorPerson,
                ),
            )
        }

        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setBubbleMetadata(
                NotificationCompat.BubbleMetadata.Builder(bubbleIntent, icon)
                    .setSuppressNotification(false)
                    .build(),
            )
            .setContentTitle(event.eventName)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setOnlyAlertOnce(true).setShortcutId(SHORTCUT_ID)
            .setLocusId(LocusIdCompat(SHORTCUT_ID))
            .addPerson(trackingCollectorPerson)
            .setShowWhen(true)
            .setStyle(messagingStyle)
            .setWhen(event.dateTimeLong)
            .setOnlyAlertOnce(true)

        // Fixed id 1: each call overwrites the previous event's notification, and setOnlyAlertOnce
        // stops these updates from alerting again.
        notificationManager?.notify(
            1,
            notificationBuilder.build(),
        )
    }

    /**
     * Example: mutable=true gives UPDATE_CURRENT or MUTABLE on API 31 and just UPDATE_CURRENT on
     * API 30; mutable=false always adds IMMUTABLE.
     */
    private fun flagUpdateCurrent(mutable: Boolean): Int {
        return if (mutable) {
            // Only use PendingIntent#FLAG_MUTABLE if on S+, otherwise FLAG_UPDATE_CURRENT alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        } else {
            // No mutation allowed, so explicitly request immutable PendingIntent
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
    }
}
