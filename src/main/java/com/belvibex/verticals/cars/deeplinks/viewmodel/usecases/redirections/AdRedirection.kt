/*
 * Routes an ad deep link: when ad URL data was supplied, it records the ad as the tracking target
 * and then hands off to the main activity with the URL data and redirect data. Otherwise it shows
 * a toast saying the ad was removed. The companion reads the ad URL extra back out of an intent.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import android.content.Intent

import com.belvibex.verticals.base.activities.MainActivity
import com.belvibex.verticals.base.data.deeplinking.DeepLinkTrackerTarget
import com.belvibex.verticals.base.data.deeplinking.tracking.RedirectionTracking
import com.belvibex.verticals.base.utils.util.ToastUtil
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataUrl
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

class AdRedirection(private val dataUrl: DeepLinkingDataUrl?) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        if (dataUrl != null) {
            // The tracking target is set before the main activity starts, so the tracker already
            // knows this redirection came from an ad.
            RedirectionTracking.setDeepLinkTrackerTarget(activity.applicationContext, DeepLinkTrackerTarget.Ad)
            MainActivity.startMainActivityAsProxyToAdDeepLinkWithAdHash(activity, dataUrl.urlData, data)
        } else {
            ToastUtil.show(activity, R.string.deeplinking_ad_removed)
        }
    }

    companion object {
        const val DEEP_LINKING_AD_URL = "adUrl"

        fun getDeepLinkAdUrl(intent: Intent): String {
            // Returns an empty string, not null, when the intent has no such extra.
            return intent.getStringExtra(DEEP_LINKING_AD_URL) ?: ""
        }
    }
}
