/*
 * Checks that PlushFcm.onMessageReceived turns an incoming push data map into a posted
 * notification. The message handler is called directly with the application context, and what it
 * posted is read back through Robolectric's shadow of the same NotificationManager. Robolectric
 * sets up a fresh application for each test, so no notifications carry over between tests.
 */
package com.solrarel.plush

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.solrarel.plush.fcm.PlushFcm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlushFcmMessageListenerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is the manager of the same application context that is passed to onMessageReceived, so
     * its shadow sees what the handler posts.
     */
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun anIncomingPushIsShownAsANotificationOnItsChannel() {
        // The arguments are the context, the push data map, and the message id "m-1".
        PlushFcm.onMessageReceived(
            app,
            mutableMapOf("push_id" to "42", "title" to "Price drop", "message" to "An ad you follow is cheaper", "channel_id" to "saved_search"),
            "m-1",
        )

        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // The title and text are read from the standard NotificationCompat extras keys, filled
        // from the "title" and "message" fields.
        assertEquals("Price drop", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("An ad you follow is cheaper", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The channel must be the one named in the push's "channel_id" field.
        assertEquals("saved_search", notification.channelId)
    }

    @Test
    fun aPushWithoutTextShowsNothing() {
        // The map has a push id but no title, message or channel, and the message id is null; the
        // expected result is that nothing is posted.
        PlushFcm.onMessageReceived(app, mutableMapOf("push_id" to "43"), null)

        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
