/*
 * Binds one ad to its page's views and connects the page to its view models. bind fills the static
 * views and asks the physical inspection, vehicle history and ad detail view models to evaluate
 * the ad; it then sets up the financing calculator. handleVehicleHistoryState, readState and
 * readEvent take the view models' output and render it. Each optional view is looked up by id, and
 * each method returns quietly when its view is absent from the layout.
 */
package com.belvibex.verticals.cars.ad.detail.view

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belvibex.verticals.base.data.SimilarAds
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.belviria.domain.entities.PostCategory
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingConfig
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingPlayerModel
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryAction
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryState
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryViewModel
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionAction
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionViewModel
import com.belvibex.verticals.cars.ad.detail.view.tracking.AdParamsProvider
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.AdDetailViewModel
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.FinancingViewModel
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity

/**
 * The content of one ad page: title, price with its additional line, parameters and description
 * of its ad, the financing header and calculator, the vehicle history block and the physical
 * inspection offer when the ad qualifies, and the similar ads.
 */
class AdDetailsHolderV2(
    val fragment: Fragment?,
    private val root: View,
) {

    /**
     * The last ad passed to bind. It is null before the first bind, and a tap on the inspection
     * offer then passes an empty address.
     */
    var ad: Ad? = null
        private set

    /**
     * All four must be assigned before bind, which calls into each; reading one that is unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var physicalInspectionViewModel: PhysicalInspectionViewModel
    lateinit var adVehicleHistoryViewModel: VehicleHistoryViewModel
    lateinit var adFinancingViewModel: FinancingViewModel
    lateinit var adDetailViewModel: AdDetailViewModel

    /**
     * These are looked up once, at construction, and are null when the layout lacks the view.
     */
    val physicalInspection: View? = root.findViewById(R.id.ad_physical_inspection)
    val similarAdsContainer: View? = root.findViewById(R.id.similar_ads_container)
    val similarAdsLabel: TextView? = root.findViewById(R.id.similar_ads_label)
    private val vehicleHistory: ComposeView? = root.findViewById(R.id.ad_vehicle_history)
    private val financingHeader: ComposeView? = root.findViewById(R.id.ad_financing_header)
    private val financingCalculator: ComposeView? = root.findViewById(R.id.ad_financing_calculator)

    /** Shows the inspection offer; a tap asks the view model for the provider's page. */
    fun renderPhysicalInspectionReport() {
        physicalInspection?.visibility = View.VISIBLE
        // The listener reads ad when tapped, so it uses the ad bound at tap time, not the one
        // bound when the offer was rendered.
        physicalInspection?.setOnClickListener { PhysicalInspectionClick(this)(ad?.url.orEmpty()) }
    }

    /** A loaded report shows the vehicle history block; any other state hides it. */
    fun handleVehicleHistoryState(state: VehicleHistoryState) {
        val view = vehicleHistory ?: return
        if (state is VehicleHistoryState.Success) {
            view.visibility = View.VISIBLE
            view.setContent { VehicleHistoryContent(view, state, this)() }
        } else {
            view.visibility = View.GONE
        }
    }

    /** The page's state: the financing header for the ad's loan, hidden without one. */
    fun readState(state: AdDetailContract.State) {
        val view = financingHeader ?: return
        val loan = state.financingHeader
        // Visibility follows every new state, so a later state without a loan hides a header shown
        // earlier.
        view.visibility = if (loan == null) View.GONE else View.VISIBLE
        if (loan != null) view.setContent { FinancingHeaderContent(view, loan, this)() }
    }

    fun readEvent(event: AdDetailContract.Event) {
        when (event) {
            is AdDetailContract.Event.OpenFinancingPage -> MotorsWebViewActivity.start(root.context, event.url)
        }
    }

    /** The similar ads below the ad, one page each; a tap opens that ad. None hides the section. */
    fun showSimilarAds(similar: SimilarAds?) {
        // A null SimilarAds and an empty ad list both take the no-results path.
        val ads = similar?.ads.orEmpty()
        if (ads.isEmpty()) {
            SimilarAdsNoResultsCallback(this)()
            return
        }
        similarAdsLabel?.text = similar?.label
        similarAdsLabel?.visibility = View.VISIBLE
        similarAdsContainer?.visibility = View.VISIBLE
        // Each call sets a new adapter, which replaces the pages shown before.
        root.findViewById<ViewPager>(R.id.view_pager_similar_ads)?.adapter = SimilarAdsAdapter(ads)
    }

    /**
     * Each page is a plain TextView created for its position and removed on destroy.
     * isViewFromObject compares by identity because instantiateItem returns the view itself.
     */
    private class SimilarAdsAdapter(private val ads: List<Ad>) : PagerAdapter() {

        override fun getCount() = ads.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val ad = ads[position]
            val page = TextView(container.context).apply {
                // An ad without a label shows its title and an empty second line.
                text = "${ad.title}\n${ad.label.orEmpty()}"
                setOnClickListener { SingleAdActivity.startSingleAdActivityForId(it.context, ad.id, false) }
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    /**
     * Fills the static views first, then sends the view model requests, then sets up the
     * calculator. A second bind with another ad overwrites every field and clears the parameter
     * rows first, so the holder can be reused.
     */
    fun bind(ad: Ad) {
        this.ad = ad
        root.findViewById<TextView>(R.id.ad_title).text = ad.title
        root.findViewById<TextView>(R.id.ad_price).text = ad.label
        AdDetailsHolderV2AdditionalPrice(root.findViewById(R.id.ad_price_additional_info), root.context)
            .renderAdditionalPrice(ad)
        root.findViewById<TextView>(R.id.ad_description).text = ad.description
        val params = root.findViewById<LinearLayout>(R.id.ad_params)
        params.removeAllViews()
        // Only parameters with at least two entries are shown, as "label: value", and entries past
        // the second are ignored; for example ["Mileage", "120 000 km"] becomes "Mileage: 120 000
        // km".
        ad.params.filter { it.size >= 2 }.forEach { (label, value) ->
            params.addView(TextView(root.context).apply { text = "$label: $value" })
        }
        // The inspection check gets the category id, or an empty string without one. It also gets
        // whether the seller is a company, where null counts as not, and whether the condition is
        // exactly "used".
        physicalInspectionViewModel.invokeAction(
            PhysicalInspectionAction.ShouldDisplayPhysicalInspection(
                ad.categoryId.orEmpty(), ad.isCompany == true, ad.itemCondition == ITEM_CONDITION_USED
            )
        )
        adVehicleHistoryViewModel.invokeAction(VehicleHistoryAction.FetchVehicleHistory(ad))
        adDetailViewModel.invokeAction(AdDetailContract.Action.ShowAd(ad))
        showFinancingCalculator(ad)
    }

    /**
     * The calculator of a car ad with a price, when the market names its calculator page: the main
     * market's asks the backend for the instalment, the other market's shows when its financing
     * settings allow it.
     */
    private fun showFinancingCalculator(ad: Ad) {
        // Without the calculator view in the layout, nothing below runs, including the view model
        // setup.
        val view = financingCalculator ?: return
        // The price is the label's text before the first comma, kept to digits. For example "45
        // 900,00 PLN" gives 45900, while a label with no digits or with a number too large for Int
        // gives null and hides the calculator.
        val price = ad.label?.substringBefore(',')?.filter { it.isDigit() }?.toIntOrNull()
        val otomoto = adFinancingViewModel.isOtomotoFlavour
        val url = adFinancingViewModel.targetUrl
        // A missing or non-numeric category id is checked as 0. The financing switch is checked
        // only outside the otomoto flavour.
        if (price == null || url == null || PostCategory.isParts(ad.categoryId?.toIntOrNull() ?: 0) ||
            (!otomoto && !FinancingConfig.shouldShowFinancing)
        ) {
            view.visibility = View.GONE
            return
        }
        // These are set on the financing view model on each bind, so they hold the most recently
        // bound ad's values.
        adFinancingViewModel.adId = ad.id
        adFinancingViewModel.adPrice = price
        adFinancingViewModel.paramsProvider = AdParamsProvider(mapOf("ad_id" to ad.id, "cat_l1_id" to ad.categoryId.orEmpty()))
        view.visibility = View.VISIBLE
        if (otomoto) {
            // The player starts at the configured default instalments and uses the calculator
            // address for both of its links.
            val model = FinancingPlayerModel.ShowFinancing(
                period = FinancingConfig.settings.defaultNumberOfInstallments,
                financingCalculatorUrl = url,
                learnMoreFinancingUrl = url,
            )
            adFinancingViewModel.currentFinancingPlayerModelInstance = model
            view.setContent { FinancingCalculatorContent(view, this, model)() }
        } else {
            view.setContent { AutovitCalculatorContent(view, this).invoke() }
        }
    }

    companion object {
        const val TAG = "AdDetailsHolderV2"
        /**
         * Compared exactly, so a condition such as "Used" does not count as used.
         */
        private const val ITEM_CONDITION_USED = "used"
    }
}
