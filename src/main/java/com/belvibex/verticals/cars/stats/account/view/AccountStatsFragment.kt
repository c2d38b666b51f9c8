/*
 * Account-level StatsFragment: it builds criteria from a date range only, uses a new
 * GraphViewFactory, turns on both the overview and graph sections, obtains a StandsViewModel, and
 * tracks its page view as my_account_statistics.
 */
package com.belvibex.verticals.cars.stats.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider

import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import com.belvibex.verticals.cars.stats.common.view.StatsFragment
import com.belvibex.verticals.cars.stats.common.view.graphs.GraphViewFactory

import dagger.android.support.AndroidSupportInjection

@StabilityInferred(parameters = 0)
class AccountStatsFragment : StatsFragment() {

    companion object {
        fun newInstance() = AccountStatsFragment()
    }

    /**
     * dealerId and phoneNumber are ignored, so account statistics depend only on the two dates.
     */
    override fun getCriteria(
        startDate: String,
        endDate: String,
        dealerId: String?,
        phoneNumber: PhoneNumber?
    ): StatsCriteria = StatsCriteria.Builder()
            .setStartDate(startDate)
            .setEndDate(endDate)
            .create()

    override fun getGraphViewFactory(): GraphViewFactory {
        return GraphViewFactory()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both flags are set before calling super.initView, so anything reading them while the
        // view is built sees true.
        showStatsOverview = true
        showStatsGraphs = true
        return super.initView(inflater, container, savedInstanceState)
    }

    lateinit var vm: StandsViewModel

    /**
     * Injection comes first so viewModelFactory is filled before vm is obtained from it; reading
     * vm before onCreate runs throws, since it is lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        vm = ViewModelProvider(this, viewModelFactory)[StandsViewModel::class.java]
    }

    override fun trackPageView() {
        carsTracker.trackWithNinja("my_account_statistics")
    }
}
