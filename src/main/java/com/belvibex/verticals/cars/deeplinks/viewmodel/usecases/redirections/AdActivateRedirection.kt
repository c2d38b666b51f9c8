/*
 * A deep-link redirection that passes the ad id from its i2 payload to MyAdDetailsActivity, with
 * DeepLinkingType.AD_ACTIVATE as the action to take on the ad.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import com.belvibex.verticals.base.activities.myadslists.MyAdDetailsActivity
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataAdIdAlog
import com.belvibex.verticals.cars.deeplinks.viewmodel.entities.DeepLinkingType
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

/** Opens the user's linked ad with its activation; without an ad id nothing opens. */
class AdActivateRedirection(private val data: DeepLinkingDataAdIdAlog?) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        // this.data is the payload given at construction. The redirect parameter named data is a
        // different wrapper, hence the qualifier.
        val adId = this.data?.adId ?: return
        MyAdDetailsActivity.startMyAdDetailsActivityWithAction(activity, adId, DeepLinkingType.AD_ACTIVATE)
    }
}
