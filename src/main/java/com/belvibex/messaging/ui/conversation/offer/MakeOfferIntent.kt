/*
 * User actions on the make-offer sheet: loading feedback boundaries for an advert, editing a
 * nullable offer amount, focus changes, and sending.
 */
package com.belvibex.messaging.ui.conversation.offer

import com.belvibex.messaging.utils.udf.BaseIntent
import java.math.BigDecimal

sealed class MakeOfferIntent : BaseIntent.Intent() {
    data class LoadOfferFeedbackBoundaries(val adId: String) : MakeOfferIntent()

    data class OfferTextChanged(val newOffer: BigDecimal?) : MakeOfferIntent()

    object OfferFieldGainedFocus : MakeOfferIntent()

    object OfferFieldLostFocus : MakeOfferIntent()

    object SendMessage : MakeOfferIntent()
}
