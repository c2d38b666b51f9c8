/*
 * Shows one dealer's page: a header with name, logo and optional seller ratings that collapses as
 * a page scrolls, a tab pager of dealer sections, an optional stand picker and a favorite action
 * that saves or removes a dealer search. On a fresh start it loads categories off the main thread,
 * then requests ratings (when the ratings flags allow) and dealer info through DealerViewModel.
 * The dealer-info success callback builds the toolbar, pager, tabs and stands, and hands the
 * chosen dealer data to every instantiated page fragment. Choosing a stand swaps
 * selectedDealerData between the whole dealer and that stand, and re-checks whether the selection
 * is observed. Fields marked @State survive recreation through Bridge, so a restored activity
 * re-renders from saved data instead of loading again. The observed flag drives the menu star;
 * either a saved-search view model or a broadcast and loader-job path updates it, chosen by
 * SearchProvider.isNewSavedSearchActive.
 */
package com.belvibex.verticals.cars.dealer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import butterknife.BindDrawable
import butterknife.BindView
import butterknife.ButterKnife
import com.auth.handler.OpenSignInHandler
import com.auth.presentation.AuthNavController
import com.auth.usecase.IsUserLoggedUseCase
import com.common.AppProvider
import com.common.observable.SimpleSubscriber
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.StateObserver
import com.evernote.android.state.State
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import com.belvibex.domain.seller.ratings.entities.SellerRatings
import com.belvibex.savedsearch.tracking.SavedSearchTracking
import com.belvibex.verticals.base.activities.BaseActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.category.Category
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.base.helpers.FavoritesHelper
import com.belvibex.verticals.base.interfaces.DealerPageInterface
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.base.services.ObserveSearchService
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.base.utils.util.ToastUtil
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.dealer.adapter.StandSpinnerItem
import com.belvibex.verticals.cars.dealer.adapter.StandsAdapter
import com.belvibex.verticals.cars.dealer.custom.views.SpinnerHelper
import com.belvibex.verticals.cars.dealer.custom.views.SwipeableViewPager
import com.belvibex.verticals.cars.dealer.jobs.CheckIfDealerIsObservedJob
import com.belvibex.verticals.cars.dealer.pages.AboutFragment
import com.belvibex.verticals.cars.dealer.pages.OffersFragment
import com.belvibex.verticals.cars.dealer.pages.OverviewFragment
import com.belvibex.verticals.cars.dealer.pages.ReviewsFragment
import com.belvibex.verticals.cars.dealer.pages.Scrollable
import com.belvibex.verticals.cars.dealer.viewmodel.DealerFiltersViewModel
import com.belvibex.verticals.cars.dealer.viewmodel.DealerSavedSearchViewModel
import com.belvibex.verticals.cars.dealer.viewmodel.DealerViewModel
import com.google.android.material.tabs.TabLayout
import com.daltatix.filters.di.SearchProvider
import com.livefront.bridge.Bridge
import com.login.wall.LoginWallFacade
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.PropertyValuesHolder
import com.nineoldandroids.view.ViewHelper
import com.mivinor.StarsRatingRules
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.views.ViewUtils
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.math.abs
import nexus.components.starsRating.StarsRatingComponent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implements CheckIfDealerIsObservedJob.Callback so the older observed check reports back through
 * onError and onLoadFinish.
 */
class DealerPageActivity : BaseActivity(), CheckIfDealerIsObservedJob.Callback {
    /**
     * Index of the selected pager page; -1 means none has been selected yet, and
     * selectViewPagerItem then falls back to the intent's page or 0.
     */
    @JvmField
    @State
    var viewPagerCurrentPos = -1

    /**
     * The whole dealer as delivered by dealerInfoLv, and the fallback whenever the all-stands row
     * or a stand with id 0 is chosen. setDealerName and setDealerLogo dereference it with !!, so
     * it must be set before renderDealerDetails runs.
     */
    @JvmField
    @State
    var originalDealerData: DealerData<Dealer.OpeningHourV2>? = null

    /**
     * What the page fragments currently show: originalDealerData or a single stand. Being non-null
     * is also the test for an already loaded dealer in haveDealerData, and for showing the
     * favorite menu item.
     */
    @JvmField
    @State
    var selectedDealerData: DealerData<Dealer.OpeningHourV2>? = null

