/*
 * Sends the link to the home screen through the injected HomepageEntryPoint.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint

/** Opens the home screen. */
class MainRedirection(private val homepageEntryPoint: HomepageEntryPoint) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        // The entry point is invoked like a function with the current activity.
        homepageEntryPoint(activity)
    }
}
