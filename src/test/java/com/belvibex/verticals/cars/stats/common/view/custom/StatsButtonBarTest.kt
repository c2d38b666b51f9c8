/*
 * Checks the stats period bar built on the application context. Its last-30-days button starts
 * active, a click on last-7-days moves the active state there, and the click listener hears a
 * click only when the click changes the period.
 */
package com.belvibex.verticals.cars.stats.common.view.custom

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.cars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatsButtonBarTest {

    private val bar = StatsButtonBar(ApplicationProvider.getApplicationContext())
    private val last7 = bar.findViewById<View>(R.id.last7days)
    private val last30 = bar.findViewById<View>(R.id.last30days)

    @Test
    fun switchesTheActivePeriodAndReportsOnlyRealChanges() {
        val clicked = mutableListOf<Int>()
        bar.buttonClickListener = View.OnClickListener { clicked.add(it.id) }
        assertTrue(last30.isActivated)

        // The second click lands on the button that is already active. The one-entry list at the
        // end shows that this repeat was not reported.
        last7.performClick()
        last7.performClick()

        assertTrue(last7.isActivated)
        assertFalse(last30.isActivated)
        assertEquals(listOf(R.id.last7days), clicked)
    }
}
