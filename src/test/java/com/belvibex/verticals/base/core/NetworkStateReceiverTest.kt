package com.belvibex.verticals.base.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStateReceiverTest {

    @Suppress("DEPRECATION")
    @Test
    fun listenersHearOnlyOfALostConnection() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var lost = 0
        val listener = object : NetworkStateReceiverListener {
            override fun networkUnavailable() { lost++ }
        }
        NetworkStateReceiver.addListener(listener)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The receiver is the manifest's: the system's connectivity broadcast reaches it.
        val broadcast = { noConnectivity: Boolean ->
            context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", noConnectivity))
            shadowOf(Looper.getMainLooper()).idle()
        }

        broadcast(false)
        broadcast(true)
        NetworkStateReceiver.removeListener(listener)
        broadcast(true)

        assertEquals(1, lost)
    }
}
