package com.daltatix.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.common.featureflag.providers.LaquesisProvider
import com.dorvabex.AdsController
import com.dorvabex.BaxterAdTypes
import com.dorvabex.BaxterConstants
import com.dorvabex.BaxterContainerTypes
import com.dorvabex.BaxterPageTypes
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.ad.detail.financing.FinancingHandler
import com.belvibex.verticals.cars.ad.detail.financing.di.FinancingScreenHome
import com.belvibex.verticals.cars.search.categories.PerCategoryTabController
import com.daltatix.categories.CategoriesProvider
import com.daltatix.categories.TabLayoutController
import com.daltatix.filters.di.SearchProvider
import com.daltatix.favourites.ui.FavouritesCardFactory
import com.daltatix.financing.FinancingCard
import com.daltatix.lastsearch.ui.LastSearchCardFactory
import com.daltatix.promotedAds.PromotedAdsCard
import com.google.android.material.tabs.TabLayout
import dagger.android.support.DaggerFragment
import experiment.FilterLocationExperiment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.otomoto.R
import ui.homepage.SearchFragment

/**
 * The home page: the category tabs (loaded over REST, the last chosen category selected again),
 * the search card of the chosen category and the cards below it.
 */
class HomepageFragment : DaggerFragment() {

    @Inject
    lateinit var tracker: CarsTracker

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var paramFieldsController: ParamFieldsController

    @Inject
    lateinit var adsController: AdsController

    @Inject
    lateinit var laquesisProvider: LaquesisProvider

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    @field:FinancingScreenHome
    lateinit var financingHandler: FinancingHandler

    @Inject
    lateinit var lastSearchCardFactory: LastSearchCardFactory

    @Inject
    internal lateinit var favouritesCardFactory: FavouritesCardFactory

    @Inject
    lateinit var appConfig: AppConfig

    val vm: HomePageViewModel by viewModels { vmFactory }

    lateinit var searchFragment: SearchFragment

    var categoryId: String? = null

    val cards = mutableListOf<HomePageCard>()

    lateinit var scope: CoroutineScope

    lateinit var inflater: LayoutInflater

    private lateinit var tabLayoutController: TabLayoutController

    private lateinit var errorView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.inflater = inflater
        return inflater.inflate(R.layout.fragment_homepage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scope = viewLifecycleOwner.lifecycleScope
        searchFragment = childFragmentManager.findFragmentById(R.id.container) as? SearchFragment
            ?: SearchFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.container, it).commitNow()
            }
        errorView = view.findViewById(R.id.errorView)
        errorView.setOnClickListener { invokeOnClick(RetryLoadCategoriesHandler(this), it) }
        val tabsView = view.findViewById<TabLayout>(R.id.tabsView)
        tabLayoutController = TabLayoutController(inflater, requireContext(), tracker, tabsView)
        tabLayoutController.setupTabListener(tabsView, CategorySelectedHandler(this))
        // The car parts categories swap the search card for the parts search.
        PerCategoryTabController(paramFieldsController, { paramFieldsController.fields }, childFragmentManager,
            ContextCompat.getColor(requireContext(), R.color.home_tab_unselected),
            ContextCompat.getColor(requireContext(), R.color.home_tab_selected)).bindTabLayout(tabsView)
        // A link the app was opened with sets the search itself.
        if (vm.isNotFromDeeplink(requireActivity().intent)) vm.setupInitialCategorySelection()
        createCards(view.findViewById(R.id.contentView))
        initializeTabs(scope, inflater)
        val device = if (resources.getBoolean(R.bool.isTablet)) BaxterConstants.DEVICE_TABLET else BaxterConstants.DEVICE_PHONE
        adsController.loadAdToContainer(viewLifecycleOwner.lifecycle, BaxterPageTypes.HOME, BaxterContainerTypes.HOMEPAGE_TOP,
            BaxterAdTypes.HOME, view.findViewById(R.id.baxter_ad_view_homepage), 0, mapOf(BaxterConstants.DEVICE_KEY to device))
    }

    /**
     * The cards below the search card, each filled when a category is selected: the financing
     * card when the market names a financing page and the promoted ads, the last search after the
     * first of them, then the favourites card on top.
     */
    private fun createCards(contentView: LinearLayout) {
        cards.clear()
        financingHandler.targetUrl()?.let { cards.add(FinancingCard(it, eventTracker)) }
        cards.add(PromotedAdsCard(scope))
        // The last-search card goes after the first card.
        lastSearchCardFactory.addCard(cards)
        favouritesCardFactory.addCard(cards)
        cards.forEach { contentView.addView(it.createView(inflater, contentView)) }
    }

    fun initializeTabs(scope: CoroutineScope, inflater: LayoutInflater) {
        errorView.visibility = View.GONE
        scope.launch {
            val categories = try {
                CategoriesProvider.categories.findAllCategories()
            } catch (e: Exception) {
                errorView.visibility = View.VISIBLE
                return@launch
            }
            // Read before the tabs exist: the first tab is selected as soon as it is added.
            val lastCategory = vm.activeCategoryId.toString()
            tabLayoutController.createTabs(categories)
            tabLayoutController.selectTabByCategory(lastCategory, false)
        }
    }

    fun refreshWithNewCategory(id: String, cards: List<HomePageCard>) {
        // The handler changes the search card's category with the new search only; the card
        // stands on the home in both cases and follows the tab here.
        if (!SearchProvider.isNewSearchActive() && id != categoryId) {
            categoryId = id
            searchFragment.changeCategory(id.toInt(), FilterLocationExperiment(searchFragment.filtersExperiment).isExperimentOn(id))
        }
        cards.forEach { it.showContent(id) }
    }

    companion object {
        @JvmStatic
        fun invokeOnClick(action: Function0<*>, view: View) {
            action.invoke()
        }
    }
}
