/*
 * Specialises StatsFragment for a single ad. It builds criteria from the ad id and colours the
 * graphs. For active ads of users with a ranking, it puts an ad-ranking view at the top of the
 * stats layout. onCreate injects dependencies and creates the ranking view model. initView reads
 * the arguments and builds the view. onActivityCreated requests rankings. adRankingVm and adId
 * must therefore be set before later callbacks use them.
 */
package com.belvibex.verticals.cars.stats.ad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.miratra.color
import com.miratra.get
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.AdRankingViewBinding
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingViewModel
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import com.belvibex.verticals.cars.stats.common.view.StatsFragment
import com.belvibex.verticals.cars.stats.common.view.graphs.GraphViewFactory

import dagger.android.support.AndroidSupportInjection

class AdStatsFragment : StatsFragment() {

    companion object {
        const val AD_ID = "ad_id"
        const val AD_ACTIVE = "ad_active"
        const val AD_TITLE = "ad_title"

        /**
         * Only the id and the active flag go into the arguments; the host activity keeps the
         * title.
         */
        fun newInstance(adId: String, active: Boolean): AdStatsFragment {
            return AdStatsFragment().apply {
                arguments = Bundle().apply {
                    putString(AD_ID, adId)
                    putBoolean(AD_ACTIVE, active)
                }
            }
        }
    }

    private lateinit var adId: String
    private var isActive: Boolean = false

    private lateinit var adRankingVm: AdRankingViewModel

    /**
     * The view is inflated with attachToRoot false so the caller picks its position. Setting
     * lifecycleOwner lets binding expressions that read LiveData update with this fragment's
     * lifecycle.
     */
    private fun createAdRankingView(root: ViewGroup): View {
        val view = AdRankingViewBinding.inflate(
            LayoutInflater.from(context), root, false
        ).apply {
            lifecycleOwner = this@AdStatsFragment
            vm = adRankingVm
            adId = this@AdStatsFragment.adId
        }
        return view.root
    }

    private fun userHasRanking(): Boolean {
        return userManager.loggedInUserManager.hasRanking() || userManager.loggedInUserManager.hasRankingByPrice()
    }

    /**
     * Only the ad id and the dates go into the criteria; dealerId and phoneNumber are ignored
     * here.
     */
    override fun getCriteria(
        startDate: String,
        endDate: String,
        dealerId: String?,
        phoneNumber: PhoneNumber?
    ): StatsCriteria {
        return StatsCriteria.Builder()
            .setAdId(adId)
            .setStartDate(startDate)
            .setEndDate(endDate)
            .create()
    }

    override fun getGraphViewFactory(): GraphViewFactory {
        return GraphViewFactory().apply {
            // Index 0 gets the brand colour, and every other index gets dark slate blue.
            setColorFactory { graphIndex ->
                if (graphIndex == 0) {
                    this@AdStatsFragment.color(R.color.brand_color)
                } else {
                    this@AdStatsFragment.color(R.color.dark_slate_blue)
                }
            }
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both flags are assigned before super.initView runs, so they are already set during the
        // base call.
        showStatsOverview = true
        showStatsGraphs = true

        // Both arguments are read with !!. newInstance always supplies them, so only a fragment
        // created another way would throw here.
        adId = get<String>(AD_ID)!!
        isActive = get<Boolean>(AD_ACTIVE)!!
        val baseReturn = super.initView(inflater, container, savedInstanceState)

        // The ranking view goes in at index 0 of R.id.container, ahead of the base content.
        if (isActive && userHasRanking()) {
            baseReturn.findViewById<ViewGroup>(R.id.container).apply {
                addView(createAdRankingView(this), 0)
            }
        }

        return baseReturn
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rankings are requested for any active ad, even when userHasRanking is false and no
        // ranking view was added.
        if (isActive) {
            adRankingVm.getRankingsForAd(adId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that viewModelFactory is available for the ViewModelProvider
        // call below. The lateinit adRankingVm is later needed by initView, onActivityCreated and
        // trackPageView.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        adRankingVm = ViewModelProvider(this, viewModelFactory).get(AdRankingViewModel::class.java)
    }

    /**
     * Page-view tracking is handed to the ranking view model with this ad's id.
     */
    override fun trackPageView() {
        adRankingVm.trackPageView(adId)
    }
}
