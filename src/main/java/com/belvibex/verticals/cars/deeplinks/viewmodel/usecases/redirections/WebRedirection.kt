/*
 * Opens the stored URL in the generic web view activity with a null third argument. httpConfig and
 * the redirect data are unused.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity

import com.belvibex.verticals.base.activities.web.WebViewActivity
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

class WebRedirection(private var url: String) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        WebViewActivity.startWebViewActivity(activity, url, null)
    }

}
