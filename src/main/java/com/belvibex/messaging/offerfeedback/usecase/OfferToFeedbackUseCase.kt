package com.belvibex.messaging.offerfeedback.usecase

import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.utils.udf.AsyncValue
import java.math.BigDecimal

interface OfferToFeedbackUseCase {
    /**
     * Rates the offer against the loaded boundaries; null while there is no offer or no boundaries.
     */
    operator fun invoke(offer: BigDecimal?, boundaries: AsyncValue<OfferFeedbackBoundaries>): OfferFeedback?
}
