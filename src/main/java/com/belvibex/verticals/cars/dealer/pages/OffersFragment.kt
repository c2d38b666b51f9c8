/*
 * Shows one dealer's ads as a paged list, with a filter dialog, a filter bar that sits above the
 * list, a floating filter button, and scroll reporting to the hosting DealerPageActivity.
 * OffersFragment builds its search query from the current FilterCriteria, numericUserId and
 * searchStandId, and each filter change or new dealer data resets the scroll counters and reloads
 * the list. A scroll listener keeps the offset totalDy, moves the filter bar with the list and
 * forwards the offset to the activity while this page is selected. Ads bound on screen are
 * collected and sent as one impressions event in onStop, then cleared. The @State fields are saved
 * and restored through Bridge, and setHasStands must run before setDealerData so the list padding
 * matches.
 */
package com.belvibex.verticals.cars.dealer.pages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindColor
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.auth.handler.OpenSignInHandler
import com.auth.presentation.AuthNavController
import com.evernote.android.state.State
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.category.Category
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.base.interfaces.DealerPageInterface
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import com.belvibex.verticals.cars.application.DI
import com.belvibex.verticals.cars.dealer.DealerData
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.belvibex.verticals.cars.dealer.FilterCriteria
import com.belvibex.verticals.cars.dealer.dialogs.FilterDialog
import com.belvibex.verticals.cars.dealer.tracking.OffersFragmentTrackingParamBuilder
import com.belvibex.verticals.cars.dealer.viewmodel.DealerFiltersViewModel
import com.belvibex.verticals.cars.listing.ads.common.view.FavouritesListener
import com.belvibex.verticals.cars.listing.ads.common.view.fragments.AdsListingFragment
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.belvibex.verticals.cars.listing.paging.AbsDataSource
import com.belvibex.verticals.cars.listing.paging.Configuration
import com.belvibex.verticals.cars.listing.paging.NetworkState
import com.belvibex.verticals.cars.listing.paging.SearchDataSource
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.livefront.bridge.Bridge
import com.login.wall.LoginWallFacade
import com.nineoldandroids.view.ViewHelper
import com.views.ViewUtils
import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.JvmField
import kotlin.math.max

import org.greenrobot.eventbus.EventBus

/**
 * Plugs dealer-specific querying, filtering and tracking into the shared ads listing, and takes
 * page selection, stand and dealer data calls from the dealer page through DealerPageInterface and
 * Scrollable.
 */
class OffersFragment : AdsListingFragment(), Scrollable, DealerPageInterface {
    /**
     * Vertical scroll offset of the list in pixels, never below 0; reset to 0 on every reload and
     * filter change, used to translate the filter bar and compared with
     * DealerPageActivity.TAB_LIMIT when the page is selected.
     */
    @State
    @JvmField
    var totalDy = 0

    /**
     * Ids of ads bound since the last sendStats; being a set, an ad rebound while scrolling back
     * and forth counts once.
     */
    private var adIdsImpressions: MutableSet<String?> = HashSet()

    /**
     * One feature set per newly added impression id, in the order the ads were first bound, so it
     * pairs with adIdsImpressions; both are replaced together in sendStats.
     */
    private var promotedAdFeatures: MutableList<Set<String>?> = ArrayList()

    private var unbinder: Unbinder? = null

    /**
     * Highest totalDy seen since the last reload; onScrollChanged only raises it and loadDealerAds
     * sets it back to 0.
     */
    @State
    @JvmField
    var totalAmountScrolled = 0

    @BindView(R.id.fab)
    @JvmField
    var filterFab: FloatingActionButton? = null

    /**
     * Starts as an empty Dealer until setDealerData supplies the real one; its activeCategories
     * feed the filter dialog.
     */
    @State
    @JvmField
    var dealerData: DealerData<Dealer.OpeningHourV2> = Dealer()

    @State
    @JvmField
    var numericUserId = 0

