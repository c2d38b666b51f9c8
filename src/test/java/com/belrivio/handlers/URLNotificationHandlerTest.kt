/*
 * Feeds two FCM messages into FcmService, as a started CarsApplication wires it, and counts the
 * system notifications that result. Both messages use actionKey "url" and carry a JSON message
 * whose alert and data fields describe the push. The data differ: one holds a link to an ad, the
 * other a link with a header_id. Only the first is posted, and tapping it opens
 * NotificationEntryPointActivity.
 */
package com.belrivio.handlers

import android.app.NotificationManager
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.firebase.service.FcmService
import com.belvibex.verticals.cars.firebase.view.activities.NotificationEntryPointActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Per-type push handling as the app registers it at start: a site-link push is built by its handler to open
 * the notification entry screen; a lead push is held back while nobody is signed in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class URLNotificationHandlerTest {

    @Test
    fun aSiteLinkPushOpensTheEntryScreenAndALeadPushWaitsForSignIn() {
        val app = RunningApp.start() as CarsApplication
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // Sends one message through onMessageReceived. The id is used both as the message id and
        // inside the alert text, so the two pushes differ.
        val push = { id: String, data: String ->
            service.onMessageReceived(
                RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(id)
                    .addData("actionKey", "url").addData("title", "Cars")
                    .addData("message", """{"alert":"Price drop $id","data":$data}""")
                    .build()
            )
        }

        push("m1", """{"url":"/ad/6100000001"}""")
        push("m2", """{"url":"/konto/odpowiedzi","header_id":"77"}""")

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // The second push produces no notification, so only one is posted.
        assertEquals(1, posted.size)
        // savedIntent is the Intent wrapped in the notification's content PendingIntent, read
        // through its Robolectric shadow.
        val tap = shadowOf(posted.single().contentIntent).savedIntent
        assertEquals(NotificationEntryPointActivity::class.java.name, tap.component?.className)
    }
}
