/*
 * Sends an answers deep link to the main activity with the messages screen opened, and reads
 * neither httpConfig nor the redirect data.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity

import com.belvibex.verticals.base.activities.MainActivity
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

class MyAnswersRedirection : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        MainActivity.startMainActivityWithMessagesActivity(activity)
    }
}
