/*
 * Grades an offer amount against the advert's boundaries and returns one of four feedback levels,
 * or null when there is nothing to grade against.
 */
package com.belvibex.messaging.impl.offerfeedback.usecase

import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.offerfeedback.usecase.OfferToFeedbackUseCase
import com.belvibex.messaging.utils.udf.AsyncValue
import java.math.BigDecimal
import javax.inject.Inject

class OfferToFeedbackUseCaseImpl @Inject constructor() : OfferToFeedbackUseCase {

    override fun invoke(offer: BigDecimal?, boundaries: AsyncValue<OfferFeedbackBoundaries>): OfferFeedback? {
        // There is no grade while the offer is null or while the boundaries are anything other
        // than Success.
        if (offer == null || boundaries !is AsyncValue.Success) return null
        val limits = boundaries.data.boundaries
        // The boundaries are checked from the highest down, and each bound is inclusive. With good
        // 10000, bad 9000 and minimum 8000, an offer of 9000 is GOOD, 8999 is LOW and 7999 is
        // BELOW_MINIMUM. BigDecimal comparison ignores scale, so 9000.00 also counts as GOOD.
        return when {
            offer >= limits.goodOffer -> OfferFeedback.VERY_GOOD
            offer >= limits.badOffer -> OfferFeedback.GOOD
            offer >= limits.minimumOffer -> OfferFeedback.LOW
            else -> OfferFeedback.BELOW_MINIMUM
        }
    }
}
