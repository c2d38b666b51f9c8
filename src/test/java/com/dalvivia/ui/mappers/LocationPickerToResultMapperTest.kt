/*
 * Checks two plain mappings without Android. LocationPickerToResultMapper builds a result from the
 * region and city entries in a picker argument's node set. LocationErrorMessagesFactory attaches a
 * retry action only when it has an id.
 */
package com.dalvivia.ui.mappers

import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.navigation.LocationResultAccumulatorArg
import com.dalvivia.ui.domain.LocationErrorMessagesFactory
import com.dalvivia.ui.fragment.LocationContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LocationPickerToResultMapperTest {

    @Test
    fun theChosenRegionAndCityMakeTheResult() {
        // The argument's own name is empty, so the names in the result can only come from the node
        // entries.
        val arg = LocationPickerArg(
            id = "city-1",
            name = "",
            type = LocationPickerType.CITY,
            node = setOf(
                LocationResultAccumulatorArg("reg-7", "Mazowieckie", "", LocationPickerType.REGION),
                LocationResultAccumulatorArg("city-1", "Warszawa", "Warszawa, Mazowieckie", LocationPickerType.CITY),
            ),
        )

        val result = LocationPickerToResultMapper().map(arg)

        // The region id comes from the REGION entry, the city name from the CITY entry, and
        // fullLocation from the CITY entry's third value. With no district entry, the district id
        // is the empty string.
        assertEquals("reg-7", result.regionId)
        assertEquals("Warszawa", result.cityName)
        assertEquals("", result.districtId)
        assertEquals("Warszawa, Mazowieckie", result.fullLocation)
    }

    @Test
    fun onlyErrorsWithAnIdCanBeRetried() {
        val factory = LocationErrorMessagesFactory()

        // The cast fails unless the error's dataModel is a LocationTypeArgument, which carries the
        // same id and type for a retry.
        val retry = factory.onError("reg-7", LocationPickerType.REGION).dataModel as LocationContract.Action.LocationTypeArgument
        assertEquals("reg-7", retry.locationPickerArg.id)
        assertEquals(LocationPickerType.REGION, retry.locationPickerArg.type)
        // Without an id, the error carries no action.
        assertNull(factory.onInvalidId().dataModel)
    }
}
