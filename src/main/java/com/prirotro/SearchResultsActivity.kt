/*
 * Hosts the search-results listing: the activity sets up a toolbar and two tab-like buttons (save
 * search and filters), then places a SearchResultsListingFragment under a fixed tag, first
 * migrating a saved-search session when launched from saved searches. After the fragment's first
 * data load it chains onboarding tooltips: the saved-search tooltip, a request to the tooltips
 * view model, and on the list's first pre-draw either the favourite-ad tooltip on the top item or
 * a filter-tooltip request to the search view model. Tab clicks are routed to the fragment found
 * by tag. Companion starters and a small builder create the launch intents whose boolean extras
 * drive these choices.
 */
package com.prirotro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.auth.handler.OpenSignInHandler
import com.auth.presentation.AuthNavController
import com.obrovan.MotorsTheme
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.helpers.SavedSearchHelper
import com.belvibex.verticals.cars.databinding.ActivitySearchResultsBinding
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata.SearchResultsViewData
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewmodels.SearchResultsViewModel
import com.belvibex.verticals.cars.mvvmx.view.activities.BaseMvvmViewModelActivity
import com.belvibex.verticals.cars.tooltips.view.TooltipHelper
import com.belvibex.verticals.cars.tooltips.viewmodel.viewdata.TooltipsViewData
import com.belvibex.verticals.cars.tooltips.viewmodel.viewmodels.TooltipsViewModel
import com.daltatix.filters.di.SearchProvider
import com.login.wall.LoginWallFacade
import com.mivinor.store.StoreRatingsVM
import com.mivinor.store.domain.StoreRatingManager
import com.mivinor.store.ui.RatingsDialogComposable
import com.prirotro.anticorruption.SearchResultsActivityRouter
import com.prirotro.vm.SavedSearchParameters
import com.prirotro.vm.SearchResultsSavedSearchViewModel
import com.belvibex.verticals.base.widgets.BetterTextView
import javax.inject.Inject
import pl.otomoto.R

class SearchResultsActivity : BaseMvvmViewModelActivity<ActivitySearchResultsBinding, SearchResultsViewModel>() {

    override val layoutResId: Int = R.layout.activity_search_results

    /**
     * Injected fields must be set before onCreate, which reads storeRatingManager and
     * storeRatingsVM directly.
     */
    @Inject
    lateinit var storeRatingManager: StoreRatingManager

    @Inject
    lateinit var paramFieldsController: ParamFieldsController

    @Inject
    lateinit var searchResultsSavedSearchViewModel: SearchResultsSavedSearchViewModel

    @Inject
    lateinit var loginWallFacade: LoginWallFacade

    @Inject
    lateinit var openSignInHandler: OpenSignInHandler

    @Inject
    lateinit var storeRatingsVM: StoreRatingsVM

    /**
     * Looked up by FRAGMENT_TAG on each access, so it is null only until the fragment is added.
     */
    private val activeSearchResultsListingFragment: SearchResultsListingFragment?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? SearchResultsListingFragment

    /**
     * Held as a field so the same instance is passed to every observe call; LiveData ignores a
     * repeat registration of one observer for the same owner, so repeated showTooltipForFilter
     * calls do not stack callbacks. Events other than ShowFilterTooltip are ignored.
     */
    private val searchResultsViewModelObserver = Observer<SearchResultsViewData> {
        if (it.event == SearchResultsViewData.Event.ShowFilterTooltip) {
            showTooltipFilter()
        }
    }

    /**
     * Created on first use, which is after the fragment's first data load, from the same factory
     * as the main view model and scoped to this activity.
     */
    private val tooltipsViewModel by lazy { ViewModelProvider(this, viewModelFactory)[TooltipsViewModel::class.java] }

    private val tooltipsViewModelObserver = Observer<TooltipsViewData> {
        if (it.event == TooltipsViewData.Event.ShowSavedSearchTooltip) {
            showTooltipForSavedSearch()
        }
    }

