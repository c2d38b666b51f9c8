/*
 * Starts the ad-confirmation activity for the ad id and alog held in the link data given at
 * construction.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import com.belvibex.verticals.base.activities.ConfirmAdActivity
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataAdIdAlog
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

/** Opens the confirmation of the linked ad; without an ad id nothing opens. */
class AdConfirmRedirection(private val data: DeepLinkingDataAdIdAlog?) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        // this.data means the constructor's link data, which the parameter named data shadows
        // here; a missing id returns before anything starts.
        val adId = this.data?.adId ?: return
        ConfirmAdActivity.startActivity(activity, adId, this.data.alog)
    }
}
