package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

/** Opens the posting screen for a new ad, no category chosen yet. */
class PostAdRedirection : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        CarsPostAdActivity.start(activity, null, "deeplink")
    }
}
