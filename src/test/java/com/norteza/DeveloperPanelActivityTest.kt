package com.norteza

import android.widget.CompoundButton
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The developer panel (J164) switches the staging hosts and the tracking collector, injected from the app's graph. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeveloperPanelActivityTest {

    /** The collector's switch lives in a process-wide store that outlasts this test's app; later tests expect it off. */
    @After
    fun switchOff() {
        ApplicationProvider.getApplicationContext<CarsApplication>().appComponent.trackingCollector().setChanges(false)
    }

    @Test
    fun theSwitchesTurnStagingAndTheTrackingCollectorOn() {
        val app = RunningApp.start() as CarsApplication
        val controller = Robolectric.buildActivity(DeveloperPanelActivity::class.java).setup()
        val panel = controller.get()
        assertFalse(app.appComponent.stagingHelper().stagingEnabled)
        assertFalse(app.appComponent.trackingCollector().isEnabled())

        panel.findViewById<CompoundButton>(R.id.developer_panel_staging).performClick()
        panel.findViewById<CompoundButton>(R.id.developer_panel_tracking).performClick()

        assertTrue(app.appComponent.stagingHelper().stagingEnabled)
        assertTrue(app.appComponent.trackingCollector().isEnabled())
        controller.pause().stop().destroy()
    }
}
