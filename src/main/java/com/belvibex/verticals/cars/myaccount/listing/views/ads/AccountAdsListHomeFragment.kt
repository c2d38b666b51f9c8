/*
 * Embeds the list of active ads inside another screen, always showing the Active type under the
 * active-ads title with a black toolbar title.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.base.fragments.SinglePaneFragment
import com.belvibex.verticals.cars.R

class AccountAdsListHomeFragment : SinglePaneFragment<AccountAdsListFragment>() {

    override fun getPageTitle(): String = getString(R.string.myolx_active)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleTextColor(Color.BLACK)
        applyNoElevation()
    }

    override fun createFragment(): AccountAdsListFragment {
        return AccountAdsListFragment.create(MyAdsListResponse.Type.Active)
    }

    override fun hasToolbar(): Boolean = true

    /**
     * Back navigation and elevation are both turned off, in line with the applyNoElevation call in
     * onViewCreated.
     */
    override val canGoBack: Boolean
        get() = false

    override val hasElevation: Boolean
        get() = false
}
