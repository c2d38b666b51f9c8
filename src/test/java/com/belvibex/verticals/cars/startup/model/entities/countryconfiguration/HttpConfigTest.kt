/*
 * Checks that HttpConfig builds its base URL from the build's domain by default, and that it
 * switches its base URL, allowed domains and agent header once staging is turned on through
 * SharedPreferencesStagingHelper. The staging case uses a second HttpConfig built after both
 * preferences are written, rather than the first instance.
 */
package com.belvibex.verticals.cars.startup.model.entities.countryconfiguration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.cars.BuildConfig
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStagingHelper
import com.belvibex.verticals.cars.startup.viewmodel.entities.UserAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpConfigTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun productionHostsUnlessQaSwitchesToStaging() {
        // With no staging preference written yet, the base URL is BuildConfig.DOMAIN_URL followed
        // directly by "i2/".
        assertEquals(BuildConfig.DOMAIN_URL + "i2/", HttpConfig(context).baseUrl)

        // Both preferences go to the same context before the next HttpConfig is built; the agent
        // suffix is checked on the last line.
        SharedPreferencesStagingHelper.setStagingEnabled(context, true)
        SharedPreferencesStagingHelper.setStagingUserAgent(context, "qa-7")

        val staging = HttpConfig(context)
        assertEquals("https://staging.autoportal.example/i2/", staging.baseUrl)
        assertTrue(staging.allowedDomains.contains("staging.autoportal.example"))
        // The "Agent" entry must end with a space and then the staging agent; getValue throws when
        // the map has no "Agent" key, so a missing header also fails the test.
        assertTrue(UserAgent.getUserAgentMap(context, staging.stagingConfig).getValue("Agent").endsWith(" qa-7"))
    }
}
