/*
 * Starts the screens reachable from an ad in the account's list: ad detail, chat, market
 * comparison, deactivation, duplication, editing, stats and web pages. The fragment is held only
 * weakly, so each method first resolves the fragment or its context and does nothing once the
 * reference is gone. Chat and deactivation are launched from the fragment itself for a result,
 * while the other screens are started from its context.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads

import androidx.fragment.app.Fragment
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdActivity
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.myaccount.compareMarket.CompareMarketActivity
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.belvibex.verticals.cars.stats.ad.view.AdStatsActivity
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.evtavia.legacy.presentation.activities.ChatViewModelActivity
import com.net.ApiHelper
import com.belviria.presentation.navigation.PostActivityNavigation
import java.lang.ref.WeakReference

class AccountNavigationController(fragment: Fragment) {

    /**
     * A weak reference keeps this controller from holding a destroyed fragment in memory.
     */
    private val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    fun openAdPage(ad: MyAccountAd) {
        fragmentRef.get()?.context?.run {
            SingleAdActivity.startSingleAdActivity(this, ad.previewUrl, true)
        }
    }

    fun openChat(adId: String) {
        fragmentRef.get()?.run {
            ChatViewModelActivity.startForSingleAdForResult(this, adId)
        }
    }

    fun openCompareToMarket(ad: MyAccountAd) {
        fragmentRef.get()?.context?.run {
            CompareMarketActivity.start(this, ad.id)
        }
    }

    fun openDeactivate(adId: String) {
        fragmentRef.get()?.run {
            DeactivateAdActivity.startForResult(this, adId)
        }
    }

    fun openDuplicate(adId: String) {
        fragmentRef.get()?.context?.run {
            PostActivityNavigation(this).startForDuplicate(adId)
        }
    }

    fun openEdit(editUrl: String, adId: String? = null) {
        // The URL is built before the fragment is checked, so if the reference is gone the device
        // token is looked up with a null context and the result is then discarded.
        val url = ApiHelper.buildApiUriUponApiWithJson(editUrl, UserManager.getDeviceToken(fragmentRef.get()?.context))
        fragmentRef.get()?.context?.run {
            PostActivityNavigation(this).startForEdit(url, adId)
        }
    }

    fun openEditWebView(payUrl: String) {
        // Delegates to openWebView with an empty title, so an empty payUrl opens nothing.
        fragmentRef.get()?.run {
            openWebView(payUrl)
        }
    }

    fun openStats(adId: String, isActive: Boolean, adTitle: String) {
        fragmentRef.get()?.run {
            // Unlike the context-based methods above, this one needs the fragment to be attached,
            // because context!! throws when the fragment has none.
            AdStatsActivity.start(context!!, adId, isActive, adTitle)
        }
    }

    fun openWebView(payUrl: String, title: String = "") {
        // An empty URL is ignored. The title defaults to an empty string.
        if (payUrl.isNotEmpty()) {
            fragmentRef.get()?.run {
                MotorsWebViewActivity.start(context!!, payUrl, title)
            }
        }
    }
}
