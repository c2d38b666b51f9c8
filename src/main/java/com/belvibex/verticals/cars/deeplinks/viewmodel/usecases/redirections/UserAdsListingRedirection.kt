/*
 * Opens the dealer page on its ads tab for the user id carried by the deep link.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity

import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataUserAd
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

class UserAdsListingRedirection(val data: DeepLinkingDataUserAd?) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        this.data?.let {
            val dealerId = it.userId ?: return
            // The id is parsed as a decimal Int, so a non-numeric or out-of-range value throws
            // NumberFormatException here. A null userId has already returned without navigating.
            val userId = Integer.parseInt(dealerId)
            DealerPageActivity.Builder.create(activity)
                .setNumericUserId(userId)
                .setPageToOpen(DealerPageActivity.PAGES.ADS.ordinal)
                .open()
        }
    }
}
