package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

/**
 * Opens the screen a translated link points at, from the activity that received the link.
 */
interface DeepLinkingRedirection {
    fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper)
}
