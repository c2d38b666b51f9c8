/*
 * Holds the offer amount and the offer feedback as a parcelable result of the make-offer bottom
 * sheet, with BUNDLE_KEY as its shared key.
 */
package com.belvibex.messaging.ui.conversation.offer

import android.os.Parcelable

import com.belvibex.messaging.offerfeedback.OfferFeedback

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class MakeOfferBottomSheetResult(val offer: BigDecimal, val offerFeedback: OfferFeedback) :
    Parcelable {
    companion object {
        const val BUNDLE_KEY = "MakeOfferBottomSheetResult"
    }
}