    @Inject
    @JvmField
    var carsNetworkFacade: CarsNetworkFacade? = null

    @BindView(R.id.fabContainer)
    @JvmField
    var fabContainer: ViewGroup? = null

    @BindView(R.id.dealer_page_filter_view)
    @JvmField
    var filterView: ViewGroup? = null

    @BindView(R.id.filterName)
    @JvmField
    var filterName: TextView? = null

    @BindView(R.id.filterIcon)
    @JvmField
    var filterIcon: ImageButton? = null

    /**
     * This and the next three dimensions give the filter bar's top margin and the list's top
     * padding, with and without the stands row.
     */
    @BindDimen(R.dimen.dealer_page_filter_view_padding_top)
    @JvmField
    var filterPaddingTopWithoutStands = 0

    @BindDimen(R.dimen.dealer_page_filter_view_padding_top_with_stands)
    @JvmField
    var filterPaddingTopWithStands = 0

    @BindDimen(R.dimen.dealer_page_list_padding_top)
    @JvmField
    var paddingTopWithoutStands = 0

    @BindDimen(R.dimen.dealer_page_list_padding_top_with_stands)
    @JvmField
    var paddingTopWithStands = 0

    /**
     * Null until onViewCreated, which fills in the default criteria when nothing was restored.
     */
    @State
    @JvmField
    var filterCriteria: FilterCriteria? = null

    /**
     * Built from dealerData on first use by getActiveCategories and reused afterwards.
     */
    @State
    @JvmField
    var activeCategories: ArrayList<Category>? = null

    /**
     * True once the dialog has applied a filter and until clearFilter; decides whether the bar is
     * shown fresh or only has its text updated.
     */
    @State
    @JvmField
    var isFilterActive = false

    @State
    @JvmField
    var hasStands = false

    @BindColor(R.color.grey_400)
    @JvmField
    var filterClearIconColor = 0

    @State
    @JvmField
    var selectedTabPosition = 0

    @State
    @JvmField
    var totalRows = 0

    /**
     * Added to the list's top padding while the filter bar is visible and taken off again when it
     * is cleared.
     */
    @BindDimen(R.dimen.dealer_page_filter_height)
    @JvmField
    var filterHeight = 0

    private var optionsMenu: Menu? = null

    @Inject
    lateinit var services: CarsRx2Services

    @Inject
    lateinit var openSignInHandler: OpenSignInHandler

    @Inject
    lateinit var loginWallFacade: LoginWallFacade

    private val dealerFiltersViewModel by activityViewModels<DealerFiltersViewModel>()

    /**
     * Latest paging state from stateLiveData, read by the scroll listener to spot the end of a
     * load.
     */
    private var mCurrentState: NetworkState? = null

    @State
    @JvmField
    var selectedCategoryId: String? = null

    /**
     * True while this is the current tab; calls to the parent activity are made only then.
     */
    @State
    @JvmField
    var isSelected = false

    /**
     * -1 means no stand; any other value is sent as search[stand_id].
     */
    @State
    @JvmField
    var searchStandId = -1

    @State
    @JvmField
    var nextDataUrl: String? = null

    @State
    @JvmField
    var isMakingRequest = false

    private val offersTrackingParamBuilder = OffersFragmentTrackingParamBuilder()

    override fun getConfiguration(): Configuration {
        return Configuration(10, 5, false, false)
    }

    /**
     * Query parameters are read from the filter, user and stand fields at the moment this is
     * called.
     */
    override fun getDataSource(): AbsDataSource<Ad> {
        return SearchDataSource(services, SearchDataSource.SearchCriteria(buildRequestParamsFromFilterCriteria(), null))
    }

    override fun getEmptyView(parent: ViewGroup): View {
        val tv = TextView(context)
        tv.text = resources.getString(R.string.my_ad_list_is_empty)
        return tv
    }

