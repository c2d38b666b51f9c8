/*
 * Checks single field definitions that FieldFactory returns by id, for a user whom the VIN
 * factory's lambda treats as not a dealer.
 */
package com.belviria.domain.strategies

import com.belviria.domain.Fields
import com.belviria.domain.factories.EngineCapacityFactoryImpl
import com.belviria.domain.factories.EnginePowerFactory
import com.belviria.domain.factories.MileageFactory
import com.belviria.domain.factories.VinFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FieldFactoryTest {

    private val factory = FieldFactory(
        VinFactory { false }, MileageFactory(), EnginePowerFactory(), EngineCapacityFactoryImpl()
    )

    @Test
    fun enginePowerIsTypedFreelyInKm() {
        val field = factory.get(Fields.ENGINE_POWER)!!
        assertEquals("freetext", field.type)
        assertEquals("KM", field.suffix)
    }

    @Test
    fun mileageFromTheFormIsRequired() {
        assertEquals(true, factory.get(Fields.MILEAGE)!!.isRequired)
    }

    @Test
    fun unknownIdGivesNoField() {
        // An id the factory does not know yields null rather than an exception.
        assertNull(factory.get("no_such_field"))
    }
}