    /**
     * Picks the filled or empty star in onPrepareOptionsMenu and decides whether onFavoriteAction
     * removes or adds.
     */
    @JvmField
    @State
    var isObserved = false

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.headerContainer)
    lateinit var header: View

    @BindView(R.id.header)
    lateinit var headerBack: View

    @BindView(R.id.root)
    lateinit var root: View

    @BindView(R.id.dealer_logo)
    lateinit var dealerLogo: ImageView

    @BindView(R.id.dealer_name)
    lateinit var dealerName: TextView

    @BindView(R.id.seller_rating_percentage)
    lateinit var dealerRatingsPercentage: TextView

    @BindView(R.id.seller_average_stars_rating_container)
    lateinit var dealerStarsRatingsContainer: View

    @BindView(R.id.seller_average_stars_rating)
    lateinit var sellerStarsRating: StarsRatingComponent

    @BindView(R.id.seller_average_total_reviews)
    lateinit var sellerRatingTotalReviews: TextView

    @BindView(R.id.tabs)
    lateinit var tabs: TabLayout

    @BindView(R.id.stands)
    lateinit var standsSpinner: AppCompatSpinner

    @BindView(R.id.pager)
    lateinit var pager: SwipeableViewPager

    @BindView(R.id.standsContainer)
    lateinit var standsContainer: ViewGroup

    @BindDrawable(R.drawable.dealer_page_tabs_background)
    lateinit var tabsBackground: Drawable

    @BindView(R.id.loading_dealer_info)
    lateinit var loadingDealerInfo: ProgressBar

    @Inject
    lateinit var vm: DealerViewModel

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var carsTracker: CarsTracker

    @Inject
    lateinit var savedSearchTracking: SavedSearchTracking

    @Inject
    lateinit var sellerRatingsRepository: SellerRatingsRepository

    @Inject
    lateinit var categoriesController: CategoriesController

    @Inject
    lateinit var carsRx2Services: CarsRx2Services

    @Inject
    lateinit var carsNetworkFacade: CarsNetworkFacade

    @Inject
    lateinit var dealerSavedSearchViewModel: DealerSavedSearchViewModel

    @Inject
    lateinit var isUserLoggedUseCase: IsUserLoggedUseCase

    @Inject
    lateinit var openSignInHandler: OpenSignInHandler

    @Inject
    lateinit var loginWallFacade: LoginWallFacade

    @Inject
    lateinit var userManager: UserManager

    /**
     * Copy of the dealer's stands after each one has been linked to its dealer; it is saved, so a
     * restore can rebuild the spinner without reloading.
     */
    @JvmField
    @State
    var stands = ArrayList<Dealer.Stand>()

    /**
     * Spinner index where 0 is the all-stands row and stand k sits at k + 1; -1 until the first
     * selection.
     */
    @JvmField
    @State
    var selectedStandSpinnerPosition = -1

    /**
     * Ad passed by the launcher; its standId picks the stand selected at first, and it is handed
     * to the overview page.
     */
    @State
    @JvmField
    var ad: Ad? = null

    /**
     * Dealer's numeric user id from the intent, 0 when the extra is missing; every load, tracking
     * event and saved-search filter uses it.
     */
    @State
    @JvmField
    var numericUserId = 0
    /**
     * Pending categories load, kept so onStop can unsubscribe it.
     */
    private var subscription: Subscription? = null
    private var pagerAdapter: PagerAdapter? = null
    /**
     * Set by setDealerLogo; when true, onScroll also shifts and scales the name along with the
     * logo.
     */
    private var hasDealerLogo = false
    /**
     * Set from the ratings response; together with the feature flags it decides whether the
     * ratings header and the fourth tab appear. It is not part of the saved state.
     */
    private var hasRatings = false
    /**
     * Spinner rows as last built by buildStandOptionList; selectDefaultStand and
     * generateDealerObservedRequestParameters look up stands in it.
     */
    private var standSpinnerItemList = ArrayList<StandSpinnerItem>()
    /**
     * Cleared while updateFragments pushes a scroll to the other pages, so any onScroll call made
     * during that window returns at once.
     */
    private var notify = true
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Set when onStop cancels an unfinished categories load, so that onStart starts it again.
     */
    private var categoriesLoadCancelled = false
    /**
     * Supplies the stand id and the saved-search filters used by
     * generateDealerObservedRequestParameters.
     */
    private val dealerFiltersViewModel: DealerFiltersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are ready before any restored
        // fragment attaches.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dealer_page)
        ButterKnife.bind(this)
        // A restore refills the @State fields from the bundle; a fresh start reads the ad and user
        // id from the intent instead.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            parseArguments()
        }

        // Hidden until the dealer details are rendered
        dealerLogo.visibility = View.GONE
        dealerName.visibility = View.GONE
        dealerStarsRatingsContainer.visibility = View.GONE

        // Only a fresh start counts a page view, so a rotation does not log it again.
        if (savedInstanceState == null) {
            trackDealerPageView()
        }
        val savedSearched = dealerSavedSearchViewModel.isSavedSearched
        // On the saved-search path, isSaved is negated here and then flipped back by
        // onObservedDealer, so isObserved ends equal to isSaved and the menu star is redrawn.
        savedSearched.observe(this) { isSaved ->
            isObserved = !isSaved
            onObservedDealer()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.dealer_page_menu, menu)
        return true
    }


    /**
     * A failure of the observed check is only logged; isObserved keeps its previous value.
     */
    override fun onError(e: Exception) {
        Log.d(TAG, "Error dealer is observed job")
    }

    /**
     * The loader-job result sets the flag outright, unlike the broadcast path, which toggles it;
     * the menu is then redrawn with the new star.
     */
    override fun onLoadFinish(result: Boolean) {
        Log.d(TAG, "Dealer is observed: $result")
        isObserved = result
        supportInvalidateOptionsMenu()
    }

    /**
     * For action_favorite the result is whatever onFavoriteAction returns, which is false when the
     * user is sent to sign in.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_favorite -> {
                onFavoriteAction()
            }

            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs after onCreate has restored or parsed state, so it can choose between loading from the
     * network and re-rendering saved data.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isToShowRatings) {
            showLoadingView(true)
        }

        // Without saved dealer data the full chain runs: categories, then ratings or dealer info.
        // With saved data, the header and stands are rebuilt from state with no request.
        if (!haveDealerData()) {
            loadCategories()
        } else {
            renderDealerDetails()

            if (haveStands()) {
                initStandsSpinner(buildStandOptionList(stands))
                // The spinner listener ignores a position equal to selectedStandSpinnerPosition,
                // so this restores the spinner without notifying the pages again.
                selectStand(selectedStandSpinnerPosition)
            }
        }

        if (savedInstanceState != null) { // check isObserved on every restore
            supportInvalidateOptionsMenu()
        }


        // When the flags allow, ratings load first, and both success and error go on to request
        // dealer info, so the page is built in either case. hasRatings is set before that request,
        // so isToShowRatings already holds its final value when the pager is built.
        vm.dealerRatingsLv.observe(this, object : StateObserver<SellerRatings>() {
            override fun onError(error: StateError) {
                hasRatings = false
                vm.getDealerInfo(numericUserId)
            }

            override fun onSuccess(data: SellerRatings) {
                // Zero reviews counts as no ratings: the header ratings stay hidden and the pager
                // gets no reviews tab.
                if (data.total.value > 0) {
                    hasRatings = true
                    showRatingsInHeader(data)
                } else {
                    hasRatings = false
                }
                vm.getDealerInfo(numericUserId)
            }
        })

        vm.dealerInfoLv.observe(this, object : StateObserver<Dealer>() {
            override fun onError(error: StateError) {
                showLoadingView(false)
                showErrorView()
            }

            // Builds the UI in order: toolbar, pager (its tab count depends on isToShowRatings),
            // tabs and the selected page, then the dealer data, the observed check and the stands.
            override fun onSuccess(data: Dealer) {
                showLoadingView(false)
                updateHeaderHeight()
                initToolbar()
                initViewPager()
                initTabs()
                selectViewPagerItem()
                // Both start as the whole dealer; a later stand selection replaces only
                // selectedDealerData.
                originalDealerData = data
                selectedDealerData = data
                // Redraws the menu so the favorite item appears now that selectedDealerData is
                // non-null.
                invalidateOptionsMenu()
                checkIfDealerIsObserved()
                if (data.stands.isNotEmpty()) {
                    initStands(data)
                    notifyHasStands()
                }
                // initStands has just filled stands, so this second call can switch to the taller
                // header that the first call, made before the stands were known, did not pick.
                updateHeaderHeight()
                renderDealerDetails()
                // Runs last because it looks up the ad's stand among the spinner rows that
                // initStands has just built.
                selectDefaultStand()
            }
        })
    }

    /**
     * The first flag must be on. If the second flag is on, the viewer must also be logged in and a
     * dealer. If the third is on, the viewer must be logged in and their id string must equal
     * numericUserId; for example, numericUserId 42 needs a logged-in id of "42".
     */
    private fun isRatingsFFOn() = AppProvider.featureFlag.isOn("CARS-24294")
            && (!AppProvider.featureFlag.isOn("CARS-25988") || (isUserLoggedUseCase() && userManager.loggedInUserManager.isUserDealer()))
            && (!AppProvider.featureFlag.isOn("CARS-26171") || (isUserLoggedUseCase() && userManager.loggedInUserManager.numericUserId == numericUserId.toString()))

    /**
     * Evaluated on each access, so its answer changes once hasRatings is set.
     */
    private val isToShowRatings: Boolean
        get() = isRatingsFFOn() && hasRatings

    private fun showErrorView() {
    }

    private fun haveDealerData(): Boolean {
        return selectedDealerData != null
    }

    /**
     * The category list itself is ignored; the load only has to finish before dealer data is
     * requested. If getting categories fails, the page closes.
     */
    private fun loadCategories() {
        subscription = getCategories().subscribe(object : SimpleSubscriber<ArrayList<Category>>() {
            override fun onNext(categories: ArrayList<Category>) {
                getDealerData(numericUserId)
            }

            override fun onError(e: Throwable) {
                finish()
            }
        })
    }


    /**
     * Registration here pairs with the removal in onStop, so broadcasts and EventBus swipe events
     * reach the page only while it is started.
     */
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ObserveSearchService")
        registerReceiver(observedDealerReceiver, intentFilter)
        EventBus.getDefault().register(this)
        if (categoriesLoadCancelled) {
            categoriesLoadCancelled = false
            loadCategories()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Bridge.saveInstanceState(this, outState)
    }


    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Drops a pending categories load so its callbacks do not run on a stopped activity;
        // onStart starts it again.
        if (subscription != null && !(subscription as Subscription).isUnsubscribed) {
            (subscription as Subscription).unsubscribe()
            categoriesLoadCancelled = true
        }
        try {
            unregisterReceiver(observedDealerReceiver)
        } catch (e: Exception) {
            // Receiver was not registered
        }
        super.onStop()
    }


    /**
     * Receives a page's vertical scroll offset and collapses the header: logo, name, ratings,
     * toolbar, header background, tabs and stands all move up by scrollY, with the logo moving at
     * scrollY / 1.08. For example, scrollY 108 moves the logo by -100 and the others by -108.
     */
    fun onScroll(scrollY: Int) {
        var scrollY = scrollY
        if (!notify) return
        // Negative offsets are treated as 0, so the header does not move below its rest position.
        if (scrollY < 0) {
            scrollY = 0
        }
        // Header height minus tab height is how far the tabs can travel before reaching the top; a
        // 300 px header with 48 px tabs gives 252.
        val tabsHeight = header.height - tabs.height
        val translationY: Float = (-scrollY).toFloat()
        ViewHelper.setTranslationY(dealerLogo, translationY / 1.08f)
        ViewHelper.setTranslationY(dealerName, -scrollY.toFloat())
        if (isToShowRatings) {
            ViewHelper.setTranslationY(dealerStarsRatingsContainer, -scrollY.toFloat())
        }
        ViewHelper.setTranslationY(toolbar, -scrollY.toFloat())
        ViewHelper.setTranslationY(headerBack, -scrollY.toFloat())
        ViewHelper.setTranslationY(tabs, -scrollY.toFloat())
        ViewHelper.setTranslationY(standsContainer, -scrollY.toFloat())
        // The scale drops by scrollY / 2.4 relative to the header height and is clamped to [0, 1].
        // For example, a 240 px header at scrollY 240 gives (240 - 100) / 240, about 0.58.
        val scaleValue: Float = getFloat(
                (header.height.toFloat() - scrollY.toFloat() / 2.4f) / header.height.toFloat(),
                0f, 1f
        )
        // Pivots at the centre, so the logo shrinks in place.
        ViewHelper.setPivotX(dealerLogo, dealerLogo.width / 2f)
        ViewHelper.setPivotY(dealerLogo, dealerLogo.height / 2f)
        ViewHelper.setScaleX(dealerLogo, scaleValue)
        ViewHelper.setScaleY(dealerLogo, scaleValue)
        // With a logo, the name also slides left by scrollY / 3.5 and shrinks by the same scale;
        // without one it only moves up.
        if (hasDealerLogo) {
            ViewHelper.setTranslationX(dealerName, translationY / 3.5f)
            ViewHelper.setPivotX(dealerName, dealerName.width / 2f)
            ViewHelper.setPivotY(dealerName, dealerName.height / 2f)
            ViewHelper.setScaleX(dealerName, scaleValue)
            ViewHelper.setScaleY(dealerName, scaleValue)
        }

        // Pin the tabs to the top once the header has scrolled away
        if (abs(ViewHelper.getTranslationY(tabs))
                >= tabsHeight) {
            ViewHelper.setY(tabs, 0f)
        }
        // Pushes the same scroll to every other instantiated page.
        updateFragments(scrollY)
    }

    private fun showLoadingView(isToShow: Boolean) {
        loadingDealerInfo.visibility = if (isToShow) View.VISIBLE else View.GONE
    }

    /**
     * For example, recommended 0.876, average 4.3 and total 12 show "88%", 4.3 stars and "(12)".
     */
    private fun showRatingsInHeader(sellerRatings: SellerRatings) {
        dealerRatingsPercentage.text = "${toPercentage(sellerRatings.recommended.value)}%"
        sellerStarsRating.rating = sellerRatings.avgRating.value.toDouble()
        sellerStarsRating.rules = StarsRatingRules()
        sellerRatingTotalReviews.text = "(${sellerRatings.total.value})"
    }

    /**
     * No decimals, rounded, in the default locale: 0.876 gives "88".
     */
    private fun toPercentage(value: Float): String = String.format("%.0f", (value * 100))

    /**
     * EventBus delivers this only between onStart and onStop; it turns pager swiping on or off.
     */
    @Suppress("unused")
    @Subscribe
    fun toggleSwipe(e: SwipeEvent) {
        pager.setPagingEnabled(e.swipeEnabled)
    }

    /**
     * Returns a new listener on each call; it only tracks clicks on the reviews tab.
     */
    private fun setOnTabClickedListener(): OnPagerAdapterTabClicked {
        return object : OnPagerAdapterTabClicked {
            override fun onTabClicked(id: Int) {
                if (id == REVIEWS_TAB_ID) {
                    trackClickOnRatingsTab()
                }
            }
        }
    }

    private fun initViewPager() {
        // Pages up to two positions from the current one stay instantiated and therefore stay
        // listed in pagesByPosition.
        pager.offscreenPageLimit = 2
        // The reviews tab exists only if isToShowRatings is true at this moment; a new adapter is
        // built each time dealer info succeeds.
        pagerAdapter = PagerAdapter(supportFragmentManager, this, numericUserId, ad, isToShowRatings, setOnTabClickedListener())
        pager.adapter = pagerAdapter
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // pagesByPosition fills only as instantiateItem runs. On the first selection
                // viewPagerCurrentPos may be -1; there is no such key, so the unselect call is
                // skipped.
                if (pagerAdapter?.pagesByPosition?.isNotEmpty() == true) {
                    (pagerAdapter!!.getFragmentAt(viewPagerCurrentPos) as Scrollable?)?.onPageUnselected()
                    (pagerAdapter!!.getFragmentAt(position) as Scrollable?)?.onPageSelected()
                    viewPagerCurrentPos = position
                    Log.d(TAG, "Page selected viewPagerPos: $viewPagerCurrentPos")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        pager.addOnPageChangeListener((pageChangeListener)!!)
    }

    /**
     * Links each stand back to its dealer, then copies them into stands and builds the spinner.
     */
    private fun initStands(data: Dealer) {
        standsContainer.visibility = View.VISIBLE
        for (stand in data.stands) {
            stand.setDealer(data)
        }
        stands = ArrayList(data.stands)
        initStandsSpinner(buildStandOptionList(stands))
    }

    private fun haveStands(): Boolean {
        return stands.isNotEmpty()
    }

    /**
     * The ratings container was hidden in onCreate and is shown here only when isToShowRatings
     * holds.
     */
    private fun renderDealerDetails() {
        setDealerName()
        setDealerLogo()
        if (isToShowRatings) {
            dealerStarsRatingsContainer.visibility = View.VISIBLE
        }
    }


    private fun restoreState(state: Bundle) {
        Bridge.restoreInstanceState(this, state)
    }


    /**
     * The title text is cleared, and the up arrow enabled here is routed to onBackPressed in
     * onOptionsItemSelected.
     */
    private fun initToolbar() {
        ViewCompat.setElevation(toolbar, 0f)
        toolbar.setTitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.title = ""
        }
    }

    private fun initTabs() {
        tabs.setupWithViewPager(pager)
        // getTabAt returns null when there are only three tabs, so the reviews click tracking is
        // wired up only when the fourth tab exists.
        tabs.getTabAt(REVIEWS_TAB_ID)?.view?.setOnClickListener {
            setOnTabClickedListener().onTabClicked(REVIEWS_TAB_ID)
        }
        ViewCompat.setElevation(tabs, ViewUtils.convertDpToPixel(0f, this))
    }


    private fun initStandsSpinner(dealerStands: List<StandSpinnerItem>) {
        standsContainer.visibility = View.VISIBLE
        animateStandsIn()
        val adapter = StandsAdapter(this, dealerStands)
        SpinnerHelper(standsSpinner).apply {
            setAdapter(adapter)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    // Selecting the current position again is ignored; this also absorbs the
                    // callback from setSelection during a restore.
                    if (selectedStandSpinnerPosition == position) {
                        return
                    }
                    selectedStandSpinnerPosition = position
                    val selectedStand = adapter.getItem(position) as StandSpinnerItem
                    // Row 0 (all stands) and a stand with id 0 both fall back to the whole dealer
                    // with searchStandId -1; any other stand becomes the selected data and passes
                    // its own id. For example, with rows [All, A, B], picking 2 selects B.
                    if (selectedStand.isStand && selectedStand.stand.id != 0) {
                        selectedDealerData = selectedStand.stand
                        selectedDealerData?.let {
                            notifyDealerDataSelected(it, it.id)
                        }
                    } else {
                        selectedDealerData = originalDealerData
                        notifyDealerDataSelected(selectedDealerData, -1)
                    }
                    // The favorite state is re-checked after each change because the saved-search
                    // parameters include the stand.
                    trackLocationChooserClick()
                    checkIfDealerIsObserved()
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    // Do nothing here.
                }
            })
        }
    }

    /**
     * Row 0 is always the all-stands entry, so stand k lands at index k + 1; for example, two
     * stands give three rows.
     */
    private fun buildStandOptionList(stands: List<Dealer.Stand>): List<StandSpinnerItem> {
        standSpinnerItemList = ArrayList()
        val allStandsTitle = resources.getString(R.string.dealer_page_stands_all)
        standSpinnerItemList.add(StandSpinnerItem(allStandsTitle, false))
        for (stand in stands) {
            standSpinnerItemList.add(StandSpinnerItem(stand, true))
        }
        return standSpinnerItemList
    }

    /**
     * Used only when there is no logo: the name sits directly above the stands container with even
     * margins. When ratings show, the ratings container takes that spot and the name's bottom
     * margin doubles to clear it.
     */
    private fun setDealerNameLayoutParams() {
        val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val margin = resources.getDimensionPixelSize(R.dimen.dealer_page_name_margin_top)
        layoutParams.setMargins(margin, margin, margin, margin)

        if (isToShowRatings) {
            val layoutParamsRatings = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParamsRatings.setMargins(margin, margin, margin, margin)
            layoutParamsRatings.addRule(RelativeLayout.ABOVE, R.id.standsContainer)
            dealerStarsRatingsContainer.layoutParams = layoutParamsRatings
            layoutParams.setMargins(margin, margin, margin, margin * 2)
        }

        layoutParams.addRule(RelativeLayout.ABOVE, R.id.standsContainer)
        dealerName.visibility = View.VISIBLE
        dealerName.layoutParams = layoutParams
    }

    /**
     * Fades the name in over 250 ms; the text is parsed as HTML from originalDealerData, which
     * must already be set.
     */
    private fun setDealerName() {
        dealerName.visibility = View.VISIBLE
        dealerName.alpha = 0f
        dealerName.text = CarsStringUtils.fromHtml(originalDealerData!!.name)
        ObjectAnimator.ofFloat(dealerName, "alpha", 0f, 1f).setDuration(250).start()
    }

    private fun setDealerLogo() {
        ViewCompat.setElevation(dealerLogo, ViewUtils.convertDpToPixel(4f, this))
        // An empty logo map means no logo: the view is hidden and the name is repositioned
        // instead.
        hasDealerLogo = !originalDealerData!!.dealerLogo.isEmpty()
        if (hasDealerLogo) {
            // Starts at scale 0 and 16 dp low so animateLogoIn can grow and lift it once the image
            // arrives.
            dealerLogo.scaleX = 0.0f
            dealerLogo.scaleY = 0.0f
            dealerLogo.translationY = ViewUtils.convertDpToPixel(16f, this)
            dealerLogo.visibility = View.VISIBLE
            Picasso.get()
                    .load(originalDealerData!!.dealerLogo[Dealer.LOGO.medium.toString()])
                    .centerInside()
                    .fit()
                    .into(dealerLogo, object : Callback {
                        override fun onSuccess() {
                            animateLogoIn()
                            Picasso.get().cancelRequest(dealerLogo)
                        }

                        // A failed load leaves the logo at scale 0, so it stays effectively
                        // invisible.
                        override fun onError(e: Exception?) {}
                    })
        } else {
            dealerLogo.visibility = View.GONE
            setDealerNameLayoutParams()
        }
    }

    /**
     * Animates from the current values to scale 1 and translation 0 over 350 ms; the overshoot
     * carries it briefly past full size.
     */
    private fun animateLogoIn() {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", dealerLogo.scaleX, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", dealerLogo.scaleY, 1f)
        val translationY = PropertyValuesHolder.ofFloat("translationY", dealerLogo.translationY, 0f)
        ObjectAnimator
                .ofPropertyValuesHolder(dealerLogo, scaleX, scaleY, translationY)
                .apply { interpolator = OvershootInterpolator() }
                .setDuration(350).start()
    }

    private fun animateStandsIn() {
        // Fades the spinner in over 500 ms each time the stands spinner is set up.
        ObjectAnimator.ofFloat(standsSpinner, "alpha", 0f, 1f)
                .setDuration(500)
                .start()
    }

    /**
     * The page at pager.currentItem is skipped; every other instantiated page gets the same
     * scrollY with firstScroll and dragging set to false.
     */
    private fun updateFragments(scrollY: Int) {
        pagerAdapter ?: return
        notify = false
        for (i in 0 until (pagerAdapter?.pagesByPosition?.size ?: 0)) {
            if (i != pager.currentItem) {
                (pagerAdapter?.pagesByPosition?.get(i) as Scrollable?)?.onScroll(scrollY, firstScroll = false, dragging = false)
            }
        }
        notify = true
    }

    private fun updateHeaderHeight() {
        // Stands get the taller header; requestLayout applies the new height.
        val headerHeightRes = if (haveStands()) {
            R.dimen.dealer_page_header_height_with_stands
        } else {
            R.dimen.dealer_page_header_height
        }
        header.layoutParams.height = resources.getDimensionPixelSize(headerHeightRes)
        header.requestLayout()
    }

    /**
     * Clamps value into [minValue, maxValue]; for example, 1.3 with 0 and 1 gives 1.
     */
    fun getFloat(value: Float, minValue: Float, maxValue: Float): Float {
        return maxValue.coerceAtMost(minValue.coerceAtLeast(value))
    }

    // Select the saved or requested page, or the first one
    private fun selectViewPagerItem() {
        // Order of preference: the saved position, then ARGS_OPEN_PAGE from the intent, then 0.
        // extras!! needs the launching intent to carry extras, which Builder always adds.
        var pagePos = viewPagerCurrentPos
        if (pagePos == -1) {
            if (intent.extras!!.containsKey(ARGS_OPEN_PAGE)) {
                pagePos = intent.getIntExtra(ARGS_OPEN_PAGE, 0)
            } else {
                pagePos = 0
            }
        }
        pager.currentItem = pagePos

        // Simulate onPageSelected after initialization is done
        val pos = pagePos
        // Posted so it runs after the pager has instantiated its fragments. Before that
        // pagesByPosition is empty and the listener would do nothing.
        pager.post { pageChangeListener?.onPageSelected(pos) }
    }

    private fun selectDefaultStand() {
        // Without a stand on the ad, or with none matching, the fragments get the whole dealer.
        // Otherwise the stand whose id matches the ad's standId is selected, and the spinner
        // listener notifies them. standId must be numeric for toInt.
        if ((ad?.standId.isNullOrEmpty())) {
            notifyDealerDataSelected(selectedDealerData, -1)
        } else {
            for (item in standSpinnerItemList) {
                if (this.ad != null) {
                    if (item.stand.id == ad!!.standId?.toInt()) {
                        selectStand(standSpinnerItemList.indexOf(item))
                        return
                    }
                }
            }
            notifyDealerDataSelected(selectedDealerData, -1)
        }
    }

    private fun selectStand(pos: Int) {
        standsSpinner.setSelection(pos)
    }


    private fun notifyHasStands() {
        // Tells every instantiated page whether the dealer has stands.
        for (dpi in pagerAdapter!!.fragments) {
            dpi.setHasStands(haveStands())
        }
    }

    private fun notifyDealerDataSelected(dealerData: DealerData<Dealer.OpeningHourV2>?, searchStandId: Int) {
        // Posted to the pager so the pages it instantiates first are in pagerAdapter.fragments
        // when this runs; searchStandId -1 means the whole dealer.
        pager.post {
            for (dpi in pagerAdapter!!.fragments) {
                dpi.setSearchStandId(searchStandId)
                dpi.setDealerData(dealerData!!)
            }
        }
    }

    /**
     * Load dealer info by user id.
     */
    private fun getDealerData(userId: Int) {
        // With the ratings flags on, ratings come first and dealerRatingsLv then requests dealer
        // info; otherwise dealer info is requested directly and hasRatings stays false.
        if (isRatingsFFOn()) {
            vm.getDealerRatings(userId, sellerRatingsRepository)
            trackFetchDealerRatingsInfo()
        } else {
            vm.getDealerInfo(userId)
        }
    }

    /**
     * Handles ObserveSearchService broadcasts: READY toggles isObserved, and ERROR shows the error
     * extra as a toast.
     */
    private val observedDealerReceiver: BroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.getStringExtra("status") == "ObserveSearchService.READY") {
                        onObservedDealer()
                    } else if (intent.getStringExtra("status") == "ObserveSearchService.ERROR") {
                        ToastUtil.show(this@DealerPageActivity, intent.getStringExtra("error"))
                    }
                }
            }


    /**
     * The first item's icon reflects the observed state; the favorite item stays hidden until
     * dealer data has loaded.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        if (menu.size() > 0) {
            menu.getItem(0).setIcon(if (isObserved) FavoritesHelper.getDrawableStarFillForDarkBackground(applicationContext) else FavoritesHelper.getDrawableStarEmptyForDarkBackground(applicationContext))
        }
        val mi = menu.findItem(R.id.action_favorite)
        mi?.isVisible = selectedDealerData != null
        return true
    }

    private fun onObservedDealer() {
        // Toggles rather than sets, so each READY broadcast has to pair with exactly one add or
        // remove request.
        isObserved = !isObserved
        supportInvalidateOptionsMenu()
    }

    private fun parseArguments() {
        ad = intent.getParcelableExtra(ARGS_AD) as Ad?
        numericUserId = intent.getIntExtra(ARGS_USER_ID, 0)
    }

    /**
     * When the login wall allows it, the action is tracked and the dealer is then added or removed
     * based on the current state; isObserved changes only when the request reports back. Otherwise
     * sign-in opens for the dealer path and false is returned.
     */
    private fun onFavoriteAction(): Boolean {
        return if (loginWallFacade.shouldExecuteFavoriteAction()) {
            handleSavedSearchTracking(isObserved)
            if (isObserved) {
                removeFavorites()
            } else {
                addToFavorites()
            }
            true
        } else {
            openSignInHandler.invoke(this, AuthNavController.Paths.DEALER)
            false
        }
    }

    /**
     * Receives the state from before the toggle, so an observed dealer is tracked as a delete.
     */
    private fun handleSavedSearchTracking(isObserved: Boolean) {
        if (isObserved) {
            savedSearchTracking.trackFavouriteSearchDeleted()
        } else {
            savedSearchTracking.trackFavouriteSearchAdded()
        }
    }

    private fun removeFavorites() {
        val parameters = generateDealerObservedRequestParameters()
        // The saved-search view model is used when the new saved search is active; otherwise
        // ObserveSearchService is started with UNOBSERVE, and its broadcast later toggles the
        // star.
        if (SearchProvider.isNewSavedSearchActive()) {
            dealerSavedSearchViewModel.removeSavedSearch(parameters.toList())
        } else {
            ObserveSearchService.startService(this, ObserveSearchService.UNOBSERVE, parameters, "", false)
        }
    }

    private fun addToFavorites() {
        // Does nothing until dealer data has loaded.
        if (selectedDealerData != null) {
            val parameters = generateDealerObservedRequestParameters()
            if (SearchProvider.isNewSavedSearchActive()) {
                dealerSavedSearchViewModel.savedSearchRequest(false, parameters.toList())
            } else {
                ObserveSearchService.startService(this, ObserveSearchService.OBSERVE, parameters, "", false)
            }
        }
    }

    /**
     * There are two result paths: the view model answers through isSavedSearched, observed in
     * onCreate, and the loader job answers through onLoadFinish or onError.
     */
    fun checkIfDealerIsObserved() {
        val parameters = generateDealerObservedRequestParameters()
        if (SearchProvider.isNewSavedSearchActive()) {
            dealerSavedSearchViewModel.isSavedSearchRequest(parameters.toList())
        } else {
            CheckIfDealerIsObservedJob(supportLoaderManager, this.application, this, carsNetworkFacade)
                    .checkDealerIsObserved(parameters)
        }
    }

    private fun generateDealerObservedRequestParameters(): Map<String, String> {
        // A stand id is derived only when stands exist, from the spinner position and the stand
        // behind each row; the filters are keyed by numericUserId.
        val standId = if (haveStands()) dealerFiltersViewModel
                .getStandId(selectedStandSpinnerPosition, standSpinnerItemList
                        .map { it.stand }) else null
        return dealerFiltersViewModel.generateFiltersForSavedSearchRequest(numericUserId, standId)
    }

    private fun getCategories(): Observable<ArrayList<Category>> {
        // categoriesController.categories is read on an IO thread, and the result is delivered on
        // the main thread.
        return Observable.fromCallable<ArrayList<Category>> { categoriesController.categories }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun trackDealerPageView() {
        // Each tracking method sends numericUserId as seller_id under its own event name.
        val map = HashMap<String, Any>()
        map["seller_id"] = numericUserId
        carsTracker.trackWithNinja("seller_listing", map)
    }

    private fun trackFetchDealerRatingsInfo() {
        // Sent as a page view each time dealer ratings are requested.
        val map = HashMap<String, Any>()
        map["seller_id"] = numericUserId
        map["event_type"] = NinjaTracker.EventType.PV
        carsTracker.trackWithNinja("seller_reviews", map)

    }

    fun trackClickOnRatingsTab() {
        val map = HashMap<String, Any>()
        map["seller_id"] = numericUserId
        map["event_type"] = NinjaTracker.EventType.CLICK
        map["touch_point_page"] = "seller_reviews"
        map["touch_point_button"] = "dealer_info"
        carsTracker.trackWithNinja("reviews_tab_click", map)
    }

    private fun trackLocationChooserClick() {
        val map = HashMap<String, Any>()
        map["touch_point_page"] = "seller_listing"
        map["seller_id"] = numericUserId
        carsTracker.trackWithNinja("other_locations_click", map)

    }

    /**
     * Builds the launch intent. With no page set it opens PAGES.ADS, the offers tab (ordinal 1).
     */
    class Builder private constructor(private val context: Context) {
        private var ad: Ad? = null
        private var numericUserId = 0
        private var pageToOpen = PAGES.ADS.ordinal

        fun build(): Intent {
            val intent = Intent(context, DealerPageActivity::class.java)
            intent.putExtra(ARGS_OPEN_PAGE, pageToOpen)
            val ad = this.ad
            if (ad != null) {
                intent.putExtra(ARGS_AD, ad)
            }
            // numericUserId defaults to 0, so the extra is left out only when -1 is set
            // explicitly, and the activity then reads 0.
            if (numericUserId != -1) {
                intent.putExtra(ARGS_USER_ID, numericUserId)
            }
            return intent
        }

        fun open() {
            context.startActivity(build())
        }

        fun setAd(ad: Ad?): Builder {
            this.ad = ad
            return this
        }

        fun setNumericUserId(numericUserId: Int): Builder {
            this.numericUserId = numericUserId
            return this
        }

        fun setPageToOpen(pageToOpen: Int): Builder {
            this.pageToOpen = pageToOpen
            return this
        }

        companion object {
            @JvmStatic
            fun create(context: Context): Builder {
                return Builder(context)
            }
        }
    }

    /**
     * Ordinals match pager positions 0 to 2; the reviews page at position 3 has no entry.
     */
    enum class PAGES {
        OVERVIEW, ADS, ABOUT
    }

    /**
     * Serves three pages, plus a reviews page at index 3 when hasReviewsTab is true; the tab
     * titles and the page count come from the same array.
     */
    class PagerAdapter(
            fm: FragmentManager,
            context: Context,
            private val numericUserId: Int,
            private val ad: Ad?,
            hasReviewsTab: Boolean,
            onTabClickedListener: OnPagerAdapterTabClicked?
    ) : FragmentPagerAdapter(fm) {
        /**
         * Pages by position, filled as instantiateItem runs, which includes fragments
         * FragmentPagerAdapter finds already attached.
         */
        val pagesByPosition: MutableMap<Int, DealerPageInterface>? = HashMap()
        private val tabs: Array<String?> = if (hasReviewsTab) arrayOfNulls(4) else arrayOfNulls(3)
        private var onTabClicked: OnPagerAdapterTabClicked? = onTabClickedListener

        init {
            tabs[0] = context.resources.getString(R.string.dealer_page_tab_overview)
            tabs[1] = context.resources.getString(R.string.dealer_page_tab_offers)
            tabs[2] = context.resources.getString(R.string.dealer_page_tab_about)
            if (hasReviewsTab) {
                tabs[3] = context.resources.getString(R.string.dealer_page_tab_reviews)
            }
        }

        override fun getCount(): Int {
            return tabs.size
        }

        fun getFragmentAt(pos: Int): DealerPageInterface? {
            // Null for any position not yet instantiated, including -1.
            return pagesByPosition!![pos]
        }

        val fragments: Collection<DealerPageInterface>
            get() = pagesByPosition?.values ?: ArrayList()

        /**
         * Called only for positions without an existing fragment; a position outside 0 to 3
         * throws.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> OverviewFragment.newInstance(numericUserId, ad)
                1 -> OffersFragment.newInstance(numericUserId)
                2 -> AboutFragment.newInstance()
                3 -> {
                    ReviewsFragment.newInstance(numericUserId)
                }

                else -> throw IllegalStateException("Invalid position $position for DealerPageActivityAdapter")
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabs[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            // Every fragment the pager creates or reuses is recorded here; each must implement
            // DealerPageInterface, or the cast throws.
            pagesByPosition!![position] = fragment as DealerPageInterface
            return fragment
        }
    }

    /**
     * EventBus message consumed by toggleSwipe.
     */
    class SwipeEvent(var swipeEnabled: Boolean)

    companion object {
        private val TAG = "DealerPageActivity"
        const val TAB_LIMIT = 381
        const val ARGS_OPEN_PAGE = "open_page"
        const val ARGS_AD = "ad"
        const val ARGS_USER_ID = "user_id"
        /**
         * Must equal the reviews page's index in PagerAdapter.
         */
        private const val REVIEWS_TAB_ID = 3
    }
}
