/*
 * Base fragment that loads and shows call statistics for a date window, an optional stand and an
 * optional phone number. Subclasses supply the criteria object, the graph factory and page
 * tracking, and set the three show flags that decide which sections render. onCreate injects and
 * gets the view model. initView binds the views and observes statsLiveData. onActivityCreated
 * starts the first load only on a fresh start. Each selection, button click or retry rebuilds
 * criteria from the current state and requests stats. The observer sends success to renderStats
 * and errors to the error layout.
 */
package com.belvibex.verticals.cars.stats.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.StateObserver
import com.miratra.fadeIn
import com.miratra.fadeOut
import com.miratra.onClick
import com.miratra.visible
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentStatsBinding
import com.belvibex.verticals.cars.databinding.GaugeStatsLayoutBinding
import com.belvibex.verticals.cars.mvvm.view.MvvmFragment
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.stats.common.entities.CallsRanking
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import com.belvibex.verticals.cars.stats.common.view.graphs.GraphViewFactory
import com.belvibex.verticals.cars.stats.common.view.viewmodel.StatsViewModel
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

abstract class StatsFragment : MvvmFragment() {

    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    lateinit var carsTracker: CarsTracker
    @Inject
    lateinit var userManager: UserManager

    /**
     * These flags are read on each render, so they must be set before stats arrive. All default to
     * hidden.
     */
    var showGauge = false
    var showStatsOverview = false
    var showStatsGraphs = false

    private lateinit var statsVm: StatsViewModel
    private var selectedDealerId: String? = null
    private var selectedPhoneNumber: PhoneNumber? = null
    /**
     * Id of the last clicked date button. Only last30days gives a 30-day window, and any other id
     * gives 7 days.
     */
    private var activeDateButton: Int = R.id.last30days
    /**
     * Reused calendar. buildCriteria resets it to the current time on every call, so earlier day
     * shifts do not add up.
     */
    private val nowCal: Calendar = Calendar.getInstance(TimeZone.getDefault())
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Binding of the gauge most recently inflated into the container, or null before the first
     * gauge render.
     */
    private var gaugeDb: GaugeStatsLayoutBinding? = null

    private val dataBinding: FragmentStatsBinding
        get() = getDataBinding() as FragmentStatsBinding

    private lateinit var statsObserver: StateObserver<Stats>

    /**
     * Receives start and end dates as yyyy-MM-dd strings plus the current selections, which stay
     * null until the user picks a stand or phone number.
     */
    abstract fun getCriteria(startDate: String, endDate: String, dealerId: String?, phoneNumber: PhoneNumber?): StatsCriteria
    abstract fun getGraphViewFactory(): GraphViewFactory
    abstract fun trackPageView()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        setHasOptionsMenu(true)
        // statsVm is assigned in onCreate, which runs before initView, so it is already
        // initialised here.
        setViewModel(statsVm)
        setDataBinding(FragmentStatsBinding.inflate(inflater, container, false))
        dataBinding.statsFragment = this
        dataBinding.statsVm = statsVm
        dataBinding.statsContainer.locale = appConfig.country.locale
        dataBinding.statsContainer.graphViewFactory = getGraphViewFactory()
        initButtons()
        initErrorView()

        statsObserver = object : StateObserver<Stats>() {
            override fun onSuccess(data: Stats) {
                renderStats(data)
            }

            override fun onError(error: StateError) {
                onStatsError(error)
            }
        }

