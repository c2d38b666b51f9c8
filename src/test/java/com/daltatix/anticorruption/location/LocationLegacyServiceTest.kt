/*
 * Checks that LocationLegacyService keeps one location per category. Saved search parameters lose
 * their search[...] wrapping, and the make filter is dropped. A LocationResult then swaps the city
 * for a region but keeps the distance, and clearing the category leaves no location data.
 */
package com.daltatix.anticorruption.location

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvibex.infrastructure.KeyValueStorageFactory
import com.belvibex.verticals.base.data.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationLegacyServiceTest {

    private val service = LocationLegacyService(KeyValueStorageFactory.create(ApplicationProvider.getApplicationContext<Context>()))

    @Test
    fun keepsTheLocationOfASavedSearchPerCategory() {
        service.saveLocation("29", hashMapOf("search[city_id]" to "26", "search[dist]" to "25", "search[filter_enum_make]" to "audi"), "Poznań")

        // Only city_id and dist remain of the three parameters, and a category with nothing saved
        // gives an empty map, not null.
        assertEquals(mapOf("city_id" to "26", "dist" to "25", "location_name" to "Poznań"), service.findLocationMap("29"))
        assertEquals(emptyMap<String, String>(), service.findLocationMap("65"))

        service.saveLocation("29", LocationResult("Wielkopolskie", null, "1", null, null))
        assertEquals(mapOf("region_id" to "1", "dist" to "25", "location_name" to "Wielkopolskie"), service.findLocationMap("29"))

        service.clearLocation("29")
        assertNull(service.findLocationData("29"))
    }
}
