package com.belvibex.verticals.base.services

import android.content.Context
import android.content.Intent
import com.belvibex.verticals.cars.application.InjectApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The observe-ad requests and their result broadcasts ("com.belvibex.verticals.base.ad_observed_changed"
 * and "..._error"). Each broadcast names, in its "origin" extra, the control that asked for the
 * change, so every screen can tell its own requests from others'.
 */
object ObserveAdIntentService {

    enum class ObservedAdRequestOrigin {
        RotatingAdIcon
    }

    /**
     * Adds the ad to the favourites when it is not observed yet, else removes it, through the
     * favourite use cases; then broadcasts the new state, or the error.
     */
    @JvmStatic
    fun requestObservedChange(context: Context, adId: String, isObserved: Boolean, undo: Boolean, origin: ObservedAdRequestOrigin) {
        val appContext = context.applicationContext
        val graph = InjectApplication.get().appComponent
        CoroutineScope(Dispatchers.IO).launch {
            val result = Intent().setPackage(appContext.packageName)
                .putExtra("origin", origin.name)
                .putExtra("changed_ad_id", adId)
                .putExtra("undo_action", undo)
            try {
                val changed = if (isObserved) graph.provideRemoveFavouriteUseCase()(adId)
                else graph.provideFavouriteUseCase().addFavouriteAd(adId)
                check(changed) { "favourite not changed" }
                result.setAction("com.belvibex.verticals.base.ad_observed_changed").putExtra("isAddedToObserved", !isObserved)
            } catch (e: Exception) {
                result.setAction("com.belvibex.verticals.base.ad_observed_changed_error")
                    .putExtra("exception", e).putExtra("error_message", e.message)
            }
            appContext.sendBroadcast(result)
        }
    }
}