        // Observing with viewLifecycleOwner ties the subscription to the view's lifecycle, so a
        // recreated view registers a new observer and the old one is removed.
        statsVm.statsLiveData.observe(viewLifecycleOwner, statsObserver)

        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null bundle means a fresh start. On restore, neither the stats request nor the page
        // view is repeated.
        if (savedInstanceState == null) {
            getStats(buildCriteria())
            trackPageView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The provider is scoped to this fragment, so the same view model is returned across
        // configuration changes.
        statsVm = ViewModelProvider(this, viewModelFactory).get(StatsViewModel::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Fades out this fragment's views, then hands back navigation to the activity with
                // a fade transition. Returns true so the home item counts as handled.
                if (activity != null) {
                    onBackPressed()
                    activity?.onBackPressed()
                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun onPhoneNumberSelected(phoneNumber: PhoneNumber) {
        selectedPhoneNumber = phoneNumber
        getStats(buildCriteria())
    }

    /**
     * The stand id is stored as a string, and stats reload while any previously chosen phone
     * number stays selected. Phone numbers for the new stand are then requested.
     */
    fun onStandSelected(stand: Dealer.Stand) {
        selectedDealerId = stand.id.toString()
        getStats(buildCriteria())
        statsVm.getPhoneNumbersForStand(stand)
    }

    fun onStatsError(error: StateError) {
        isErrorView(error)
    }

    fun renderStats(stats: Stats) {
        // Clears loading and error and shows the stats group before the sections are filled.
        isSuccess()
        dataBinding.statsContainer.visible(showStatsGraphs)
        if (showStatsGraphs) {
            dataBinding.statsContainer.fadeIn()
            dataBinding.statsContainer.setStats(stats)
        }

        dataBinding.statsOverview.visible(showStatsOverview)
        if (showStatsOverview) {
            dataBinding.statsOverview.fadeIn()
            dataBinding.statsOverview.setStats(stats)
        }

        renderGauge(stats)
    }

    private fun buildCriteria(): StatsCriteria {
        // Example: with last30days active, endDate is today's date and startDate is the date 30
        // days earlier. Rolling DAY_OF_YEAR back crosses month and year boundaries through
        // Calendar.
        val numDaysShift = if (activeDateButton == R.id.last30days) 30 else 7
        nowCal.timeInMillis = System.currentTimeMillis()
        val endDate = sdf.format(Date(nowCal.timeInMillis))
        nowCal.add(Calendar.DAY_OF_YEAR, -numDaysShift)
        val startDate = sdf.format(Date(nowCal.timeInMillis))
        return getCriteria(startDate, endDate, selectedDealerId, selectedPhoneNumber)
    }

    private fun buildGaugeView(parent: ViewGroup, ranking: CallsRanking): View {
        // attachToParent is false because renderGauge inserts the root itself at a fixed index.
        gaugeDb = GaugeStatsLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        gaugeDb?.let {
            // The first display passes false. Updates to an existing gauge in renderGauge pass
            // true.
            it.gaugeView.setRanking(ranking, false)
            it.message.text = ranking.message
            it.suggestion.text = ranking.suggestion
        }
        return gaugeDb?.root!!
    }

    /**
     * Each view fades to transparent over 100 ms. Visibility and layout are left unchanged.
     */
    private fun fadeOutViews(vararg views: View) {
        for (view in views) {
            ViewCompat.animate(view)
                    .alpha(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(100)
        }
    }

    private fun getStats(statsCriteria: StatsCriteria) {
        // Shows the loading indicators and hides the error layout and stats group until the
        // observer reports a result.
        isLoading(true)
        statsVm.getStats(statsCriteria)
    }

    private fun initButtons() {
        // Date buttons call the view model directly instead of getStats, so the loading state is
        // not shown. The sections fade out until the next render fades them back in.
        dataBinding.buttonBar.buttonClickListener = onClick {
            activeDateButton = it.id
            statsVm.getStats(buildCriteria())
            dataBinding.statsContainer.fadeOut()
            dataBinding.statsOverview.fadeOut()
        }
    }

    private fun initErrorView() {
        val errorLayout = dataBinding.errorLayout
        // Retry rebuilds criteria, so it uses the current date and selections.
        errorLayout.setRetryListener {
            getStats(buildCriteria())
        }
        errorLayout.setMessage(R.string.error_default)
        errorLayout.setRetryButtonText(R.string.retry)
    }

    private fun isErrorView(error: StateError) {
        // isLoading(false) makes the stats group visible, so layoutGroup(false) hides it again.
        // The error layout is then shown.
        isLoading(false)
        layoutGroup(false)
        dataBinding.errorLayout.isVisible = true
    }

    private fun isLoading(isLoading: Boolean) {
        // One flag drives four views. Both loading indicators follow it, while the error layout
        // and stats group take the opposite value.
        dataBinding.standsChooser.findViewById<View>(R.id.loadingView).isVisible = isLoading
        dataBinding.loading.root.isVisible = isLoading
        dataBinding.errorLayout.isVisible = !isLoading
        layoutGroup(!isLoading)
    }

    private fun isSuccess() {
        // isLoading(false) leaves the error layout visible, so it is hidden right after.
        isLoading(false)
        dataBinding.errorLayout.isVisible = false
    }

    private fun layoutGroup(visible: Boolean) {
        dataBinding.statsGroup.isVisible = visible
    }

    private fun onBackPressed() {
        // Only the button bar and graph container fade. The overview and gauge are not animated.
        fadeOutViews(dataBinding.buttonBar, dataBinding.statsContainer)
    }

    private fun renderGauge(stats: Stats) {
        // When the gauge is disabled or the stats carry no ranking, nothing happens, and any
        // existing gauge keeps its earlier values.
        val callsRanking = stats.callsRanking
        if (showGauge && callsRanking != null) {
            // The binding is inflated and inserted on the first render with a ranking in the current
            // view. Later renders update the existing gauge.
            gaugeDb.let {
                // The parent check finds a binding left over from an earlier view. A gauge from a
                // destroyed view belongs to a stale container, so a new one is inflated and added.
                if (it == null || it.root.parent !== dataBinding.container) {
                    // The gauge is inserted at a fixed position inside the container
                    dataBinding.container.addView(buildGaugeView(dataBinding.container, callsRanking), 3)
                } else {
                    it.gaugeView.setRanking(callsRanking, true)
                    it.message.text = callsRanking.message
                    it.suggestion.text = callsRanking.suggestion
                }
            }
        }
    }
}
