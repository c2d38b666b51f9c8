/*
 * Shows a paged listing of search results and lets the user sort, filter, change the category and
 * save (observe) the current search. Search parameters come either from the search session or from
 * the legacy parameter fields controller, depending on SearchProvider flags. They feed the data
 * source, the saved-search checks and the tracking maps. The sort menu is filled asynchronously in
 * a coroutine on the fragment's MainScope. That scope must exist (onCreate) before getDataSource
 * or the menu run, and is cancelled in onDestroy. Saved-search state arrives either through the
 * view model's LiveData or, on the legacy path, through a broadcast handled by
 * ObservedSearchReceiver, which is registered in onStart and unregistered in onStop.
 */
package com.prirotro

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.collection.ArraySet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.auth.handler.OpenSignInHandler
import com.auth.presentation.AuthNavController
import com.auth.usecase.IsUserDealerUseCase
import com.auth.usecase.IsUserLoggedUseCase
import com.common.AppProvider
import com.common.InfrastructureProvider
import com.miratra.inflate
import com.belvibex.domain.infrastructure.searchResults.order.OrderOptionsRepository
import com.belvibex.domain.search.lastsearch.usecase.GetLastSearchFiltersUseCase
import com.belvibex.infrastructure.net.infraExceptionHandler
import com.belvibex.savedsearch.tracking.SavedSearchTracking
import com.belvibex.verticals.base.activities.AdsFilteringActivity
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.bus.CurrentAdsController
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.base.data.category.SimpleCategory
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.PriceParameterField
import com.belvibex.verticals.base.fragments.BaseSearchAdsFragment
import com.belvibex.verticals.base.helpers.LegacyFilterToAppliedFilterMapper
import com.belvibex.verticals.base.helpers.SavedSearchHelper
import com.belvibex.verticals.base.helpers.SearchHelper
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.base.logic.search.Search
import com.belvibex.verticals.base.services.ObserveSearchService
import com.belvibex.verticals.base.trackers.extractors.NinjaParamGetters
import com.belvibex.verticals.base.trackers.helpers.SearchTrackingDataHelper
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import com.belvibex.verticals.base.utils.util.CarsSnackBar
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedSearchesManager
import com.belvibex.verticals.cars.listing.ads.common.view.FavouritesListener
import com.belvibex.verticals.cars.listing.ads.common.view.fragments.AdsListingFragment
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.belvibex.verticals.cars.listing.ads.featureddealer.FeaturedDealerRepository
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewmodels.SearchResultsViewModel
import com.belvibex.verticals.cars.listing.paging.AbsDataSource
import com.belvibex.verticals.cars.listing.paging.Configuration
import com.belvibex.verticals.cars.listing.paging.SearchResultsDataSource
import com.belvibex.verticals.cars.listing.paging.util.SearchResultsDataSourceAdvertisementService
import com.belvibex.verticals.cars.parameters.ParameterProvider
import com.belvibex.verticals.cars.startup.experiment.ReengageUserExperiment
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltatix.filters.di.SearchProvider
import com.daltatix.lastsearch.flag.LastSearchExperiment
import com.login.wall.LoginWallFacade
import com.evtavia.views.DSErrorView
import com.evtavia.views.DSWarningView
import com.syletia.laquesis.main.Laquesis
import com.prirotro.mappers.SearchSubscriptionMapper
import com.prirotro.tracking.SearchResultsTrackingInfoBuilder
import com.prirotro.vm.SavedSearchParameters
import com.prirotro.vm.SearchResultsSavedSearchViewModel
import com.views.ViewUtils

import data.session.SearchSession

import domain.RecreateSearchSessionUseCase

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import pl.otomoto.R

import ui.advanced.AdvancedFiltersActivity

class SearchResultsListingFragment : AdsListingFragment() {

    // Sorting option search keys, keyed by the order of their menu item
    private val mAvailableOrders = HashMap<Int, String>()
    /**
     * Ids of ads bound since the last onResume; being a set, an ad bound twice counts once. Sent
     * with mPromotedAdFeatures in onStop.
     */
    private val mAdsIdsImpressions = ArraySet<String>()
    private var mAdIdsImpressionsAggregationTag = ""
    /**
     * One feature set per bind, so unlike the id set this list can hold repeats when an ad is
     * rebound.
     */
    private val mPromotedAdFeatures = ArrayList<Set<String>>()
    /**
     * Created in onViewCreated and registered/unregistered around onStart/onStop; stays null until
     * the view exists.
     */
    private var mObservedSearchReceiver: ObservedSearchReceiver? = null
    private var mTutorialView: View? = null
    /**
     * Set from the view model in showTutorial and cleared when the tutorial button dismisses the
     * overlay.
     */
    private var mShowTutorial = false
    var recyclerview: RecyclerView? = null
    private var root: FrameLayout? = null

