/*
 * State of the make-offer sheet. The advert is required, the offer and its feedback start as null,
 * and the feedback boundaries start Idle.
 */
package com.belvibex.messaging.ui.conversation.offer

import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.utils.udf.AsyncValue
import java.math.BigDecimal

data class MakeOfferState(
    val advert: AdvertUIData,
    val offer: BigDecimal? = null,
    val offerFeedback: OfferFeedback? = null,
    val offerFeedbackBoundaries: AsyncValue<OfferFeedbackBoundaries> = AsyncValue.Idle,
)
