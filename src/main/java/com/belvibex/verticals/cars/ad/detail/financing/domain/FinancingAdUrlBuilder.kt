/*
 * Appends the chosen loan amount, loan period, the ad's id and a fixed "android" origin to a
 * financing page address as query parameters, through Android's Uri builder so the values are
 * encoded.
 */
package com.belvibex.verticals.cars.ad.detail.financing.domain

import android.net.Uri
import com.belvibex.verticals.base.data.ad.Ad
import javax.inject.Inject

/**
 * Adds the chosen loan and the ad to a financing page address.
 */
class FinancingAdUrlBuilder @Inject constructor() {

    /**
     * Query parameters already in the address are kept, and the new ones go after them; for
     * example "…/calc?x=1" becomes
     * "…/calc?x=1&loanAmount=…&loanPeriod=…&advertId=…&origin=android".
     */
    fun applyQueries(url: String, loanAmount: String, loanPeriod: String, ad: Ad): String =
        Uri.parse(url).buildUpon()
            .appendQueryParameter("loanAmount", loanAmount)
            .appendQueryParameter("loanPeriod", loanPeriod)
            .appendQueryParameter("advertId", ad.id)
            .appendQueryParameter("origin", ORIGIN)
            .build()
            .toString()

    /**
     * Takes the same inputs as applyQueries and adds the same values, under the names amount,
     * period, ad_id and utm_source.
     */
    fun applyQueriesAutovit(url: String, loanAmount: String, loanPeriod: String, ad: Ad): String =
        Uri.parse(url).buildUpon()
            .appendQueryParameter("amount", loanAmount)
            .appendQueryParameter("period", loanPeriod)
            .appendQueryParameter("ad_id", ad.id)
            .appendQueryParameter("utm_source", ORIGIN)
            .build()
            .toString()

    private companion object {
        const val ORIGIN = "android"
    }
}
