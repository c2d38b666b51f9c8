/*
 * Configures the shared statistics screen for call tracking. It builds call-tracking criteria from
 * the chosen dates, dealer and phone number, colours graph series by call type and turns on the
 * overview, graphs and gauge. It also shows a stands chooser that is bound to its own
 * StandsViewModel. That view model is created in onCreate, bound in initView and asked for stands
 * in onActivityCreated, so it must exist before either of the later two runs.
 */
package com.belvibex.verticals.cars.stats.call_tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.miratra.color
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentStatsBinding
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import com.belvibex.verticals.cars.stats.common.view.StatsFragment
import com.belvibex.verticals.cars.stats.common.view.graphs.GraphViewFactory
import com.belvibex.verticals.cars.stats.common.view.viewmodel.StatsViewModel
import com.views.ViewUtils

import dagger.android.support.AndroidSupportInjection

class CallStatsFragment : StatsFragment() {

    private lateinit var standsViewModel: StandsViewModel

    override fun trackPageView() {
        carsTracker.trackWithNinja("my_account_calltracking_statistics")
    }

    override fun getCriteria(
        startDate: String,
        endDate: String,
        dealerId: String?,
        phoneNumber: PhoneNumber?
    ): StatsCriteria {
        // hasCallTracking is compared with true, so a null value counts the same as false.
        val sharedPreferencesUser = userManager.loggedInUserManager
        return StatsCriteria.Builder().setIsCallTracking(true)
            .setUserHasCallTracking(sharedPreferencesUser.hasCallTracking == true)
            .setStartDate(startDate)
            .setEndDate(endDate)
            .apply {
                // A null or empty dealerId leaves the dealer unset. For example, "" does not call
                // setDealerId. A phone number is passed only as its raw phoneNumber string.
                if (!dealerId.isNullOrEmpty()) {
                    setDealerId(dealerId)
                }
                if (phoneNumber != null) {
                    setRealNumber(phoneNumber.phoneNumber)
                }
            }
            .create()
    }

    /**
     * Each call builds a new factory, so the colour mapping is not shared between calls.
     */
    override fun getGraphViewFactory(): GraphViewFactory = GraphViewFactory().apply {
        // Series 0 = answered, 1 = busy, anything else = missed
        setColorFactory { callType ->
            when (callType) {
                0 -> color(R.color.calls_per_day_calls_answered)
                1 -> color(R.color.calls_per_day_calls_busy)
                else -> color(R.color.calls_per_day_calls_calls_missed)
            }
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These flags are set before super.initView so they are already in place when the base
        // class builds the view.
        showStatsOverview = true
        showStatsGraphs = true
        showGauge = true

        val result = super.initView(inflater, container, savedInstanceState)

        // This assumes the base class inflated a FragmentStatsBinding. Any other binding type
        // would throw a ClassCastException here. The lifecycle owner lets LiveData used by the
        // layout follow the view's lifecycle.
        ViewUtils.show((dataBinding as FragmentStatsBinding).standsChooser)
        (dataBinding as FragmentStatsBinding).standsVm = standsViewModel
        (dataBinding as FragmentStatsBinding).lifecycleOwner = viewLifecycleOwner
        return result
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Phone numbers for the dealer are always requested. Stands are requested only when the
        // has_stands resource is true, and not at all if the fragment has no context.
        super.onActivityCreated(savedInstanceState)
        (viewModel as StatsViewModel).getPhoneNumbersForDealer()
        context?.resources?.takeIf { it.getBoolean(R.bool.has_stands) }?.let {
            standsViewModel.getStands()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // viewModelFactory comes from injection, so this has to run after inject. It is scoped to
        // the fragment, so it lasts across configuration changes.
        standsViewModel = ViewModelProvider(this, viewModelFactory).get(StandsViewModel::class.java)
    }

    companion object {
        fun newInstance(): CallStatsFragment = CallStatsFragment()
    }
}
