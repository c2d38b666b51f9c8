/*
 * Initialises the Plush push library, creates three notification channels at default importance
 * and registers one handler per push key. Each handler gets the tracking service and context, plus
 * what it alone needs. The chat channel and handler share the key chat_new_message, and the
 * re-engage channel and handler share REENGAGE_INACTIVE_USERS' type string.
 */
package com.belrivio

import android.app.Application
import android.content.Context
import com.auth.usecase.IsUserLoggedUseCase
import com.belrivio.handlers.CalltrackingNotificationHandler
import com.belrivio.handlers.ChatNewMessageNotificationHandler
import com.belrivio.handlers.URLNotificationHandler
import com.belvibex.infrastructure.notifications.NotificationType
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.firebase.view.NotificationIntentHelper
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.workmanager.notifications.handlers.ReengageInactiveUsersHandler
import com.belviria.domain.TrackingService
import com.daltatix.experimentation.NavigationExperiment
import com.solrarel.plush.NotificationChannelConfig
import com.solrarel.plush.Plush

/**
 * Sets up pushes at app start: the notification channels, and the handler of each kind of push,
 * picked by the push's action key (the re-engage push made on the device, by its channel).
 */
class NotificationManager(
    private val context: Context,
    private val trackingService: TrackingService,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val httpConfig: HttpConfig,
    private val navigationExperiment: NavigationExperiment,
) {

    fun init(application: Application) {
        // The library is initialised before the channels and handlers that go through it.
        Plush.init(application)
        // The general channel's id comes from NotificationIntentHelper; the other two reuse their
        // push keys as channel ids.
        createChannel(application, NotificationIntentHelper.CHANNEL_ID, R.string.notification_channel_general)
        createChannel(application, CHAT_NEW_MESSAGE, R.string.notification_channel_messages)
        createChannel(application, NotificationType.REENGAGE_INACTIVE_USERS.type, R.string.notification_channel_reminders)

        // Only the URL handler is told whether the user is signed in and gets the HTTP config
        // together with it; call tracking gets no navigation experiment.
        Plush.registerNotificationHandler(URL, URLNotificationHandler(trackingService, context, isUserLoggedUseCase, httpConfig))
        Plush.registerNotificationHandler(CALL_TRACKING, CalltrackingNotificationHandler(trackingService, context, httpConfig))
        Plush.registerNotificationHandler(CHAT_NEW_MESSAGE, ChatNewMessageNotificationHandler(trackingService, context, navigationExperiment))
        Plush.registerNotificationHandler(
            NotificationType.REENGAGE_INACTIVE_USERS.type,
            ReengageInactiveUsersHandler(trackingService, context, navigationExperiment)
        )
    }

    /**
     * The name is a string resource resolved when the channel is created; every channel gets
     * IMPORTANCE_DEFAULT.
     */
    private fun createChannel(context: Context, id: String, name: Int) {
        Plush.createNotificationChannel(
            context,
            NotificationChannelConfig(id, context.getString(name), android.app.NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    companion object {
        /** Action keys of the pushes the backend sends. */
        const val URL = "url"
        const val CALL_TRACKING = "call_tracking"
        /**
         * Also the id of the messages channel.
         */
        const val CHAT_NEW_MESSAGE = "chat_new_message"
    }
}
