/*
 * Starts the ad-reactivation activity for the ad id and alog held in the link data given at
 * construction.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import com.belvibex.verticals.base.activities.ReactivateAdActivity
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataAdIdAlog
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

/** Opens the reactivation of the linked (removed) ad; without an ad id nothing opens. */
class AdReactivateRedirection(private val data: DeepLinkingDataAdIdAlog?) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        // The parameter named data shadows the property, so this.data is the link data; with no
        // link or no id the method returns early.
        val adId = this.data?.adId ?: return
        ReactivateAdActivity.startActivity(activity, adId, this.data.alog)
    }
}
