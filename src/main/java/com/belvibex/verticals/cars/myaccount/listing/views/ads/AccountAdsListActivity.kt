/*
 * Hosts an AccountAdsListFragment on a single-pane screen with a toolbar, and builds that fragment
 * for the ad type given by the launch intent. Dart fills adsType and titleRes from the intent's
 * extras in onCreate. createFragment and the page title then read those fields through overridable
 * getters, so a subclass can fix the type and title itself.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads

import android.graphics.Color
import android.os.Bundle
import com.f2prateek.dart.Dart
import com.f2prateek.dart.InjectExtra
import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.cars.R
import dagger.android.AndroidInjection

open class AccountAdsListActivity : SinglePaneActivity<AccountAdsListFragment>() {

    companion object {
        const val ARG_TYPE = "adsType"
    }

    @InjectExtra
    @JvmField
    var adsType: MyAdsListResponse.Type = MyAdsListResponse.Type.Active

    @InjectExtra
    @JvmField
    var titleRes: Int = -1

    override fun getPageTitle(): String = getString(toolbarTitleResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Extras are injected before super.onCreate, so the fields hold the intent's values rather
        // than their defaults by the time the base class runs.
        Dart.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setTitleTextColor(Color.BLACK)
    }

    override fun createFragment(): AccountAdsListFragment {
        return AccountAdsListFragment.create(getAdsType())
    }

    /** The list's ad type and title: the intent's extras here; a fixed list such as DraftAdsList overrides them. */
    protected open fun getAdsType(): MyAdsListResponse.Type = adsType

    protected open fun getTitleResource(): Int = titleRes


    /**
     * A titleRes of -1 means no title extra was given, so the title falls back to the active-ads
     * string; any other value is used as a string resource.
     */
    private val toolbarTitleResId: Int
        get() = if (getTitleResource() == -1) R.string.myolx_active else getTitleResource()

    override fun hasToolbar(): Boolean {
        return true
    }
}