    override fun createViewModel(): SearchResultsViewModel = ViewModelProvider(this, viewModelFactory)[SearchResultsViewModel::class.java]

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(utils.R.anim.fade_in, utils.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupFakeTabs()
        // Only on a fresh start; on recreation the fragment manager restores the fragment under
        // FRAGMENT_TAG, so adding it again would duplicate it, and the data-loaded listener and
        // tooltip chain are not set up again.
        if (savedInstanceState == null) {
            // Migrate session before showing search result. Only when we come from SavedSearches.
            if (intent.getBooleanExtra(KEY_FROM_SAVED_SEARCHES, false)) {
                migrateSavedSearchSession()
            } else {
                addFragment(intent.getBooleanExtra(KEY_SHOW_SAVED_SEARCH_TOOLTIP, false), intent.getBooleanExtra(KEY_SHOW_AD_FAVOURITE_TOOLTIP, false))
            }
        }
        // The survey is composed into the rating_survey ComposeView only when the manager asks for
        // it; otherwise that view gets no content.
        if (storeRatingManager.shouldDisplaySurvey()) {
            val view = findViewById<ComposeView>(R.id.rating_survey)
            view.setContent {
                MotorsTheme {
                    // The dialog's callback relaunches this screen through the router with both
                    // tooltip flags false.
                    RatingsDialogComposable(storeRatingsVM, storeRatingManager) {
                        SearchResultsActivityRouter.start(this, false, false)
                    }
                }
            }
        }
    }

    private fun clickedOnFilters() {
        // Before the fragment transaction has run, the lookup returns null and the click does
        // nothing.
        activeSearchResultsListingFragment?.showFilterScreen()
    }

    private fun clickedOnSaveSearch() {
        // When the login wall allows the action, observing the search is toggled in the fragment;
        // otherwise sign-in opens with the LISTING path.
        if (loginWallFacade.shouldExecuteFavoriteAction()) {
            activeSearchResultsListingFragment?.toggleObserveSearch(false)
        } else {
            openSignInHandler(this, AuthNavController.Paths.LISTING)
        }
    }

    private fun dismissedFilterTooltip() {
        viewModel.setTooltipFilterShowed()
    }

