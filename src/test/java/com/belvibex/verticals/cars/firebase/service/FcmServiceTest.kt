/*
 * Starts the app with RunningApp and builds FcmService through Robolectric, then calls onNewToken
 * and onMessageReceived directly. It checks that the token is kept by Plush, that the token
 * reaches the backend asynchronously, and that one message posts exactly one notification whose
 * title comes from the message's "title" data entry.
 */
package com.belvibex.verticals.cars.firebase.service

import android.app.NotificationManager
import backend.idleUntil
import com.belvibex.verticals.cars.application.RunningApp
import com.google.firebase.messaging.RemoteMessage
import com.solrarel.plush.Plush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The app's push service: a new token is kept and registered with the backend; a received push is shown. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FcmServiceTest {

    @Test
    fun newTokenIsKeptAndRegisteredAndAReceivedPushIsShown() {
        RunningApp.start()
        // create() runs the service's onCreate before the callbacks below are used.
        val service = Robolectric.buildService(FcmService::class.java).create().get()

        service.onNewToken("token-1")
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setMessageId("m1")
                .addData("title", "New offer")
                .addData("message", "A car you follow is cheaper")
                .build()
        )

        // The token can be read back right away, but the backend registration below only arrives
        // later.
        assertEquals("token-1", Plush.getFcmToken())
        idleUntil { "token-1" in RunningApp.backend.data.pushTokens }
        assertTrue("token-1" in RunningApp.backend.data.pushTokens)
        // The shadow NotificationManager lists every posted notification, and one message must
        // post exactly one.
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("New offer", shadowOf(posted[0]).contentTitle)
    }
}
