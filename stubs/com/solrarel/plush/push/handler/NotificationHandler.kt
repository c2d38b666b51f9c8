// Stand-in for the plush push SDK: the app's handler of one kind of push (Plush picks it by the
// push's action key, else by its channel). It may veto the push and shapes the notification shown.
package com.solrarel.plush.push.handler

import android.app.Notification
import com.solrarel.plush.model.PushExtras

interface NotificationHandler {
    fun shouldShowNotification(pushExtras: PushExtras): Boolean

    /** Returns the notification to post, or null to post nothing. */
    fun createNotification(notification: Notification, pushExtras: PushExtras): Notification?
}
