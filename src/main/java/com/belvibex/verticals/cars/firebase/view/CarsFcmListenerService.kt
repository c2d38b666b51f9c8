/*
 * This deprecated Firebase messaging service turns data messages into system notifications. For
 * each message it injects its dependencies and reads the JSON under the "message" key to get a
 * type. For call-tracking and URL types it parses the same JSON again into a typed Notification
 * and builds the notification with a gauge or general builder. NotificationIntentHelper supplies
 * the content intent, and NotificationTagAndIdHelper supplies the tag and id. Each shown
 * notification is tracked and registers a delete-action receiver, which tracks the dismissal and
 * then unregisters itself; new tokens go to FcmOperations.
 */
package com.belvibex.verticals.cars.firebase.view

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import com.auth.usecase.IsUserLoggedUseCase
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.belvibex.verticals.base.data.Notification.CallTrackingData
import com.belvibex.verticals.base.data.Notification.NotificationData
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.firebase.view.builders.GaugeNotificationBuilder
import com.belvibex.verticals.cars.firebase.view.builders.GeneralNotificationBuilder
import com.belvibex.verticals.cars.firebase.view.builders.NotificationBuilder
import com.belvibex.verticals.cars.firebase.view.builders.NotificationBuilderData
import com.belvibex.verticals.cars.firebase.viewmodel.core.FcmOperations
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.android.AndroidInjection

import java.io.IOException

import javax.inject.Inject

@Deprecated("")
class CarsFcmListenerService : FirebaseMessagingService() {

    @Inject
    lateinit var httpConfig: HttpConfig

    @Inject
    lateinit var carsTracker: CarsTracker

    @Inject
    lateinit var fcmOperations: FcmOperations

    @Inject
    lateinit var isUserLoggedUseCase: IsUserLoggedUseCase

    /**
     * The manager is looked up lazily, on the first notify call, rather than when the service
     * object is constructed.
     */
    private val notificationManager : NotificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val dismissNotificationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra falls back to "Unknown". valueOf throws IllegalArgumentException for
            // any name that is not a FcmType constant.
            val fcmTypeName = intent.getStringExtra("fcmType") ?: "Unknown"
            val fcmTypeEnum = FcmTrackers.FcmType.valueOf(fcmTypeName)
            FcmTrackers.trackNotificationDismiss(carsTracker, fcmTypeEnum)
            // The receiver removes itself after the first dismissal it handles, so the next
            // sendNotification has to register it again.
            unregisterDeleteBroadcastReceiver(this)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Injection runs on every message, before any lateinit field is read.
        AndroidInjection.inject(this)

