/*
 * Holds an advert's price as an exact decimal amount with a currency code, and is Parcelable for
 * passing between Android components.
 */
package com.belvibex.messaging.ad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

@Parcelize
data class AdvertPrice(
    val amount: BigDecimal,
    val currencyCode: String
) : Parcelable {

    private fun numberFormatter(): NumberFormat {
        return NumberFormat.getNumberInstance(Locale.getDefault())
    }

    /**
     * Formatted again on each read with the current default locale, so 1234.5 EUR reads "1,234.5
     * EUR" in US English.
     */
    val label: String
        get() = numberFormatter().format(amount) + " " + currencyCode
}
