/*
 * Turns the text amounts read by GetOfferFeedbackBoundariesQuery into BigDecimal values for offer
 * feedback, or returns null when they cannot all be read.
 */
package com.belvibex.messaging.impl.offerfeedback.mapper

import com.belvibex.messaging.impl.offerfeedback.repository.GetOfferFeedbackBoundariesQuery
import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import javax.inject.Inject

class OfferFeedbackBoundariesMapper @Inject constructor() {

    /**
     * Null when the advert has no price or any boundary is missing or not a number.
     */
    fun toOfferFeedbackBoundaries(advert: GetOfferFeedbackBoundariesQuery.Advert?): OfferFeedbackBoundaries? {
        // toBigDecimalOrNull accepts plain decimal text such as "12500.50". Text such as "12,500"
        // does not parse and yields null.
        val price = advert?.priceValue?.toBigDecimalOrNull() ?: return null
        val boundaries = advert.boundaries ?: return null
        // Each ?: return inside the constructor arguments leaves the whole function, so no
        // half-filled boundaries are built. A missing currency code becomes an empty string and is
        // not a failure.
        return OfferFeedbackBoundaries(
            advertPrice = price,
            advertCurrency = advert.currencyCode.orEmpty(),
            boundaries = OfferFeedbackBoundaries.Boundaries(
                minimumOffer = boundaries.minimumOffer?.toBigDecimalOrNull() ?: return null,
                badOffer = boundaries.badOffer?.toBigDecimalOrNull() ?: return null,
                goodOffer = boundaries.goodOffer?.toBigDecimalOrNull() ?: return null,
            ),
        )
    }
}
