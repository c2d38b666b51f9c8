/*
 * Fetches an advert's offer-feedback boundaries by asking OfferFeedbackRepository and returning
 * its AsyncValue unchanged.
 */
package com.belvibex.messaging.impl.offerfeedback.usecase

import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.offerfeedback.repository.OfferFeedbackRepository
import com.belvibex.messaging.offerfeedback.usecase.GetOfferFeedbackBoundariesUseCase
import com.belvibex.messaging.utils.udf.AsyncValue
import javax.inject.Inject

class GetOfferFeedbackBoundariesUseCaseImpl @Inject constructor(
    private val offerFeedbackRepository: OfferFeedbackRepository,
) : GetOfferFeedbackBoundariesUseCase {

    /**
     * OfferToFeedbackUseCaseImpl grades an offer only when this result is a Success.
     */
    override suspend fun invoke(adId: String): AsyncValue<OfferFeedbackBoundaries> =
        offerFeedbackRepository.getOfferFeedbackBoundaries(adId)
}
