// Stand-in for the plush push SDK: creates channels, keeps the FCM token and renders a push as a
// notification (title, message; "basic" big-text style for every push style), which the handler registered
// for the push's action key (else channel) may veto or replace. The application
// context comes from PlushInitProvider or from any call that passes one.
package com.solrarel.plush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.push.handler.NotificationHandler

object Plush {
    const val DEFAULT_CHANNEL_ID = "plush_default"
    private const val PREFS = "plush"
    private const val TOKEN = "fcm_token"

    @Volatile
    private var appContext: Context? = null

    private val handlers = java.util.concurrent.ConcurrentHashMap<String, NotificationHandler>()

    /** The handler of the pushes whose action key (else channel id) is key. */
    @JvmStatic
    fun registerNotificationHandler(key: String, handler: NotificationHandler) {
        handlers[key] = handler
    }

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getFcmToken(): String =
        appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(TOKEN, null).orEmpty()

    @JvmStatic
    fun saveFcmToken(context: Context, token: String) {
        init(context)
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(TOKEN, token).apply()
    }

    @JvmStatic
    fun createNotificationChannel(context: Context, config: NotificationChannelConfig) {
        init(context)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(config.id, config.name, config.importance)
        channel.description = config.description
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    @JvmStatic
    fun handleFcmMessage(context: Context, bundle: Bundle) {
        init(context)
        showNotification(PushExtras(bundle))
    }

    /** Returns the id the notification was posted with, or null when nothing was shown. */
    @JvmStatic
    fun showNotification(extras: PushExtras): Int? {
        val context = appContext ?: return null
        val handler = (extras.actionKey ?: extras.channelId)?.let { handlers[it] }
        if (handler != null && !handler.shouldShowNotification(extras)) return null
        val title = extras.title
        val message = extras.message
        if (handler == null && title.isNullOrEmpty() && message.isNullOrEmpty()) return null
        val channelId = extras.channelId ?: DEFAULT_CHANNEL_ID
        val manager = context.getSystemService(NotificationManager::class.java) ?: return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            createNotificationChannel(context, NotificationChannelConfig(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val id = (extras.pushId ?: "$title$message").hashCode()
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            launch.putExtras(extras.pushBundle)
            builder.setContentIntent(
                PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return null
        val notification = builder.build().let { if (handler == null) it else handler.createNotification(it, extras) } ?: return null
        manager.notify(id, notification)
        return id
    }
}
