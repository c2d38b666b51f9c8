/*
 * Handles new-chat-message pushes. shouldShowNotification lets a push through only when its
 * "user_id" matches the signed-in user, loading the session synchronously if needed, and tracks
 * "push_show" when it passes. createNotification sends the notification to the conversation screen
 * behind a synthetic back stack. The navigation experiment chooses which home activity sits at the
 * bottom of that stack.
 */
package com.belrivio.handlers

import android.app.Notification
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.common.InfrastructureProvider
import com.belvibex.infrastructure.Logger
import com.belvibex.messaging.ui.conversation.ConversationActivity
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.base.utils.util.Log
import com.daltatix.BottomNavMainActivity
import com.daltatix.experimentation.NavigationExperiment
import com.daltatix.legacy.HomepageActivity
import com.solrarel.plush.model.PushExtras
import com.belrivio.NotificationPendingFlags
import com.belviria.domain.TrackingService
import kotlinx.coroutines.runBlocking

class ChatNewMessageNotificationHandler(
    private val tracker: TrackingService,
    private val context: Context,
    private val navigationExperiment: NavigationExperiment,
) : TrackableNotificationHandler(tracker) {

    override fun createNotification(
        notification: Notification,
        pushExtras: PushExtras
    ): Notification {
        // The conversation id is null when the key is absent or not a String, and it is passed on
        // unchanged.
        val intent = ConversationActivity.getIntent(context, pushExtras.pushBundle.get("conversation_id") as? String)
        val taskBuilder = TaskStackBuilder.create(context)
        // The stack is built in this order: the home activity's parents, the home activity itself,
        // then the conversation intent with its declared parents.
        notification.contentIntent = (if (navigationExperiment.isOn()) {
            taskBuilder.addParentStack(BottomNavMainActivity::class.java)
                .addNextIntent(Intent(context, BottomNavMainActivity::class.java))
        } else {
            taskBuilder.addParentStack(HomepageActivity::class.java)
                .addNextIntent(Intent(context, HomepageActivity::class.java))
        })
            .addNextIntentWithParentStack(intent)
            .getPendingIntent(0, NotificationPendingFlags.updateFlags)
        return notification
    }

    override fun getTrackProperties(pushExtras: PushExtras): Map<String, String> {
        val userId: String = pushExtras.pushBundle.get("user_id") as? String ?: ""
        val conversationId: String = pushExtras.pushBundle.get("conversation_id") as? String ?: ""
        val messagingId: String = pushExtras.pushBundle.get("messaging_id") as? String ?: ""
        // The bundle key "advert_id" is reported under the name "ad_id".
        val adId: String = pushExtras.pushBundle.get("advert_id") as? String ?: ""
        return mapOf("user_id" to userId, "conversation_id" to conversationId, "messaging_id" to messagingId, "ad_id" to adId)
    }

    override fun shouldShowNotification(pushExtras: PushExtras): Boolean {
        val userId: String? = pushExtras.pushBundle.get("user_id") as? String
        val actionKey: String? = pushExtras.pushBundle.get("actionKey") as? String
        // A push with no user id is never shown and is logged as an exception, with actionKey
        // included for context.
        if (userId == null) {
            Log.d(TAG, "User id not found")
            Logger.logException(RuntimeException("User id is required for type: $actionKey"))
            return false
        }
        val session = InfrastructureProvider.session
        val currentUser = session.getCurrentUser()
        val showNotification = if (currentUser != null) {
            currentUser.id == userId
        } else {
            // The session may not be loaded yet, so initialise it before comparing users
            runBlocking {
                session.init()
                val user = session.getCurrentUser()
                user?.id == userId
            }
        }
        if (showNotification) {
            tracker.track(TrackerInfo("push_show", extra = getTrackProperties(pushExtras)))
        }
        return showNotification
    }

    companion object {
        private const val TAG = "ChatNewMessageNotification"
    }
}