        remoteMessage.from
        // An empty data map or a failed type lookup gives null, which ends handling without
        // posting anything.
        val type = getType(remoteMessage) ?: return
        when(type) {
            // The "message" JSON is parsed a second time, now with the full generic type; the
            // handlers ignore a null result.
            Type.CALL_TRACKING -> handleCallTracking(parse(remoteMessage,
                    object : TypeReference<com.belvibex.verticals.base.data.Notification<CallTrackingData>>() {}))
            Type.URL -> handleDefault(parse(remoteMessage,
                    object : TypeReference<com.belvibex.verticals.base.data.Notification<NotificationData>>() {}))
            else -> {
                //Currently not implemented
            }
        }
    }

    private fun getType(remoteMessage: RemoteMessage): Type? =
            getMessageData(remoteMessage)?.let { messageData ->
                getMessageType(messageData)
            }

    /**
     * An empty data map is reported as null so callers can skip it with a single ?.let.
     */
    private fun getMessageData(remoteMessage: RemoteMessage): Map<String, String>? = remoteMessage.data.let { messageData ->
            if (messageData.isEmpty()) {
                return null
            }
            return messageData
        }

    /**
     * The JSON is read as an untyped Notification only to get its type string. Any exception from
     * parsing or from Type.fromString becomes null.
     */
    private fun getMessageType(messageData: Map<String, String>): Type? =
            try { ObjectMapper().readValue(messageData[MESSAGE], com.belvibex.verticals.base.data.Notification::class.java).type.let{ type ->
                    return Type.fromString(type)
                }
            }
            catch (e: Exception){
                null
            }

    private fun handleDefault(messageData: com.belvibex.verticals.base.data.Notification<NotificationData>?) {
        messageData?.let{
            // Besides the Type check in onMessageReceived, the payload's own type string must
            // equal "url".
            if (!TextUtils.isEmpty(it.type) && it.type == "url" && notificationCanBeSentToThisUser(it.data)) {
                val notificationBuilderData =
                        NotificationBuilderData(it.alert, it.data)
                createAndSendNotification(notificationBuilderData, GeneralNotificationBuilder(applicationContext))
            }
        }
    }

    /**
     * This is true for non-lead data, or for lead data when the user is logged in. So a lead
     * notification for a logged-out user is dropped.
     */
    private fun notificationCanBeSentToThisUser(
            data: NotificationData
    ) = notificationIsNotLead(data) ||
            notificationIsLeadAndUserIsLogged(data)

    private fun notificationIsNotLead(data: NotificationData) = !NotificationIntentHelper.isNotificationLead(data)

    private fun notificationIsLeadAndUserIsLogged(data: NotificationData) = NotificationIntentHelper.isNotificationLead(data)
            && isUserLoggedUseCase()

    private fun handleCallTracking(messageData: com.belvibex.verticals.base.data.Notification<CallTrackingData>?){
        messageData?.let{
            // Call-tracking notifications pass no alert and no notification data, only the
            // CallTrackingData.
            createAndSendNotification(NotificationBuilderData(
                    null, null, it.data), GaugeNotificationBuilder(applicationContext))
        }
    }

    private fun createAndSendNotification(notificationBuilderData: NotificationBuilderData,
                                          notificationBuilder: NotificationBuilder) {
        // The helper returns the type, the action name and a nullable content intent, all built
        // from the notification data.
        val (type, actionName, intent) = NotificationIntentHelper.buildContentIntent(
                applicationContext,
                httpConfig,
                notificationBuilderData.data)

        // The show event is tracked before the intent check, so it is recorded even when no intent
        // is built and nothing gets posted.
        FcmTrackers.trackNotificationShow(carsTracker, type)
        intent?.let {
            val notification = notificationBuilder.buildNotification(type, actionName, notificationBuilderData, it)
            // The tag and id are derived from the data's headerId, which is null when the data
            // itself is null.
            val (tag, notificationId) = NotificationTagAndIdHelper.getNotificationTagAndId(notificationBuilderData.data?.headerId)
            sendNotification(notification, tag, notificationId)
        }
    }

    private fun <T> parse(remoteMessage: RemoteMessage, ref: TypeReference<T>): T? {
        getMessageData(remoteMessage)?.let {messageData ->
            return parseMessage(messageData, ref)
        }
        return null
    }

    /**
     * Only IOException is turned into null here; any other exception from readValue propagates to
     * the caller.
     */
    private fun <T> parseMessage(messageData: Map<String, String>, ref: TypeReference<T>): T? {
        try {
            return ObjectMapper().readValue(messageData[MESSAGE], ref)
        } catch (e: IOException) {

        }

        return null
    }

    override fun onNewToken(token: String) {
        AndroidInjection.inject(this)
        // Injection is needed here too, because fcmOperations is lateinit and this callback can
        // run without any message having arrived first.
        fcmOperations.registerTokenInCarsBackendIfCountryConfigAvailable(token)
    }

    private fun sendNotification(notification: Notification, notificationTag: String, notificationId: Int) {
        // The receiver is registered again for each notification shown, just before posting, so
        // that NOTIFICATION_DELETED_ACTION broadcasts are heard.
        registerReceiver(dismissNotificationBroadcastReceiver, IntentFilter(NOTIFICATION_DELETED_ACTION))
        notificationManager.notify(notificationTag, notificationId, notification)
    }

    private fun unregisterDeleteBroadcastReceiver(broadcastReceiver: BroadcastReceiver){
        // Unregistering a receiver that is not registered throws IllegalArgumentException. Both
        // onReceive and onDestroy call this method, so that exception is swallowed.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            //ignore broadcast manager exception unregistering the receiver two times
        }
    }

    override fun onDestroy() {
        // The dismiss receiver is removed when the service ends, even if onReceive already removed
        // it.
        unregisterDeleteBroadcastReceiver(dismissNotificationBroadcastReceiver)
        super.onDestroy()
    }

    companion object {
        private val TAG = CarsFcmListenerService::class.java.simpleName
        private const val MESSAGE = "message"
        const val NOTIFICATION_DELETED_ACTION = "NOTIFICATION_DELETED"

        /**
         * This exposes NotificationTagAndIdHelper.buildNotificationTagAndId through the service's
         * companion object.
         */
        fun buildNotificationTagAndIdJavaDelegator(conversationId: String) =
            NotificationTagAndIdHelper.buildNotificationTagAndId(conversationId)
    }
}
