/*
 * Writes an ad's secondary price line, built from its small label and net price, into an optional
 * TextView. The view is hidden when both values are null or empty, or when no text remains after
 * processing.
 */
package com.belvibex.verticals.cars.ad.detail.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.R

class AdDetailsHolderV2AdditionalPrice(
    private val priceAdditionalInfo: TextView?,
    private val context: Context?
) {
    /**
     * Resolved once on first use, and falls back to the literal "Net:" when no Context was given.
     */
    private val netTranslation: String by lazy {
        context?.getString(R.string.net_price_listing) ?: "Net:"
    }

    fun renderAdditionalPrice(ad: Ad) {
        val labelSmallEmpty = ad.labelSmall.isNullOrEmpty()
        val netPriceEmpty = ad.netPrice.isNullOrEmpty()
        // Returning here skips the text update, so the hidden view keeps whatever text it had
        // before.
        if (labelSmallEmpty && netPriceEmpty) {
            priceAdditionalInfo?.visibility = View.GONE
            return
        }

        priceAdditionalInfo?.visibility = View.VISIBLE

        var additionalInfo = ""

        if (ad.labelSmall.isNullOrEmpty().not()) {
            additionalInfo = ad.labelSmall ?: ""
            // Only the first line of the label is shown
            if (additionalInfo.contains("\n")) {
                additionalInfo = additionalInfo.substring(0, additionalInfo.indexOf("\n"))
            }
        }

        ad.netPrice?.let {
            if (it.isNotEmpty()) {
                // Net price goes before the label, e.g. net "1000" and label "Promo" give "Net:
                // 1000 • Promo"; with no label it is just "Net: 1000".
                additionalInfo = if (additionalInfo.isNotEmpty()) "$netTranslation $it \u2022 $additionalInfo" else "$netTranslation $it"
            }
        }

        // Text can still be empty with a label present: for example, label "\nPromo" is cut to ""
        // at index 0, and with no net price the view is then hidden after all.
        if (additionalInfo.isNotEmpty()) {
            priceAdditionalInfo?.text = additionalInfo
        } else {
            priceAdditionalInfo?.visibility = View.GONE
        }
    }
}
