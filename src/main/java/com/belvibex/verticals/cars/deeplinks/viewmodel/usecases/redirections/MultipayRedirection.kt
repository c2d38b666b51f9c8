/*
 * Opens the payment web view for a multipay deep link, passing the alog URL and the localized
 * highlight title.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity

import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingUrlAlog
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

class MultipayRedirection(private val deepLinkingUrlAlog: DeepLinkingUrlAlog?) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        // A null deepLinkingUrlAlog gives a null URL argument, and the call is made either way.
        PaymentWebViewActivity.startPaymentWebViewWithAlog(activity, deepLinkingUrlAlog?.url, activity.getString(R.string.ad_details_highlight))
    }
}
