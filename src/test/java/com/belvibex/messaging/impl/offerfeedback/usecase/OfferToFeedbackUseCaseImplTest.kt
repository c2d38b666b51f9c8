/*
 * Rates an offer amount against price boundaries loaded for an advert, and gives no rating until
 * those boundaries have loaded.
 */
package com.belvibex.messaging.impl.offerfeedback.usecase

import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.utils.udf.AsyncValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class OfferToFeedbackUseCaseImplTest {

    private val useCase = OfferToFeedbackUseCaseImpl()
    /**
     * Boundaries for an advert priced at 50000: minimum 30000, bad 40000, good 45000.
     */
    private val boundaries = AsyncValue.Success(
        OfferFeedbackBoundaries(
            advertPrice = BigDecimal(50000),
            advertCurrency = "PLN",
            boundaries = OfferFeedbackBoundaries.Boundaries(
                minimumOffer = BigDecimal(30000),
                badOffer = BigDecimal(40000),
                goodOffer = BigDecimal(45000),
            ),
        ),
    )

    @Test
    fun ratesTheOfferAgainstTheBoundaries() {
        // The cases sit on the edges. Exactly 45000 is VERY_GOOD, and 42000, between bad and good,
        // is GOOD. Exactly the minimum 30000 is LOW, and 29999 is BELOW_MINIMUM. An amount equal
        // to a boundary therefore takes the higher rating.
        assertEquals(OfferFeedback.VERY_GOOD, useCase(BigDecimal(45000), boundaries))
        assertEquals(OfferFeedback.GOOD, useCase(BigDecimal(42000), boundaries))
        assertEquals(OfferFeedback.LOW, useCase(BigDecimal(30000), boundaries))
        assertEquals(OfferFeedback.BELOW_MINIMUM, useCase(BigDecimal(29999), boundaries))
    }

    @Test
    fun givesNoFeedbackWhileTheBoundariesLoad() {
        // While the boundaries are Loading the use case returns null instead of a rating.
        assertNull(useCase(BigDecimal(45000), AsyncValue.Loading))
    }
}
