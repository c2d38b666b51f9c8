/*
 * Drives one push through the push library to a TrackableNotificationHandler registered for the
 * push's channel. The handler is an anonymous subclass: its TrackingService appends to tracked,
 * getTrackProperties supplies the extras to track, and createNotification stamps a ticker text on
 * the notification. The test then reads both the tracked events and the notifications held by
 * Robolectric's NotificationManager shadow, so it shows that the handler tracks the show and also
 * shapes what is posted.
 */
package com.belrivio.handlers

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belviria.domain.TrackingService
import com.solrarel.plush.Plush
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.push.builder.DefaultPushBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackableNotificationHandlerTest {

    @Test
    fun pushOfTheHandlersChannelIsTrackedAsShownAndPostedAsTheHandlerShapesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tracked = mutableListOf<TrackerInfo>()
        val handler = object : TrackableNotificationHandler(object : TrackingService {
            override fun track(trackerInfo: TrackerInfo) { tracked.add(trackerInfo) }
        }) {
            override fun getTrackProperties(pushExtras: PushExtras) = mapOf("user_id" to "42")
            override fun createNotification(notification: Notification, pushExtras: PushExtras) =
                notification.apply { tickerText = "shaped" }
        }
        // The library is initialised with the application before the handler is registered and the
        // push is shown.
        Plush.init(app)
        Plush.registerNotificationHandler("reminders", handler)

        // The channelId matches the key "reminders" used at registration, and that is what routes
        // this push to the handler above.
        Plush.showNotification(DefaultPushBuilder("p1", "Title", "Text", channelId = "reminders").build())

        // Exactly one push_show event is tracked, and its extra is the map returned by
        // getTrackProperties.
        assertEquals(listOf(TrackerInfo("push_show", extra = mapOf("user_id" to "42"))), tracked)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("shaped"), posted.map { it.tickerText })
    }
}
