package com.belvibex.verticals.cars.webviews.provider

import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.UserAgent
import javax.inject.Inject

/**
 * The headers every page load of the in-app web view carries: the app's "Agent" header, so the
 * site knows the app (and, with staging switched on, the staging agent).
 */
class WebViewHeadersProvider @Inject constructor(
    private val httpConfig: HttpConfig
) {

    fun getCustomHeaders(): Map<String, String> =
        UserAgent.getUserAgentMap(httpConfig.context, httpConfig.stagingConfig)
}
