/*
 * Groups seller, ad and top-level category identifiers in one value; touchPointPage defaults to
 * "ad_page".
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

data class PhoneSelectionCommonTrackingParams(
        val sellerId: String,
        val adId: String,
        val catL1Id: String,
        val catL1Name: String,
        val touchPointPage: String = "ad_page",
)