    /**
     * Builds the listing fragment, wires a one-shot tooltip chain to its first data load, then
     * swaps it into the container; the two flags come from the launch intent.
     */
    private fun addFragment(showSavedSearchTooltip: Boolean, showAdFavouriteTooltip: Boolean) {
        val fragment =
            SearchResultsListingFragment.newInstance(intent.getBooleanExtra(KEY_FROM_SAVED_SEARCHES, false), intent.getBooleanExtra(KEY_FROM_NOTIFICATION, false))
        // Each tooltip is shown at most once
        var localShowSavedSearchTooltip = showSavedSearchTooltip
        var localShowAdFavouriteTooltip = showAdFavouriteTooltip
        // Only react to the first data load
        var firstLoad = true
        // Captured locals act as per-fragment state, so a later addFragment call gets its own
        // fresh flags.
        fragment.addDataLoadedListener {
            if (!firstLoad) {
                return@addDataLoadedListener
            }

            firstLoad = false
            // isAdded guards against showing a tooltip for a fragment that is no longer attached.
            if (fragment.isAdded && localShowSavedSearchTooltip) {
                showTooltipForSavedSearch()
                localShowSavedSearchTooltip = false
            }

            // Fetch tooltip
            observeTooltipsLiveData()
            tooltipsViewModel.isSavedSearchesTooltipToShow()

            // To determine if we had an ad at the top after load
            val recyclerview = fragment.recyclerview
            recyclerview?.let {
                val viewTreeObserver = it.viewTreeObserver
                // A pre-draw listener runs once the list has laid out its items, so position 0 can
                // be looked up.
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // remove pre listener since we only need to record the first pre draw
                        if (viewTreeObserver.isAlive) {
                            viewTreeObserver.removeOnPreDrawListener(this)
                        } else {
                            recyclerview.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        // findViewByPosition(0) is null when nothing is laid out at position 0,
                        // and then no tooltip is shown.
                        val firstAd = (recyclerview as RecyclerView).layoutManager?.findViewByPosition(0)
                        firstAd?.let { v ->
                            // to find if the first ad has an associated layout
                            val observedLayout = v.findViewById<View>(R.id.observedLayout)
                            // If the top item has no observedLayout, neither tooltip is shown.
                            // With the flag true the favourite tooltip anchors on that layout and
                            // the flag is cleared; with it false the filter tooltip is requested.
                            observedLayout?.let {
                                if (localShowAdFavouriteTooltip) {
                                    showTooltipForAdFavourite(observedLayout)
                                    localShowAdFavouriteTooltip = false
                                } else {
                                    showTooltipForFilter()
                                }
                            }
                        }
                        // Returning true lets the current draw go ahead.
                        return true
                    }
                })
            }
        }

        // The tag is what activeSearchResultsListingFragment looks up; commit is asynchronous, so
        // the lookup stays null until the transaction runs.
        supportFragmentManager.beginTransaction()
            .replace(utils.R.id.container, fragment, FRAGMENT_TAG)
            .commit()
    }

    // Store search configuration to a new search session
    private fun migrateSavedSearchSession() {
        // Search configuration, to create a new search session.
        // The saved-searches list and the last-search card hand their filters on there in both
        // flag states.
        val params = if (SearchProvider.isNewSavedSearchActive() || SavedSearchParameters.params.isNotEmpty()) {
            SavedSearchParameters.params
        } else {
            val savedSearchHelper = SavedSearchHelper()
            savedSearchHelper.getParamsFromFieldsSavedSearch(paramFieldsController.getFields()).map { it.first to it.second.orEmpty() }
        }
        // The fragment is added only when the migration reports true; a false leaves the container
        // empty. The observer stays registered, so every true emission replaces the fragment with
        // a new one.
        searchResultsSavedSearchViewModel.migrateSearchSession(params)
        searchResultsSavedSearchViewModel.isSessionMigrated().observe(this, {
            if (it) {
                addFragment(
                    intent.getBooleanExtra(KEY_SHOW_SAVED_SEARCH_TOOLTIP, false),
                    intent.getBooleanExtra(KEY_SHOW_AD_FAVOURITE_TOOLTIP, false)
                )
            }
        })
    }

    private fun observeSearchResultsLiveData() {
        viewModel.liveData.observe(this, searchResultsViewModelObserver)
    }

    private fun observeTooltipsLiveData() {
        tooltipsViewModel.liveData.observe(this, tooltipsViewModelObserver)
    }

    /**
     * The save-search tab goes through the login wall; the filters tab goes straight to the
     * fragment's filter screen.
     */
    private fun setupFakeTabs() {
        dataBinding.activitySearchFakeTabSaveSearch.setOnClickListener { clickedOnSaveSearch() }
        dataBinding.activitySearchFakeTabFilters.setOnClickListener { clickedOnFilters() }
    }

    /**
     * The toolbar becomes the action bar with an up arrow, no title and zero elevation.
     */
    private fun setupToolbar() {
        val toolbar = dataBinding.toolbar.carsToolbar

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)

            setDisplayShowTitleEnabled(false)
            title = null

            ViewCompat.setElevation(dataBinding.toolbar.carsToolbar, 0.0f)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The result code goes to the caller before finishing; finishing and the fade
            // transition then run the same way as back.
            setResult(900)
            finish()
            overridePendingTransition(utils.R.anim.fade_in, utils.R.anim.fade_out)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Anchored on the filters tab; a tap reports back through setTooltipFilterShowed.
     */
    private fun showTooltipFilter() {
        val view: BetterTextView = dataBinding.activitySearchFakeTabFilters
        val title = getString(R.string.listing_tooltip_title_with_nl)
        val text = getString(R.string.listing_tooltip_text_with_nl)
        TooltipHelper.showTooltip(this, view, title, text, object : TooltipHelper.TapTargetAction {
            override fun onTap() {
                dismissedFilterTooltip()
            }
        })
    }

    /**
     * Anchored on the save-search tab; a tap reports back through savedSearchesTooltipShowed.
     */
    private fun showTooltipForSavedSearch() {
        val view: BetterTextView = dataBinding.activitySearchFakeTabSaveSearch
        val title = getString(R.string.tooltip_ad_listing_saved_searches_title)
        val text = getString(R.string.tooltip_ad_listing_saved_searches_text)
        TooltipHelper.showTooltip(this, view, title, text, object : TooltipHelper.TapTargetAction {
            override fun onTap() {
                tooltipsViewModel.savedSearchesTooltipShowed()
            }
        })
    }

    /**
     * Shows nothing by itself: it registers the observer and asks the view model, and the tooltip
     * appears only if ShowFilterTooltip is emitted.
     */
    fun showTooltipForFilter() {
        observeSearchResultsLiveData()
        viewModel.isTooltipFilterShowed()
    }

    fun showTooltipForAdFavourite(view: View) {
        val title = getString(R.string.tooltip_ad_listing_favourite_ad_title)
        val text = getString(R.string.tooltip_ad_listing_favourite_ad_text)
        // No tap action is passed, so dismissing this tooltip reports nothing back.
        TooltipHelper.showTooltip(this, view, title, text, null)
    }

    fun setFakeTabsVisible(visible: Boolean) {
        dataBinding.activitySearchFakeTabs.isVisible = visible
    }

    fun setFakeTabsEnabled(enabled: Boolean) {
        // Only the save-search tab is toggled; the filters tab stays enabled.
        dataBinding.activitySearchFakeTabSaveSearch.isEnabled = enabled
    }

    fun setSearchStateAsObserved(isAdObserved: Boolean) {
        // Posted to the UI thread so callers on any thread can update the label.
        runOnUiThread {
            with(dataBinding.activitySearchFakeTabSaveSearch) {
                setText(if (isAdObserved) R.string.listing_button_remove_search else R.string.listing_button_saved_search)
            }
        }
    }

    /**
     * KEY_FROM_NOTIFICATION is read in addFragment, but none of the starters here put it, so it
     * reads false for intents they build.
     */
    companion object {
        const val KEY_SHOW_SAVED_SEARCH_TOOLTIP = "showSavedSearchTooltip"
        const val KEY_SHOW_AD_FAVOURITE_TOOLTIP = "showAdFavouriteTooltip"
        const val KEY_AD_STATUS_BANNER = "showAdStatusBanner"
        const val KEY_FROM_DEEPLINK = "deepLinkStartUp"
        const val KEY_FROM_SAVED_SEARCHES = "fromSavedSearches"
        const val FRAGMENT_TAG = "SEARCH_RESULTS"
        const val KEY_FROM_NOTIFICATION = "fromNotification"

        /**
         * Forces the status banner to false and puts no saved-searches extra, so this launch
         * always takes the direct addFragment path. Assigning flags replaces any flags already on
         * the intent.
         */
        fun start(context: Context, showSavedSearchTooltip: Boolean, showAdFavouriteTooltip: Boolean, isDeepLink: Boolean = false) {
            val intent = Intent(context, SearchResultsActivity::class.java).apply {
                putExtra(KEY_SHOW_SAVED_SEARCH_TOOLTIP, showSavedSearchTooltip)
                putExtra(KEY_SHOW_AD_FAVOURITE_TOOLTIP, showAdFavouriteTooltip)
                putExtra(KEY_AD_STATUS_BANNER, false)
                putExtra(KEY_FROM_DEEPLINK, isDeepLink)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            }

            context.startActivity(intent)
        }

        /**
         * Same as the overload above, except that the status banner value is passed in.
         */
        fun start(context: Context, showSavedSearchTooltip: Boolean, showAdFavouriteTooltip: Boolean, showAdStatusBanner: Boolean, isDeepLink: Boolean = false) {
            val intent = Intent(context, SearchResultsActivity::class.java).apply {
                putExtra(KEY_SHOW_SAVED_SEARCH_TOOLTIP, showSavedSearchTooltip)
                putExtra(KEY_SHOW_AD_FAVOURITE_TOOLTIP, showAdFavouriteTooltip)
                putExtra(KEY_AD_STATUS_BANNER, showAdStatusBanner)
                putExtra(KEY_FROM_DEEPLINK, isDeepLink)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            }

            context.startActivity(intent)
        }
    }

    /**
     * Only fromSavedSearches can be set; the other extras are always written as false. It is the
     * only starter here that puts KEY_FROM_SAVED_SEARCHES, so it is the only way into
     * migrateSavedSearchSession.
     */
    class SearchResultsIntentBuilder(private val context: Context) {
        private var showSavedSearchTooltip: Boolean = false
        private var showAdFavouriteTooltip: Boolean = false
        private var adStatusBanner: Boolean = false
        private var fromDeepLink: Boolean = false
        private var fromSavedSearches: Boolean = false

        fun start() {
            val intent = Intent(context, SearchResultsActivity::class.java).apply {
                putExtra(KEY_SHOW_SAVED_SEARCH_TOOLTIP, showSavedSearchTooltip)
                putExtra(KEY_SHOW_AD_FAVOURITE_TOOLTIP, showAdFavouriteTooltip)
                putExtra(KEY_AD_STATUS_BANNER, adStatusBanner)
                putExtra(KEY_FROM_DEEPLINK, fromDeepLink)
                putExtra(KEY_FROM_SAVED_SEARCHES, fromSavedSearches)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            }
            context.startActivity(intent)
        }

        /**
         * Returns this builder so the call can be chained before start().
         */
        fun fromSavedSearches(from: Boolean): SearchResultsIntentBuilder {
            this.fromSavedSearches = from
            return this
        }
    }
}
