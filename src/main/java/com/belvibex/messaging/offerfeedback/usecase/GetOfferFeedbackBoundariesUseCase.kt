/*
 * Loads one advert's offer feedback boundaries. It suspends and gives an AsyncValue result.
 */
package com.belvibex.messaging.offerfeedback.usecase

import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.utils.udf.AsyncValue

interface GetOfferFeedbackBoundariesUseCase {
    suspend operator fun invoke(adId: String): AsyncValue<OfferFeedbackBoundaries>
}
