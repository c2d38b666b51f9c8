/*
 * Starts the ad-deactivation activity for the linked ad, passing the id, title and alog from the
 * link data given at construction.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import com.belvibex.verticals.base.activities.myadslists.DeactivateMyAdActivity
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingAdIdTitle
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

/** Opens the deactivation of the linked ad; without an ad id nothing opens. */
class DeactivateAdRedirection(private val data: DeepLinkingAdIdTitle?) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        // The parameter named data shadows the property, so this.data is the link; a null link or
        // null id returns before any start.
        val adId = this.data?.adId ?: return
        DeactivateMyAdActivity.startActivity(activity, adId, this.data.title, this.data.alog)
    }
}
