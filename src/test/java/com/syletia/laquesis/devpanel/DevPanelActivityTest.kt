/*
 * Checks, under Robolectric, that opening the developer panel through Laquesis resolves to
 * DevPanelActivity, and that destroying that activity sends exactly one local broadcast carrying
 * the unregister message. A receiver registered on LocalBroadcastManager for DEV_PANEL_ACTION
 * collects every message extra, so the final list shows both which messages went out and how many.
 * Laquesis.init must run before startDevPanel, and tearDown clears the shared instance so the next
 * test starts without one.
 */
package com.syletia.laquesis.devpanel

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import com.syletia.laquesis.main.LaquesisConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevPanelActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        // Laquesis keeps a static instance; nulling it here stops one test's setup from reaching
        // the next.
        Laquesis.instance = null
    }

    @Test
    fun startDevPanelOpensThePanelWhichReleasesLaquesisWhenClosed() {
        Laquesis.init(app, LaquesisConfig("pl", "cars", "3.180.0"))
        val messages = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                messages += intent.getStringExtra(LaquesisConstants.BROAD_CAST_MESSAGE)
            }
        }, IntentFilter(LaquesisConstants.DEV_PANEL_ACTION))

        val account = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(Laquesis.startDevPanel(account))
        val started = shadowOf(account).nextStartedActivity
        assertEquals(DevPanelActivity::class.java.name, app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)

        // setup() drives the panel through create, start and resume, then destroy() ends it; the
        // broadcast is only checked after that.
        Robolectric.buildActivity(DevPanelActivity::class.java, started).setup().destroy()
        // Local broadcasts are delivered through the main looper, so idling it flushes any pending
        // message before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(LaquesisConstants.BROAD_CAST_UNREGISTER), messages)
    }
}