    @Inject
    lateinit var openSignInHandler: OpenSignInHandler

    @Inject
    lateinit var loginWallFacade: LoginWallFacade

    @Inject
    lateinit var isUserLoggedUseCase: IsUserLoggedUseCase

    @Inject
    lateinit var isUserDealerUseCase: IsUserDealerUseCase

    @Inject
    lateinit var mCategoriesController: CategoriesController

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var advertisementService: SearchResultsDataSourceAdvertisementService

    @Inject
    lateinit var services: CarsRx2Services

    @Inject
    lateinit var featuredDealerRepository: FeaturedDealerRepository

    @Inject
    lateinit var parameterProvider: ParameterProvider

    @Inject
    lateinit var getLastSearchFiltersUseCase: GetLastSearchFiltersUseCase

    @Inject
    lateinit var lastSearchExperiment: LastSearchExperiment

    @Inject
    lateinit var recreateSearchSessionUseCase: RecreateSearchSessionUseCase

    @Inject
    lateinit var legacyFilterToAppliedFilterMapper: LegacyFilterToAppliedFilterMapper

    @Inject
    lateinit var searchSession: SearchSession

    @Inject
    lateinit var tracking: SavedSearchTracking

    @Inject
    lateinit var searchSubscriptionMapper: SearchSubscriptionMapper

    @Inject
    lateinit var searchResultsSavedSearchViewModel: SearchResultsSavedSearchViewModel

    @Inject
    lateinit var reengageUserExperiment: ReengageUserExperiment

    @Inject
    lateinit var searchResultsTrackingInfoBuilder: SearchResultsTrackingInfoBuilder

    /**
     * Read once at construction; the same repository supplies the menu options, the applied order
     * and updates to it.
     */
    private val ordersOptionsRepo: OrderOptionsRepository = InfrastructureProvider.orderOptions
    /**
     * Lazy so that searchSession is read only after injection in onAttach.
     */
    private val searchResultsListingFragmentFilters by lazy {
        SearchResultsListingFragmentFilters(searchSession)
    }
    /**
     * Lazy because paramFieldsController and parametersController must be available; first touched
     * in onCreate by readDefaultSortOrder.
     */
    private val searchResultsListingFragmentSorting by lazy {
        SearchResultsListingFragmentSorting(ordersOptionsRepo, paramFieldsController, parametersController)
    }
    /**
     * Search key of the active sort; null or empty is turned into "" where it is passed on. Set
     * from the default in onCreate, from a menu pick, or from a saved search's "order" parameter.
     */
    private var mCurrentSortingOrder: String? = ""
    private val mSearchHelper = SearchHelper()
    /**
     * Rebuilt in onCreate and on every reloadData so tracking uses the current fields; while null,
     * getTrackingInfo yields an empty map.
     */
    private var mSearchTrackingDataHelper: SearchTrackingDataHelper? = null
    private val savedSearchHelper = SavedSearchHelper()
    private var searchResultsListingFragmentParameters: SearchResultsListingFragmentParameters? = null

    private val fromDeepLink by lazy {
        activity?.intent?.extras?.getBoolean("deepLinkStartUp") ?: false
    }

    /**
     * Comes from the arguments bundle written by newInstance; missing arguments count as false.
     */
    private val fromSavedSearches: Boolean by lazy {
        arguments?.getBoolean("fromSavedSearches", false) ?: false
    }

    /**
     * Recomputed on each access, so it follows category changes made through the parameters
     * object; null before onCreate.
     */
    private val categoryId: String?
        get() = searchResultsListingFragmentParameters?.getCategoryId(SearchProvider.isNewSearchActive())

    private val configuration = Configuration(
            prefetchDistance = 13,
            pageSize = 8
    )

    /**
     * Hands the fixed paging configuration to the base listing fragment.
     */
    override fun getConfiguration(): Configuration {
        return configuration
    }

    private lateinit var vm: SearchResultsViewModel
    private lateinit var scope: CoroutineScope

