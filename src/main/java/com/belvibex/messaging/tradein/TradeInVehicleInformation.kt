/*
 * Carries a trade-in vehicle's details as an immutable Parcelable that can travel in Android
 * bundles. Plate, VIN, years, registration month and expected value may be null.
 */
package com.belvibex.messaging.tradein

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class TradeInVehicleInformation(
    val plate: String?,
    val vin: String?,
    val make: String,
    val model: String,
    val year: Int?,
    val registrationYear: Int?,
    val registrationMonth: String?,
    val fuelType: String,
    val mileage: Int,
    val expectedValue: ExpectedValue?
) : Parcelable {

    /**
     * Keeps the amount as BigDecimal, so it has no binary rounding. The currency is a separate
     * plain string.
     */
    @Parcelize
    data class ExpectedValue(
        val amount: BigDecimal,
        val currency: String
    ) : Parcelable
}