    override fun getFavoritesListener(): BaseViewHolder.OnFavouriteListener<Ad> {
        // The lambda returns false after opening sign-in when the login wall blocks the favourite
        // action, and true when the action may go ahead.
        return FavouritesListener(
            DI.get().provideContext(),
            viewLifecycleOwner,
            requireActivity(),
            onClick = { _: Ad, _: Boolean ->
                if (!loginWallFacade.shouldExecuteFavoriteAction()) {
                    openSignInHandler(requireActivity(), AuthNavController.Paths.DEALER)
                    false
                } else {
                    true
                }
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the list when the ad details screen reports RESULT_OK.
        if (requestCode == AdDetailsMainActivity.AD_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            reloadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are already set for any
        // creation code in the base classes.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_dealer_offers, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Kept so updateViewTypeIcon can find the view type item later.
        optionsMenu = menu
    }

    /**
     * Places the base listing view inside fragment_dealer_offers: it is inflated against
     * listContainer, given match-parent frame params and inserted at index 0, below any children
     * listContainer already holds.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_dealer_offers, container, false)
        val listContainer: ViewGroup = rootView.findViewById(R.id.listContainer)
        val superView = super.onCreateView(inflater, listContainer, savedInstanceState)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        superView!!.layoutParams = lp
        listContainer.addView(superView, 0)
        return rootView
    }

    override fun onDestroyView() {
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base result is ignored and true is always returned; ids other than the three view
        // types leave the icon as it is.
        super.onOptionsItemSelected(item)
        updateViewTypeIcon(item.itemId)
        return true
    }

    /**
     * Shows the button when there is data or an active filter, then scrolls a short list back to
     * the top.
     */
    override fun onPageSelected() {
        Log.d(TAG, "Page selected")
        isSelected = true
        if (isShowingData || isFilterActive) {
            animateFab(true)
            notifyParentForCheckingSavedSearch()
        }

        // canScrollVertically(1) is true when there is more content below, so the scroll to the
        // top happens only when the list cannot scroll further down.
        var uninitializedLayout = false
        if (recyclerView != null) {
            uninitializedLayout = recyclerView!!.canScrollVertically(1)
        }
        // Posting waits for the pending layout; scrollListToTop then reports a scroll of 0 to the
        // activity. For example, totalDy 0 with a list that fits the screen is scrolled to the
        // top.
        if (totalDy < DealerPageActivity.TAB_LIMIT && !uninitializedLayout) {
            if (recyclerView != null) {
                recyclerView!!.post { scrollListToTop() }
            }
        }
    }

    override fun onPageUnselected() {
        isSelected = false
        animateFab(false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // List type codes 3, 1 and 5 pick the compact, mosaic and gallery icons; any other value
        // leaves the icon unchanged.
        when (UserManager.getListType(requireContext(), appConfig)) {
            3 -> updateViewTypeIcon(R.id.action_compat)
            1 -> updateViewTypeIcon(R.id.action_mosaic)
            5 -> updateViewTypeIcon(R.id.action_gallery)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the @State fields into the bundle; restoreFragmentState reads them back.
        Bridge.saveInstanceState(this, outState)
    }

    override fun onScroll(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        // Scrolls the list by the gap between the activity's offset and its own. With scrollY 120
        // and totalDy 40 it scrolls by 80, and the scroll listener then raises totalDy as far as
        // the list actually moved.
        val diff = scrollY - totalDy
        if (recyclerView != null) {
            recyclerView!!.scrollBy(0, diff)
        }
    }

    override fun onStop() {
        // Impressions are sent each time the fragment stops and then start again from empty.
        sendStats()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before the restore and init calls, because all of them read the bound
        // views.
        unbinder = ButterKnife.bind(this, view)
        if (savedInstanceState != null) {
            restoreFragmentState(savedInstanceState)
        }
        // Without saved criteria the list starts on the first category.
        if (filterCriteria == null) {
            filterCriteria = buildDefaultFilterCriteria()
        }

        initFab()
        initFilterView()
        initRecyclerView()
        // Each completed load shows the filter button.
        addDataLoadedListener { animateFab(true) }
        // Each ad shown is collected once, with its promotion features, for the impressions sent in onStop.
        setOnItemBindListener { ad ->
            if (adIdsImpressions.add(ad.id)) {
                promotedAdFeatures.add(ad.adFeatures.orEmpty().toSet())
            }
        }
        // The scroll listener compares this state with the one seen on its previous call.
        stateLiveData().observe(viewLifecycleOwner, {
            mCurrentState = it
        })
    }

    private fun animateFab(visible: Boolean) {
        // 1.15 enlarges the button slightly when shown and 0 hides it; scaling starts after 125 ms
        // and lasts 250 ms.
        val multiplier = if (visible) 1.15f else 0f
        if (fabContainer != null) {
            ViewCompat.animate(fabContainer!!).setInterpolator(AccelerateDecelerateInterpolator()).scaleX(multiplier)
                .scaleY(multiplier).setStartDelay(125).setDuration(250)
        }
    }

    /**
     * Fades the bar in or out over 250 ms; endAction runs when the fade ends, which clearFilter
     * uses to hide the bar only after it has faded.
     */
    private fun animateFilter(visible: Boolean, endAction: Runnable?) {
        if (filterView != null) {
            val animator = ViewCompat.animate(filterView!!)
                .alpha(if (visible) 1f else 0f)
                .setDuration(250)
            if (endAction != null) {
                animator.withEndAction(endAction)
            }
        }
    }

    private fun buildCategoriesList(): ArrayList<Category> {
        val data = ArrayList<Category>()
        // Ids with no known category are skipped, so the list can be shorter than
        // dealerData.activeCategories or empty.
        for (id in dealerData.activeCategories) {
            val category = categoriesController.findCategory(id)
            if (category != null) {
                data.add(category)
            }
        }
        return data
    }

    private fun buildDefaultFilterCriteria(): FilterCriteria {
        // Assumes at least one category exists, since index 0 is read directly.
        return FilterCriteria.Builder.get()
            .withCategory(FilterDialog.FilterOption(categoriesController.categories[0] as Category))
            .create()
    }

    /**
     * Category title, order value and search text, each lowercased and then passed to
     * capitalizeFirst, are joined by single spaces; a missing part becomes an empty string and its
     * spaces remain.
     */
    private fun buildFilterNameFromCriteria(criteria: FilterCriteria): String {
        val order = if (criteria.order != null) criteria.order.value else ""
        val category = if (criteria.category != null) criteria.category.title else ""
        return "${formatText(category)} ${formatText(order)} ${formatText(criteria.searchPredicate ?: "")}"
    }

    /**
     * The map keeps insertion order: user, category, then stand, order and search when present.
     */
    private fun buildRequestParamsFromFilterCriteria(): LinkedHashMap<String, String> {
        val data = LinkedHashMap<String, String>()
        data[USER_ID] = numericUserId.toString()
        // The category key is always sent, with an empty value when there is no category.
        data[CATEGORY_ID] = if (filterCriteria?.category != null) filterCriteria?.category?.id ?: "" else ""
        if (searchStandId != -1) {
            data[STAND_ID] = searchStandId.toString()
        }
        if (filterCriteria?.order != null) {
            data[ORDER] = filterCriteria!!.order.key
        }
        if (filterCriteria != null) {
            // Search text shorter than 3 characters is left out: "bm" is not sent, "bmw" is.
            if (filterCriteria!!.searchPredicate != null && filterCriteria!!.searchPredicate.length >= 3) {
                data[SEARCH] = filterCriteria!!.searchPredicate
            }
        }
        return data
    }

    private fun calculateRecyclerViewPaddingTop(): Int {
        return if (hasStands() == true) paddingTopWithStands else paddingTopWithoutStands
    }

    /**
     * Reverses a filter: the padding added in showFilterView is removed, the list reloads with the
     * default category, the bar fades and is then hidden, and the default criteria are shared with
     * the activity's view model.
     */
    private fun clearFilter() {
        isFilterActive = false
        filterCriteria = buildDefaultFilterCriteria()
        totalDy = 0
        if (recyclerView != null) {
            setListPaddingTop(recyclerView!!.paddingTop - filterHeight)
        }
        loadDealerAds()
        animateFilter(false, Runnable { hideFilterView() })
        if (filterCriteria != null) {
            dealerFiltersViewModel.setFilterCriteria(filterCriteria!!)
            notifyParentForCheckingSavedSearch()
        }
    }

    private fun formatText(text: String): String {
        return CarsStringUtils.capitalizeFirst(text.lowercase(Locale.getDefault()))
    }

    private fun getActiveCategories(): ArrayList<Category>? {
        // Computed once and kept as long as activeCategories stays set.
        if (activeCategories == null) {
            activeCategories = buildCategoriesList()
        }
        return activeCategories
    }

    private fun getFilterListener(): FilterDialog.FilterDialogListener? {
        return object : FilterDialog.FilterDialogListener {
            /**
             * The first filter applied shows the bar and later ones only change its text; each one
             * resets the scroll, reloads, and shares the criteria through the activity-scoped view
             * model.
             */
            override fun onFilter(fc: FilterCriteria) {
                filterCriteria = fc
                if (!isFilterActive) {
                    showFilterView(fc)
                } else {
                    updateFilterView(fc)
                }
                isFilterActive = true
                totalDy = 0
                loadDealerAds()
                dealerFiltersViewModel.setFilterCriteria(fc)
                notifyParentForCheckingSavedSearch()
            }

            override fun onCancel() {}
        }
    }

    /**
     * The map holds the live set and list; sendStats afterwards assigns new collections instead of
     * clearing these, so the objects put in this map keep their contents.
     */
    private fun getTrackingInfo(): HashMap<String, Any> {
        val info = HashMap<String, Any>()
        info["touch_point_page"] = "seller_listing"
        info["ad_impressions"] = adIdsImpressions
        info["ads_impression_ad_id_featured"] = promotedAdFeatures
        return info
    }

    fun hasStands(): Boolean {
        return hasStands
    }

    private fun hideFilterView() {
        if (filterView != null) {
            filterView!!.visibility = View.GONE
        }
    }

    /**
     * The button starts at scale 0 and appears only through animateFab(true).
     */
    private fun initFab() {
        if (fabContainer != null) {
            fabContainer!!.scaleY = 0f
        }
        if (fabContainer != null) {
            fabContainer!!.scaleX = 0f
        }
    }

    private fun initFilterView() {
        if (filterIcon != null) {
            // The icon on the bar clears the filter; the bar starts hidden until a filter is
            // applied.
            filterIcon!!.setOnClickListener { clearFilter() }
        }
        if (filterIcon != null) {
            filterIcon!!.setColorFilter(filterClearIconColor)
        }
        if (filterView != null) {
            filterView!!.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        // Height of the loading row, converted from 50 dp to pixels once for the listener below.
        val finalLoaderHeight = ViewUtils.dpToPx(50f, context)
        setListPaddingTop(calculateRecyclerViewPaddingTop())
        if (recyclerView != null) {
            // Rows scroll up through the header padding instead of being clipped at its edge.
            recyclerView!!.clipToPadding = false
            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var prevState: NetworkState? = NetworkState.LOADED
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Clamped so that overscroll at the top cannot push the offset below 0.
                    totalDy = max(0, totalDy + dy)
                    // When a load finishes between two scroll events, the loader's height is taken
                    // off the offset, still clamped at 0; at 3x density 300 becomes 150.
                    if (prevState == NetworkState.LOADING && mCurrentState == NetworkState.LOADED) {
                        totalDy = max(0, totalDy - finalLoaderHeight)
                    }
                    prevState = mCurrentState
                    // The filter bar moves up by the same amount the list has scrolled.
                    ViewHelper.setTranslationY(filterView, (-totalDy).toFloat())
                    onScrollChanged(totalDy)
                }
            })
        }
    }

    private fun loadDealerAds() {
        // Posts a SwipeEvent(false) on the default EventBus, then resets both scroll counters
        // before reloading.
        EventBus.getDefault().post(DealerPageActivity.SwipeEvent(false))
        totalDy = 0
        totalAmountScrolled = 0
        reloadData()
    }

    private fun notifyParent(scrollY: Int) {
        // Only the selected page drives the activity's scroll, so hidden tabs cannot move the
        // shared header.
        if (activity is DealerPageActivity && isSelected) {
            (activity as DealerPageActivity).onScroll(scrollY)
        }
    }

    private fun notifyParentForCheckingSavedSearch() {
        // Asks the activity to recheck the dealer's saved-search state, again only from the
        // selected page.
        if (activity is DealerPageActivity && isSelected) {
            (activity as? DealerPageActivity)?.checkIfDealerIsObserved()
        }
    }

    /**
     * Forwards the offset and keeps the highest one seen in totalAmountScrolled.
     */
    private fun onScrollChanged(scrollY: Int) {
        notifyParent(scrollY)
        if (scrollY >= totalAmountScrolled) {
            totalAmountScrolled = scrollY
        }
    }

    private fun restoreFragmentState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            Bridge.restoreInstanceState(this, savedInstanceState)
        }
    }

    /**
     * Waits for the next layout pass, removes the listener so it fires once, and tells the
     * activity the scroll is 0.
     */
    private fun restoreScroll() {
        if (recyclerView != null) {
            val vto = recyclerView!!.viewTreeObserver
            vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    ViewUtils.removeOnGlobalLayoutListener(recyclerView, this)
                    if (activity != null && activity is DealerPageActivity) {
                        (activity as DealerPageActivity).onScroll(0)
                    }
                }
            })
        }
    }

    /**
     * Jumps to the first row and then reports the reset offset after layout.
     */
    private fun scrollListToTop() {
        if (recyclerView != null) {
            recyclerView!!.scrollToPosition(0)
        }
        restoreScroll()
    }

    /**
     * Sends the collected impressions as one event, then starts new collections for the next
     * session.
     */
    private fun sendStats() {
        carsTracker.trackWithNinja(
            "ads_impression",
            getTrackingInfo()
        )
        adIdsImpressions = HashSet()
        promotedAdFeatures = ArrayList()
    }

    /**
     * Needs the filter bar to be bound and inside a FrameLayout; picks its top margin by
     * hasStands.
     */
    private fun setFilterViewMarginTop() {
        val params = filterView!!.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            params.leftMargin, if (hasStands() == true) filterPaddingTopWithStands else filterPaddingTopWithoutStands,
            params.rightMargin, params.bottomMargin
        )
        filterView!!.requestLayout()
    }

    /**
     * Only stored here; setDealerData reads it to pick the list padding.
     */
    override fun setHasStands(hasStands: Boolean) {
        this.hasStands = hasStands
    }

    override fun setDealerData(dealerData: DealerData<Dealer.OpeningHourV2>) {
        this.dealerData = dealerData
        // Padding depends on hasStands, so setHasStands must be called before this for the padding
        // to match. A stand picked while the filter bar shows keeps the bar's height on top.
        setListPaddingTop(calculateRecyclerViewPaddingTop() + if (filterView?.visibility == View.VISIBLE) filterHeight else 0)
        // Reloads with the new dealer's ads and resets the scroll counters.
        loadDealerAds()
    }

    fun setNumericUserId(numericUserId: Int) {
        this.numericUserId = numericUserId
    }

    /**
     * Changes only the top padding and keeps the other three sides.
     */
    private fun setListPaddingTop(paddingTop: Int) {
        if (recyclerView != null) {
            recyclerView!!.setPadding(recyclerView!!.paddingLeft, paddingTop, recyclerView!!.paddingRight, recyclerView!!.paddingBottom)
        }
    }

    private fun showFilterView(filterCriteria: FilterCriteria) {
        // Change recycler view padding
        if (recyclerView != null) {
            // A list at its top stays there: its first row moves down below the bar, as the padding alone does not.
            val atTop = !recyclerView!!.canScrollVertically(-1)
            setListPaddingTop(recyclerView!!.paddingTop + filterHeight)
            if (atTop) recyclerView!!.scrollToPosition(0)
        }

        // Make view visible
        setFilterViewMarginTop()
        if (filterView != null) {
            filterView!!.alpha = 0f
        }
        if (filterView != null) {
            filterView!!.visibility = View.VISIBLE
        }
        if (filterName != null) {
            filterName!!.text = buildFilterNameFromCriteria(filterCriteria)
        }
        animateFilter(true, null)
    }

    /**
     * Opens the filter dialog unless one with the tag "FilterDialog" is already shown, and does
     * nothing when the dealer has no known active categories.
     */
    @OnClick(R.id.fab)
    fun openFilterDialog() {
        if (childFragmentManager.findFragmentByTag("FilterDialog") == null) {
            if (!getActiveCategories()!!.isEmpty()) {
                FilterDialog.showDialog(
                    childFragmentManager,
                    selectedCategoryId,
                    activeCategories,
                    getFilterListener(),
                    filterCriteria
                )
            }
        }
    }

    /**
     * Used for filters applied while the bar is already visible, changing only its text.
     */
    private fun updateFilterView(criteria: FilterCriteria) {
        if (filterName != null) {
            filterName!!.text = buildFilterNameFromCriteria(criteria)
        }
    }

    /**
     * Sets the view type item's icon for the chosen mode; nothing happens before the menu exists.
     */
    private fun updateViewTypeIcon(viewTypeId: Int) {
        val viewTypeItem = if (optionsMenu != null) optionsMenu!!.findItem(R.id.action_view_type) else null
        when (viewTypeId) {
            R.id.action_compat -> {
                if (viewTypeItem != null) {
                    viewTypeItem.setIcon(R.drawable.list_compat_ic_white)
                }
            }
            R.id.action_mosaic -> {
                if (viewTypeItem != null) {
                    viewTypeItem.setIcon(R.drawable.list_mosaic_ic_white)
                }
            }
            R.id.action_gallery -> {
                if (viewTypeItem != null) {
                    viewTypeItem.setIcon(R.drawable.list_gallery_ic_white)
                }
            }
        }
    }

    /**
     * Only stored; it reaches the request the next time the query parameters are built.
     */
    override fun setSearchStandId(standId: Int) {
        searchStandId = standId
    }

    override fun onItemClicked(item: Ad, position: Int) {
        super.onItemClicked(item, position)

        // Tracking errors are caught and logged, so the click handling done by super has already
        // run and is not affected.
        try {
            val info = offersTrackingParamBuilder.buildForClick(item.id, numericUserId.toString())
            carsTracker.trackWithNinja(
                "ad_click",
                info
            )
        } catch (exp: Exception) {
            Log.v("OffersFragment", "error when tracking: ${exp.message}")
        }
    }

    /**
     * The search keys are the query parameter names used by buildRequestParamsFromFilterCriteria.
     */
    companion object {
        const val NEXT_DATA_URL = "nextDataUrl"
        private const val TAG = "OffersFragment"
        const val USER_ID = "search[user_id]"
        private const val CATEGORY_ID = "search[category_id]"
        private const val STAND_ID = "search[stand_id]"
        private const val ORDER = "search[order]"
        const val SEARCH = "q"

        fun newInstance(numericUserId: Int): OffersFragment {
            val fragment = OffersFragment()
            fragment.setNumericUserId(numericUserId)
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
