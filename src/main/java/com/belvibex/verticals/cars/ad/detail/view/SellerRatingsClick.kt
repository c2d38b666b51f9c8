/*
 * Click handler that opens the seller ratings screen for one ad.
 */
package com.belvibex.verticals.cars.ad.detail.view

import android.app.Activity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.seller.ratings.AdDetailsRatingsActivity

internal class SellerRatingsClick(val activity: Activity, val ad: Ad) : () -> Unit {
    override fun invoke() {
        // It uses the ad given at construction, not one read at click time.
        AdDetailsRatingsActivity.start(activity, ad.numericUserId, ad.dealerLogo, ad.username)
    }
}
