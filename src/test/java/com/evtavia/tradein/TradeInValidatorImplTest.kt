/*
 * Checks TradeInValidatorImpl on a VIN field. A short VIN gives an error message, a 17-character
 * one gives none, and an empty optional one gives none.
 */
package com.evtavia.tradein

import androidx.test.core.app.ApplicationProvider
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFields
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TradeInValidatorImplTest {

    /**
     * The validator gets the application context, which holds the resources for its messages.
     */
    private val validator = TradeInValidatorImpl(ApplicationProvider.getApplicationContext())

    /**
     * Builds an optional, enabled free-text VIN field holding the given text.
     */
    private fun vin(text: String) = TradeInFieldDefinition(
        TradeInFields.VIN, "VIN", TradeInFieldDefinition.Type.FreeText(text), isMandatory = false, isEnabled = true,
    )

    @Test
    fun aVinMustHaveSeventeenCharactersWhileAnEmptyOptionalOneIsValid() {
        // "WAUZZZ8K" has 8 characters, so the validator returns an error with this message.
        assertEquals("A VIN has 17 characters", validator.validate(vin("WAUZZZ8K"))?.message)
        assertNull(validator.validate(vin("WAUZZZ8K9BA012345")))
        // An empty VIN passes because the field is not mandatory.
        assertNull(validator.validate(vin("")))
    }
}
