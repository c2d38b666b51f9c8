/*
 * Pairs an advert's price and currency with three offer threshold amounts, held as BigDecimal, in
 * a Parcelable form Android can pass between components.
 */
package com.belvibex.messaging.offerfeedback

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class OfferFeedbackBoundaries(
    val advertPrice: BigDecimal,
    val advertCurrency: String,
    val boundaries: Boundaries
): Parcelable {

    @Parcelize
    data class Boundaries (
        val minimumOffer: BigDecimal,
        val badOffer: BigDecimal,
        val goodOffer: BigDecimal
    ): Parcelable
}
