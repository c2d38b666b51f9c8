package com.belvibex.verticals.cars.firebase.view.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.belvibex.verticals.cars.deeplinks.view.activities.DeepLinkingActivity
import com.belvibex.verticals.cars.firebase.view.FcmTrackers.FcmType

/**
 * The screen a tapped legacy push opens: an external url in the browser, a site url inside the app
 * (its deep-link screen takes the link), and the app's start screen when there is no url.
 */
class FcmIntentBuilder private constructor(
    private val fcmType: FcmType,
    private val context: Context,
    private val url: String
) {

    fun build(): Intent {
        if (url.isEmpty()) {
            return context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (fcmType != FcmType.ExternalUrl) {
            intent.setClass(context, DeepLinkingActivity::class.java)
        }
        return intent
    }

    companion object {
        @JvmStatic
        fun create(fcmType: FcmType, context: Context, url: String): FcmIntentBuilder =
            FcmIntentBuilder(fcmType, context, url)
    }
}
