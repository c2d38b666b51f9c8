/*
 * Drives FlagsAdapter by hand: it binds one flag row, flips its switch and checks the places the
 * change must reach. The override lands in the debug flag list of the Laquesis config, in the
 * flags DevPreferenceManager loads back and in DevPanelUtils.isDebugFlag, and a single flag-update
 * broadcast goes out. Laquesis and DevPreferenceManager must both be initialised first. The config
 * gets an empty debug flag list so the toggled flag is its only entry.
 */
package com.syletia.laquesis.devpanel.adapters

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.syletia.laquesis.devpanel.DevPanelUtils
import com.syletia.laquesis.devpanel.R
import com.syletia.laquesis.devpanel.data.DevPreferenceManager
import com.syletia.laquesis.domain.entities.Flag
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import com.syletia.laquesis.main.LaquesisConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlagsAdapterTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        Laquesis.instance = null
    }

    @Test
    fun togglingAFlagInTheDevPanelStoresAnOverrideAndNotifiesLaquesis() {
        Laquesis.init(app, LaquesisConfig("pl", "cars", "3.180.0").setDebugFlagList(ArrayList()))
        DevPreferenceManager.init(app)
        val messages = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                messages += intent.getStringExtra(LaquesisConstants.BROAD_CAST_MESSAGE)
            }
        }, IntentFilter(LaquesisConstants.DEV_PANEL_ACTION))

        // Wrapping the app in an AppCompat theme lets the row layout inflate its themed widgets.
        val context = ContextThemeWrapper(app, R.style.Theme_AppCompat_Light)
        val adapter = FlagsAdapter(context)
        adapter.setData(listOf(Flag("new_checkout", false)))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        // Before the toggle the flag is not yet an override.
        assertFalse(DevPanelUtils.isDebugFlag("new_checkout"))

        holder.enabledSwitch.isChecked = true
        // Idling the main looper delivers any broadcast the switch change queued.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(Laquesis.getConfig()!!.debugFlagList.single { it.name == "new_checkout" }.isEnabled)
        assertTrue(DevPreferenceManager.loadDebugFlags().single().isEnabled)
        // The upper-case name still matches, so the lookup ignores case for this name.
        assertTrue(DevPanelUtils.isDebugFlag("NEW_CHECKOUT"))
        assertEquals(listOf(LaquesisConstants.BROAD_CAST_FLAG_UPDATE), messages)
    }
}