    /**
     * The block given to infraExceptionHandler shows the default error snackbar only while the
     * fragment has a host activity; it is attached to the menu-loading coroutine.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler = infraExceptionHandler {
        val hostActivity = activity
        if (hostActivity != null) {
            CarsSnackBar.showSnackbarMessage(hostActivity, R.string.error_default)
        }
    }

    fun showFilterScreen() {
        // The click is tracked before the filter screen opens, with the current fields and result
        // count.
        vm.trackFilterScreenClick(getTrackingInfo(NinjaTracker.EventType.CLICK))
        // A non-numeric or missing category id becomes null for the advanced filters screen.
        startAdsFilteringActivityForResult(this, paramFieldsController.fields, categoryId?.toIntOrNull())
    }

    /**
     * Asks to flip the saved state of the current search. isObserved is read before any change:
     * true means unsave. On the legacy path the flip happens later, when the service's broadcast
     * reaches ObservedSearchReceiver. fromUndoAction is passed through so that receiver can skip
     * the undo snackbar.
     */
    fun toggleObserveSearch(fromUndoAction: Boolean) {
        if (activity == null) return
        val parameters = getParamsForSavedSearch()
        // Tracks deletion when the search is already observed, addition otherwise.
        handleSavedSearchTrackingEvents(isObserved)

        when {
            SearchProvider.isNewSavedSearchActive() -> searchResultsSavedSearchViewModel.savedSearchRequest(isObserved, parameters)
            else -> {
                ObserveSearchService.startService(
                        activity,
                        if (isObserved) ObserveSearchService.UNOBSERVE else ObserveSearchService.OBSERVE,
                        parameters.toMap(),
                        "",
                        fromUndoAction
                )
            }
        }

        // Still sees the pre-toggle isObserved on the legacy path, because the broadcast that
        // flips it arrives later.
        vm.trackFavouriteSearch(isObserved, getTrackingInfo(NinjaTracker.EventType.CLICK))
    }

    /**
     * Three sources, checked in this order: the new search flag wins over the new saved-search
     * flag, and the legacy helper is used only when both are off. Null values become "".
     */
    private fun getParamsForSavedSearch(): List<Pair<String, String>> {
        return if (SearchProvider.isNewSearchActive()) {
            getSearchFilterValuesFoSavedSearch()
        } else if (SearchProvider.isNewSavedSearchActive()) {
            savedSearchHelper.getParamsFromFieldsSavedSearch(paramFieldsController.fields).map { it.first to it.second.orEmpty() }
        } else {
            mSearchHelper.getParamsFromFields(paramFieldsController.fields).map { it.key to it.value.orEmpty() }
        }
    }

    /**
     * Called by the base fragment for each (re)load. Missing search parameters give an empty
     * criteria map, and the "fromNotification" argument defaults to false.
     */
    override fun getDataSource(): AbsDataSource<Ad> {
        val searchCriteria = SearchResultsDataSource.SearchCriteria(buildSearchParameters().orEmpty(), null)
        val listingTypeForFeaturedDealer = getListingTypeForFeaturedDealer()

        return SearchResultsDataSource(
                searchResultsRepo = InfrastructureProvider.searchResults,
                criteria = searchCriteria,
                scope = scope,
                featuredDealerRepository = featuredDealerRepository,
                listType = listingTypeForFeaturedDealer,
                advertisementService = advertisementService,
                fromNotification = (arguments?.getBoolean("fromNotification", false)
                        ?: false),
                getLastSearchFiltersUseCase = getLastSearchFiltersUseCase,
                reengageUserExperiment = reengageUserExperiment
        )
    }

    /**
     * Builds the search parameters from the search session when the new search is active,
     * otherwise from the legacy parameter fields.
     * */
    private fun buildSearchParameters(): Map<String, String>? {
        return if (SearchProvider.isNewSearchActive()) {
            // The current sort key is merged into the session's filter values; a null sort order
            // is passed as "".
            searchResultsListingFragmentFilters.getSearchFilterValues(mCurrentSortingOrder.orEmpty())
        } else {
            getLegacySearchFilterValues()
        }
    }

    /**
     * With the new saved search on, the mapper builds the pairs from the session's applied filters
     * and category id. Otherwise the search filter values, including sorting, are flattened into
     * pairs.
     */
    private fun getSearchFilterValuesFoSavedSearch(): List<Pair<String, String>> {
        return if (SearchProvider.isNewSavedSearchActive()) {
            searchSubscriptionMapper.mapSavedSearchParameters(searchSession.appliedFilters, searchSession.categoryId.toString())
        } else {
            searchResultsListingFragmentFilters
                    .getSearchFilterValues(mCurrentSortingOrder.orEmpty())
                    .map { it.key to it.value }
        }
    }

    /**
     * Reads the deep-link flag straight from the host intent each call; the result can be null
     * when onCreate has not run yet.
     */
    private fun getLegacySearchFilterValues(): Map<String, String>? {
        val fromDeepLink = activity?.intent?.extras?.getBoolean("deepLinkStartUp") ?: false
        val searchParameters = searchResultsListingFragmentParameters?.buildSearchParameters(fromDeepLink, mCurrentSortingOrder)

        return searchParameters
    }

