/*
 * Defines the effects of the make-offer screen, where Close carries the offered amount and the
 * offer feedback.
 */
package com.belvibex.messaging.ui.conversation.offer

import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.utils.udf.BaseEffect

import java.math.BigDecimal

sealed class MakeOfferEffect : BaseEffect.Effect() {
    data class Close(val offer: BigDecimal, val offerFeedback: OfferFeedback) : MakeOfferEffect()
}
