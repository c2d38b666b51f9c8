/*
 * One Robolectric test that starts the map screen through its own startActivity from a host
 * activity, builds the screen from the intent that the host recorded, recreates it and expects it
 * not to finish.
 */
package com.belvibex.verticals.cars.ad.map.view.activities

import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.application.RunningApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The seller's location: the map screen opened for an ad with coordinates keeps that ad when it is recreated. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CarsMapViewModelActivityTest {

    /**
     * Every controller built is added here, so teardown covers both the host and the map screen.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // Reversed order tears down the map screen before the host that started it.
        screens.reversed().forEach { it.pause().stop().destroy() }
    }

    @Test
    fun theMapOfAnAdWithCoordinatesStaysOpenWhenRecreated() {
        RunningApp.start()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        // Under Robolectric this only records the intent on the host's shadow; the screen itself
        // is built from that intent on the next line.
        CarsMapViewModelActivity.startActivity(host, Ad(id = "6100000001", title = "Audi A4", userId = "2001", numericUserId = "2001", mapLat = 52.23f, mapLon = 21.01f))
        val map = Robolectric.buildActivity(CarsMapViewModelActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().also { screens += it }

        // Recreation rebuilds the activity from saved state, which is where losing the ad would
        // make the screen finish.
        map.recreate()

        assertFalse(map.get().isFinishing)
    }
}
