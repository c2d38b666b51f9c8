/*
 * Loads, by advert id, the boundaries that offers are rated against, wrapped in AsyncValue.
 */
package com.belvibex.messaging.offerfeedback.repository

import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.utils.udf.AsyncValue

interface OfferFeedbackRepository {
    suspend fun getOfferFeedbackBoundaries(adId: String): AsyncValue<OfferFeedbackBoundaries>
}