    /**
     * Handles results of the filters, category picker and ad screens.
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The branches are tried in order and only the first that matches acts. handleFiltering is
        // therefore consulted only when handleCategoryPick returned false.
        super.onActivityResult(requestCode, resultCode, data)
        // The filters result is forwarded to the host activity before reloading, but only when the
        // new search is active.
        if (resultCode == AdvancedFiltersActivity.RESULT_FILTERS_APPLIED && SearchProvider.isNewSearchActive()) {
            activity?.setResult(AdvancedFiltersActivity.RESULT_FILTERS_APPLIED)
            reloadData()
        } else if (Search.handleCategoryPick(requestCode, resultCode, data, paramFieldsController, parameterProvider, isUserLoggedUseCase, isUserDealerUseCase)) {
            val category = data!!.getParcelableExtra<SimpleCategory?>("category")
            // Category fields are swapped first so that the order check and the reload see the new
            // category's fields.
            addExtraFields(category?.id.orEmpty())
            resetOrderOrRetainCurrent(category?.id)
            reloadData()
        } else if (Search.handleFiltering(requestCode, resultCode, data, paramFieldsController)) {
            // Uses the category field's current value to decide whether the applied sort is still
            // offered.
            resetOrderOrRetainCurrent((paramFieldsController.category as ParameterField).value)
            reloadData()
        } else if (requestCode == AdDetailsMainActivity.AD_ACTIVITY_REQUEST_CODE) {
            // Stays NO_POSITION, and nothing scrolls, unless the ad screen returned RESULT_OK.
            var result = RecyclerView.NO_POSITION
            if (resultCode == Activity.RESULT_OK) {
                // The whole list is redrawn so favourite icons reflect a change made on the ad
                // screen.
                if (data != null && data.getBooleanExtra("favoriteStateChanged", false) && CurrentAdsController.ads != null) {
                    recyclerview?.adapter?.notifyDataSetChanged()
                }

                // Without a "position" extra, the first visible item position is used instead.
                result = data?.getIntExtra("position", ViewUtils.findFirstVisibleItemPosition(recyclerview))
                        ?: RecyclerView.NO_POSITION
                // The ad pages hold only the ads; the list also holds the slots between them.
                val shownAd = CurrentAdsController.ads?.getOrNull(result)
                // Maps the ad index onto the adapter list. For example, an ad at index 3 of
                // CurrentAdsController.ads found at list index 4 scrolls to 4; if it is not found,
                // 3 is kept.
                val listPosition = shownAd?.let { (recyclerview?.adapter as? PagingAdapter<Ad>)?.currentList?.indexOf(it) } ?: -1
                if (listPosition >= 0) result = listPosition

                // The scroll is posted 50 ms later rather than run at once.
                recyclerview?.postDelayed({
                    recyclerview?.run {
                        if (result != RecyclerView.NO_POSITION) layoutManager?.scrollToPosition(result)
                    }
                }, 50)
            }
        }
    }

    /**
     * Replaces the category-specific fields after a category pick. Extra params are first removed
     * and their values kept; then the new category's search fields and view fields are put visible
     * under their urlKey. A view field with the same urlKey as a search field replaces it.
     */
    private fun addExtraFields(newCategoryId: String) {
        val fields = paramFieldsController.fields
        val valuesMapToKeep = mSearchHelper.removeExtraParamsAndReturn(fields)
        // fall back to the "0" category when no category ID is given
        val newId = if (newCategoryId.isEmpty()) "0" else newCategoryId
        // add extra fields
        val extraFields = Search.getSearchFieldsDefinitionForCategory(newId, true,
                parameterProvider, isUserLoggedUseCase, isUserDealerUseCase)
        for (extraField in extraFields) {
            extraField.isVisible = true
            fields[extraField.urlKey] = extraField
        }
        val viewFields = Search.getViewFieldsDefinitionForCategory(newId, parameterProvider)
        for (extraField in viewFields) {
            extraField.isVisible = true
            fields[extraField.urlKey] = extraField
        }
        //don't try to transfer value for completely new params
        BaseSearchAdsFragment.transferOldValuesToNewParamsIfSameRanges(fields, valuesMapToKeep)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the @Inject fields are set before any
        // base-class code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scope must exist before the first getDataSource or menu coroutine, both of which use
        // it.
        scope = MainScope()
        vm = ViewModelProvider(this, factory).get(SearchResultsViewModel::class.java)
        // Must precede readDefaultSortOrder and any categoryId read, since categoryId goes through
        // this object.
        searchResultsListingFragmentParameters = SearchResultsListingFragmentParameters(paramFieldsController, searchSession = searchSession)
        mSearchTrackingDataHelper = SearchTrackingDataHelper(context, paramFieldsController, mCategoriesController)
        mCurrentSortingOrder = searchResultsListingFragmentSorting.readDefaultSortOrder()

        // Each bound ad adds its id and a copy of its feature set for the onStop visibility event.
        setOnItemBindListener { ad ->
            mAdsIdsImpressions.add(ad.id)
            mPromotedAdFeatures.add(HashSet(ad.adFeatures))
        }

        // Runs after each page load: refreshes the star, then tracks a page view and the loaded
        // ads' impressions.
        addDataLoadedListener { ads ->
            // The results tell whether their search is saved (isObserved): the save tab shows it.
            setObservedStarDrawable()
            //track page view
            vm.trackListingPageView(getTrackingInfo(NinjaTracker.EventType.PV))

            //track adsImpressions
            vm.trackAdsImpressions(ads, getTrackingInfo(NinjaTracker.EventType.IMPRESSION))
        }

        // Bound to the fragment lifecycle rather than the view. Each saved-state answer replaces
        // isObserved, redraws the options menu and updates the activity star.
        searchResultsSavedSearchViewModel.isSavedSearched().observe(this, {
            isObserved = it
            setObserveStarState()
            setObservedStarDrawable()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before root is looked up below.
        initTutorial()
        mObservedSearchReceiver = ObservedSearchReceiver()
        Laquesis.getVariant(SEARCH_RECOVERY_A_A_EXPERIMENT)
        val showAdStatusBanner = requireActivity().intent.getBooleanExtra("showAdStatusBanner", false)
        // The visit is saved for every opening except one from a notification.
        if (arguments?.getBoolean("fromNotification", false) != true) {
            searchResultsSavedSearchViewModel.saveSearchLastSearchVisit(buildSearchParameters().orEmpty())
        }
        recyclerview = view.findViewById(R.id.recyclerView)
        root = view.findViewById(R.id.root)

        adStatusMessage = view.findViewById(R.id.ad_status_message)
        // The ad status banner is shown only when the host intent asks for it and the "CARS-31732"
        // feature flag is on; otherwise it keeps its layout visibility.
        if(showAdStatusBanner && AppProvider.featureFlag
                        .isOn("CARS-31732")) {
            adStatusMessage?.setVisibility(View.VISIBLE)
        }
    }

    private var adStatusMessage: DSWarningView? = null

    /**
     * The tutorial button removes the overlay, marks the tutorial as shown and rebuilds the
     * options menu.
     */
    private fun initTutorial() {
        mTutorialView = inflate(R.layout.tutorial_swipe_ad_list, root)
        mTutorialView?.findViewById<View>(R.id.tutorialButton)?.setOnClickListener {
            root?.removeView(mTutorialView)
            mShowTutorial = false
            vm.notifyTutorialShown(requireContext())
            activity?.invalidateOptionsMenu()
        }
    }

    override fun reloadData() {
        // Rebuilt first so tracking after the reload reflects the changed fields and category.
        mSearchTrackingDataHelper = SearchTrackingDataHelper(context, paramFieldsController, mCategoriesController)
        super.reloadData()
    }

    /**
     * The empty-result view's button saves the search when the login wall allows the action, and
     * opens sign-in otherwise. Nothing happens without a host activity.
     */
    override fun getEmptyView(parent: ViewGroup): View {
        val context = parent.context
        val errorView = DSErrorView(context).apply {
            visibility = View.VISIBLE
            setMessage(R.string.listing_empty_view_message)
            setDescription(R.string.listing_empty_view_description)
            setImageDrawable(R.drawable.ic_no_vehicle_found)
            setRetryButtonText(R.string.listing_button_saved_search)
            setRetryListener {
                val hostActivity = activity
                if (hostActivity != null) {
                    if (loginWallFacade.shouldExecuteFavoriteAction()) {
                        toggleObserveSearch(false)
                    } else {
                        openSignInHandler.invoke(hostActivity, AuthNavController.Paths.LISTING)
                    }
                }
            }
        }
        errorView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        return errorView
    }

    /**
     * The click callback returns true when the favourite action ran and false when sign-in was
     * opened instead.
     */
    override fun getFavoritesListener(): BaseViewHolder.OnFavouriteListener<Ad> {
        return FavouritesListener(requireContext(), viewLifecycleOwner, requireActivity(), onClick = { item: Ad, isFavourite: Boolean ->
            if (loginWallFacade.shouldExecuteFavoriteAction()) {
                onFavoriteClick(item, isFavourite)
                true
            } else {
                openSignInHandler.invoke(requireActivity(), AuthNavController.Paths.LISTING)
                false
            }
        })
    }

    private fun setObservedStarDrawable() {
        // The quote results open this listing in SearchListingActivity too, which has no saved-search star.
        (activity as? SearchResultsActivity)?.setSearchStateAsObserved(isObserved)
    }

    private fun onFavoriteClick(item: Ad, toBeObserved: Boolean) {
        val trackingInfo = getTrackingInfo(NinjaTracker.EventType.CLICK)
        trackingInfo += searchResultsTrackingInfoBuilder.favouriteClickApplyExtras(item)
        // The favourite flag is inverted before it is passed to the tracker.
        vm.trackFavoriteClick(!toBeObserved, trackingInfo)
    }

    private fun setObserveStarState() {
        activity?.invalidateOptionsMenu()
    }

    /**
     * When the new category has no order list (null), the applied sort is left alone. When it has
     * one that lacks the applied key, that key is blanked on the object findAppliedOrderOption
     * returned. For example, an applied "price" with category orders lacking "price" becomes "".
     */
    private fun resetOrderOrRetainCurrent(newCategoryId: String?) {
        when (val orders = parametersController.getOrders(newCategoryId ?: "0")) {
            null -> Unit
            else -> {
                //clear the applied sort if the category doesn't offer it
                val appliedOrderOption = ordersOptionsRepo.findAppliedOrderOption()
                if (appliedOrderOption.search_key.isNotEmpty() && !orders.keys.contains(appliedOrderOption.search_key)) {
                    appliedOrderOption.search_key = ""
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The category's sort options are appended into the second item's submenu before super
        // runs.
        inflater.inflate(R.menu.menu_ad_list, menu)
        appendCategoryDependedMenu(getSubMenuToAttachCategoryMenu(menu))

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun getSubMenuToAttachCategoryMenu(menu: Menu): SubMenu? {
        // Takes the item at index 1 of the inflated menu; if it has no submenu, no sort options
        // are added.
        return menu.getItem(1).subMenu
    }

    /**
     * Fills the sort submenu inside a coroutine, so the items appear after onCreateOptionsMenu has
     * returned. Without a category id the coroutine returns and adds nothing; failures go to
     * coroutineExceptionHandler.
     */
    private fun appendCategoryDependedMenu(menu: Menu?) {
        menu?.run {
            scope.launch(coroutineExceptionHandler) {
                val currentOrder = ordersOptionsRepo.findAllOrderOptions(categoryId ?: return@launch)
                val defSortOrder = ordersOptionsRepo.findAppliedOrderOption()

                val customisedByTheCategoryCurrentOrderList = currentOrder.toMutableList()
                if (currentOrder.isNotEmpty()) {
                    // The "price" sort option is dropped when checkIfPriceIsNumericOrNotSet
                    // returns false, meaning the price filter holds a value that is not a number.
                    when (!checkIfPriceIsNumericOrNotSet()) {
                        true -> currentOrder.firstOrNull { it.search_key == "price" }?.let {
                            customisedByTheCategoryCurrentOrderList.remove(it)
                        }
                        false -> Unit
                    }
                }

                // Item id and order are both the index, and onOptionsItemSelected looks the key up
                // by item.order. For example, with options [A, price, B] and price dropped, B gets
                // index 1 and mAvailableOrders[1] is B's key.
                customisedByTheCategoryCurrentOrderList.forEachIndexed { i, item ->
                    mAvailableOrders[i] = item.search_key
                    add(GROUP_ORDER, i, i, item.label).apply {
                        isVisible = true
                        isCheckable = true
                        // The item matching the applied key is checked; when no key is applied,
                        // the first item is checked instead.
                        isChecked = item.search_key == defSortOrder.search_key || (i == 0 && TextUtils.isEmpty(defSortOrder.search_key))
                    }
                }
                // Makes the group exclusive, so checking one sort item unchecks the others.
                setGroupCheckable(GROUP_ORDER, true, true)
            }
        }
    }

    private fun checkIfPriceIsNumericOrNotSet(): Boolean {
        // For a PriceParameterField, this returns true when every non-empty value is "price" or
        // parses as a Float, and so also when nothing is set. It returns false on the first
        // unparsable value. Any other field type returns true.
        return when (val priceField = paramFieldsController.price) {
            is PriceParameterField -> {
                priceField.value?.forEach {
                    if (!TextUtils.isEmpty(it.value)) {
                        try {
                            if (it.value != "price") it.value.toFloat()
                        } catch (e: NumberFormatException) {
                            return false
                        }
                    }
                }
                true
            }
            else -> true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base handler always runs first; its result is returned only for items not handled
        // below.
        val isSelected = super.onOptionsItemSelected(item)
        when (item.groupId) {
            GROUP_ORDER -> {
                item.isChecked = true
                // The order field is updated only if the controller has one, but the repository is
                // updated and the list reloaded either way. An unknown order gives a null key,
                // stored in the repository as "".
                paramFieldsController["order"]?.let {
                    it.setValue(mAvailableOrders[item.order])
                    mCurrentSortingOrder = mAvailableOrders[item.order]
                }
                ordersOptionsRepo.updateAppliedOrderOption(mAvailableOrders[item.order] ?: "")
                vm.trackSortOrderChange(getTrackingInfo(NinjaTracker.EventType.CLICK))
                reloadData()
                return true
            }
        }

        when {
            // The info item falls through and returns the base handler's result.
            item.itemId == R.id.info_menu -> {
                trackRankingReadMoreClick("ranking_info_click")
                goToOmnibusInfo()
            }
            item.groupId == R.id.view_type -> {
                trackListingViewChange(item)
                showTutorial()
                return true
            }
        }

        return isSelected
    }

    private fun goToOmnibusInfo() {
        // The content view is set before the button lookup, which is why findViewById can find it
        // ahead of show().
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.omnibus_info_dialog)
        val detailsButton = bottomSheetDialog.findViewById<TextView>(R.id.listing_ranking_info_details_button)
        bottomSheetDialog.show()
        detailsButton?.setOnClickListener {
            trackRankingReadMoreClick("ranking_info_read_more_click")
            MotorsWebViewActivity.start(requireContext(), showHelpPage())
        }
        // Cancelling the sheet tracks a close event; opening the help page tracks a read-more
        // event.
        bottomSheetDialog.setOnCancelListener {
            trackRankingReadMoreClick("ranking_info_read_more_close")
        }
    }

    private fun showHelpPage(): String {
        return requireContext().getString(R.string.help_center_link)
    }

    private fun trackListingViewChange(item: MenuItem) {
        val tracking = getTrackingInfo(NinjaTracker.EventType.CLICK)
        // Any view-type item other than the compact and gallery actions is tracked as "mosaic".
        val viewType = when (item.itemId) {
            R.id.action_compat -> "list"
            R.id.action_gallery -> "gallery"
            else -> "mosaic"

        }
        tracking["touch_point_button"] = viewType

        vm.trackListingViewChange(tracking)
    }

    private fun trackRankingReadMoreClick(value: String) {
        val parameters = HashMap<String, Any>()
        parameters["touch_point_page"] = "listing"
        parameters["touch_point_button"] = value
        carsTracker.trackCustomEventNameWithNinja(value, NinjaTracker.EventType.CLICK, parameters)
    }

    private fun showTutorial() {
        // The overlay is added only when the view model allows it and the stored list type is 5.
        // It is removed when allowed with any other type, and left as is when not allowed.
        mShowTutorial = vm.shouldShowTutorial(requireContext())
        if (mShowTutorial && UserManager.getListType(requireContext(), appConfig) == 5) {
            root?.addView(mTutorialView)
            activity?.invalidateOptionsMenu()
        } else if (mShowTutorial && UserManager.getListType(requireContext(), appConfig) != 5) {
            root?.removeView(mTutorialView)
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onItemClicked(item: Ad, position: Int) {
        super.onItemClicked(item, position)
        val trackingInfo = getTrackingInfo(NinjaTracker.EventType.CLICK)
        trackingInfo += searchResultsTrackingInfoBuilder.onItemClickedExtras(item)

        vm.trackOnItemClick(trackingInfo)
    }

    override fun onPause() {
        super.onPause()
        // Clears the observed flag on the fields controller each time the fragment pauses.
        paramFieldsController.setSearchIsObserved(false)
    }

    override fun onResume() {
        super.onResume()
        // Starts a new impression window: the sets filled by bind callbacks are cleared, and
        // onStop reports what accumulated since.
        mAdsIdsImpressions.clear()
        mPromotedAdFeatures.clear()
        mAdIdsImpressionsAggregationTag = System.currentTimeMillis().toString()
        // Asks whether the current search is saved; the answer comes back through the
        // isSavedSearched observer set up in onCreate. The new path first applies a sort taken
        // from the opening saved search, so the check uses that order.
        if (SearchProvider.isNewSavedSearchActive()) {
            checkIfSavedSearchSessionHasSorting()
            searchResultsSavedSearchViewModel.isSavedSearchRequest(buildSearchParameters()?.map { it.key to it.value }.orEmpty())
        } else {
            val searchParameters = buildSearchParameters()
            // The legacy check compares the parameters against the saved searches held by
            // ObservedSearchesManager.
            searchResultsSavedSearchViewModel.isSavedSearchRequestForLegacy(searchParameters?.map { it.key to it.value }.orEmpty(), ObservedSearchesManager.getInstance(requireContext()).getSavedSearches())
        }
    }

    override fun onDestroy() {
        // Cancelling stops any menu coroutine and the data source work launched on this scope.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Applies only when opened from saved searches. It takes the "order" pair from
     * SavedSearchParameters and keeps the current sort unless the sorting helper finds an option
     * for it in this category.
     */
    private fun checkIfSavedSearchSessionHasSorting() {
        if (!fromSavedSearches) return
        val paramForSorting = SavedSearchParameters.params.firstOrNull { it.first == "order" }
        val sorting = searchResultsListingFragmentSorting.findSortingOption(paramForSorting?.second, categoryId)
        sorting?.let {
            mCurrentSortingOrder = it
        }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction("ObserveSearchService")
        // Listens for the legacy service's "ObserveSearchService" broadcasts only between onStart
        // and onStop.
        activity?.registerReceiver(mObservedSearchReceiver, filter)
    }

    private fun handleSavedSearchTrackingEvents(isObserved: Boolean) {
        when (isObserved) {
            true -> tracking.trackFavouriteSearchDeleted()
            else -> tracking.trackFavouriteSearchAdded()
        }
    }

    override fun onStop() {
        // Reports the ads bound since onResume before the receiver is dropped.
        vm.trackAdsView(mAdsIdsImpressions, mPromotedAdFeatures, getTrackingInfo(NinjaTracker.EventType.IMPRESSION)) //track ads visibility
        activity?.unregisterReceiver(mObservedSearchReceiver)
        super.onStop()
    }

    /**
     * Builds the tracking map through the helper's with calls; user_id is added only when a
     * numeric id exists. event_type is the lowercased string of the event type, and an empty map
     * is returned while the helper is null.
     */
    private fun getTrackingInfo(eventType: NinjaTracker.EventType) =
        mSearchTrackingDataHelper?.run {
            with("listing_type", "SEARCH".lowercase())
            with("listing_format", getListingType())
            with("result_count", totalItems)
            with("order_by", mCurrentSortingOrder)
            with("touch_point_page", "listing")
            with("user_status", NinjaParamGetters.userStatus)
            userManager.loggedInUserManager?.numericUserId?.also { userId ->
                with("user_id", userId)
            }
            with("event_type", eventType.toString().lowercase())
            buildParams()
        } ?: LinkedHashMap()

    /**
     * With the new search on, the advanced filters screen opens with the category id and the
     * fields map is ignored. Otherwise the legacy filtering screen gets the fields; both answer
     * through onActivityResult.
     */
    private fun startAdsFilteringActivityForResult(parentFragment: Fragment, fields: LinkedHashMap<String?, ParameterField?>, categoryId: Int?) {
        if (SearchProvider.isNewSearchActive()) {
            AdvancedFiltersActivity.start(this, true, categoryId)
        } else {
            AdsFilteringActivity.start(parentFragment, fields)
        }
    }

    companion object {

        /**
         * Both flags go into arguments, where fromSavedSearches and getDataSource read them back.
         */
        fun newInstance(fromSavedSearches: Boolean = false, fromNotification: Boolean = false): SearchResultsListingFragment {
            val instance = SearchResultsListingFragment()
            val bundle = Bundle()
            bundle.putBoolean("fromSavedSearches", fromSavedSearches)
            bundle.putBoolean("fromNotification", fromNotification)
            instance.arguments = bundle
            return instance
        }

        /**
         * Group id that ties the sort items together when they are added and selected.
         */
        private const val GROUP_ORDER = 12345
        private const val SEARCH_RECOVERY_A_A_EXPERIMENT = "CARS-30736"
    }

    /**
     * Handles the legacy service's results. On "READY" it flips isObserved, offers an undo
     * snackbar, and refreshes the menu and star. The undo calls toggleObserveSearch(true), and the
     * resulting broadcast carries "UndoAction", so no second snackbar appears. On "ERROR" it shows
     * the error text, or "" when missing.
     */
    inner class ObservedSearchReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra("status") == "ObserveSearchService.READY") {
                val fromUndoAction = intent.getBooleanExtra("UndoAction", false)
                // The state is changed only while the fragment is attached.
                if (isAdded) {
                    isObserved = !isObserved
                    val mainActivity: Activity = requireActivity()

                    val resId: Int = android.R.id.content
                    val findViewById = mainActivity.findViewById(resId) as ViewGroup
                    // The snackbar is anchored on the first child of the activity's content view.
                    val subView = findViewById.getChildAt(0)

                    if (!fromUndoAction) {
                        if (isObserved) {
                            CarsSnackBar.showSnackbarAction(subView, R.string.search_added_to_observed, R.string.undo) { toggleObserveSearch(true) }
                        } else {
                            CarsSnackBar.showSnackbarAction(subView, R.string.search_removed_form_observed, R.string.undo) { toggleObserveSearch(true) }
                        }
                    }
                    setObserveStarState()
                    setObservedStarDrawable()
                }
                activity!!.invalidateOptionsMenu()
            } else if (intent.getStringExtra("status") == "ObserveSearchService.ERROR") {
                CarsSnackBar.showSnackbarMessage(activity!!, intent.getStringExtra("error") ?: "", CarsSnackBar.MessageLevel.Error)
            }
        }
    }
}
