/*
 * Checks that location parameters written through LocationCache make isLocationDataRestored report
 * true while the static loaded-from-file flag is null. The flag is shared static state, so the
 * test clears it before writing and forgetFlag clears it after every test, which keeps the result
 * independent of test order.
 */
package com.belvibex.verticals.base.helpers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.base.data.fields.LocationParameters
import com.belvibex.verticals.base.data.fields.ParameterField
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationCacheTest {

    /**
     * Runs after each test so that a flag set by one test cannot change the outcome of the next.
     */
    @After
    fun forgetFlag() {
        LocationCache.locationParamsLoadedFromFile = null
    }

    /** With the loaded-from-file flag unset, location data written to app storage counts as restored. */
    @Test
    fun writtenLocationDataCountsAsRestored() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        LocationCache.locationParamsLoadedFromFile = null
        LocationCache.writeLocationData(context, LocationParameters(ParameterField("city_id", "City", null),
            ParameterField("district_id", "District", null), ParameterField("region_id", "Region", null),
            ParameterField("dist", "Distance", null)))

        assertTrue(LocationCache.isLocationDataRestored(context))
    }
}
