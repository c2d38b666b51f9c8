package com.belvibex.verticals.cars.firebase.service

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.solrarel.plush.Plush
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FcmServiceTest {

    @Test
    fun newTokenIsKeptAndAReceivedPushIsShown() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()

        service.onNewToken("token-1")
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setMessageId("m1")
                .addData("title", "New offer")
                .addData("message", "A car you follow is cheaper")
                .build()
        )

        assertEquals("token-1", Plush.getFcmToken())
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("New offer", shadowOf(posted[0]).contentTitle)
    }
}
