/*
 * Shows a swipeable pager of ad detail pages and loads further ads as the user nears the end.
 * onCreate fills `adverts` from the intent or from the static CurrentAdsController, then creates a
 * view-less AdDownloadFragment that owns the growing list and the next-page URL. onCreate also
 * builds the pager adapter. The page listener tracks views, tells fragments when they are entered
 * or left, and asks the download fragment for more. newDataFetched copies the downloaded list into
 * the adapter. When the screen closes, setFetchedAdsInResult hands the whole list back to the
 * caller through CurrentAdsController and result extras.
 */
package com.belvibex.verticals.cars.ad.detail.refactor.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.belvibex.verticals.base.activities.BaseActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.bus.CurrentAdsController
import com.belvibex.verticals.base.interfaces.RotatingAdsInterface
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.refactor.view.adapters.AdDetailsMainPagerAdapter
import com.belvibex.verticals.cars.ad.detail.tracking.AdDetailsMainActivityTracking
import com.belvibex.verticals.cars.ad.detail.view.fragments.AdDownloadFragment
import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment
import com.belvibex.verticals.cars.ad.detail.view.interfaces.ToolbarHolder
import com.belvibex.verticals.cars.databinding.ActivityAdDetailsMainBinding
import com.belvibex.verticals.cars.startup.experiment.ReengageUserExperiment
import com.belvibex.verticals.cars.startup.preferences.ReengageUserPreferences
import com.login.wall.LoginWallFacade
import dagger.android.AndroidInjection
import javax.inject.Inject

class AdDetailsMainActivity : BaseActivity(), ToolbarHolder, RotatingAdsInterface {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityAdDetailsMainBinding by lazy {
        ActivityAdDetailsMainBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var carsNetworkFacade: CarsNetworkFacade

    @Inject
    lateinit var carsTracker: AdDetailsMainActivityTracking

    @Inject
    lateinit var loginWallFacade: LoginWallFacade

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var reengageUserPreferences: ReengageUserPreferences

    @Inject
    lateinit var reengageUserExperiment: ReengageUserExperiment

    /**
     * Replaced by a new list in newDataFetched, so the adapter must be handed each new list
     * through setAdverts.
     */
    private var adverts = ArrayList<Ad>()
    private lateinit var pagerAdapter: AdDetailsMainPagerAdapter<BaseAdFragment>

    /**
     * When this exceeds adverts.size, more ads remain to be downloaded.
     */
    private var totalNoOfAds = 0
    private lateinit var downloadFragment: AdDownloadFragment
    /**
     * Remembers the previously selected page so its fragment can be told pageUnselected before the
     * new page is entered.
     */
    var lastViewPagerSelectedPosition = 0
    /**
     * Starting page read from the intent; it is only assigned in onCreate and is passed to swipe
     * tracking as the reference point.
     */
    private var currentPosition: Int = 0

    private var favoriteStateChanged: Boolean = false
    /**
     * Once state is saved, onBackPressed calls finish() directly rather than super.onBackPressed,
     * whose fragment handling can fail after state saving.
     */
    private var saveInstanceStateDone = false

    override lateinit var toolbar: Toolbar

    private val pagerListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            trackingPageSwipe(position)
            onPageAdapterScrolled(pagerAdapter, position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            logRealTimeAdViewingExiting(lastViewPagerSelectedPosition)
            lastViewPagerSelectedPosition = position

            // Reaching the last loaded page while more ads remain starts a download and skips
            // tracking for this selection. For example, with 10 loaded ads and a total of 25,
            // selecting position 9 fetches. Position can equal adverts.size; with 10 ads and a
            // total of 10, position 10 falls through and tracks adverts[9].
            if (position >= adverts.size - 1 && totalNoOfAds > adverts.size) {
                requestNewDataFetch()
            } else if (adverts.isNotEmpty()) {
                val ad = if (adverts.size == position) {
                    adverts[position - 1]
                } else {
                    adverts[position]
                }

                carsTracker.trackOnPageSelected(ad)
                logRealTimeAdViewingEntering(position)
                val reengageUserExperiment = reengageUserExperiment
                // Ad keys are saved only while the experiment is on.
                if (reengageUserExperiment.isExperimentOn) {
                    val reengageUserPreferences = reengageUserPreferences
                    reengageUserPreferences.saveAdKeys(ad)
                }
            }
        }
    }

    private fun initializeActionBar() {
        // Assigns the lateinit toolbar required by ToolbarHolder, so this must run before anything
        // reads it. The up arrow is handled in onOptionsItemSelected.
        toolbar = findViewById(R.id.cars_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
    }

    private fun logRealTimeAdViewingEntering(enteringAdPositionInAdapter: Int) {
        // The adapter may not have created a fragment at this position yet, in which case nothing
        // is notified.
        pagerAdapter.getFragmentFromPosition(enteringAdPositionInAdapter)?.pageSelected()
    }

    private fun logRealTimeAdViewingExiting(exitingAdPositionInAdapter: Int) {
        pagerAdapter.getFragmentFromPosition(exitingAdPositionInAdapter)?.pageUnselected()
    }

    private fun onPageAdapterScrolled(pagerAdapter: AdDetailsMainPagerAdapter<BaseAdFragment>, position: Int, positionOffset: Float) {
        val leftFragment = pagerAdapter.getFragmentFromPosition(position)
        val rightFragment = pagerAdapter.getFragmentFromPosition(position + 1)

        if (leftFragment?.viewCreated == true && rightFragment?.viewCreated == true) {
            // Blends the two pages' bar alpha by swipe progress. For example, a left factor of
            // 1.0, a right factor of 0.0 and an offset of 0.25 give 0.75, which is applied only to
            // the left fragment.
            val alphaFactor = leftFragment.getAlphaFactorBaseOnScroll() * (1 - positionOffset) +
                    rightFragment.getAlphaFactorBaseOnScroll() * positionOffset

            leftFragment.setAlphaFactorOnBarView(alphaFactor)
        }

        if (rightFragment != null && leftFragment != null) {
            // Image adapters are attached only mid-swipe, strictly between 5% and 95% of the
            // offset, and only when both neighbours exist.
            if (positionOffset > 0.05 && positionOffset < 0.95) {
                rightFragment.setImageViewAdapter()
                leftFragment.setImageViewAdapter()
            }
        }
    }

    private fun setFetchedAdsInResult() {
        val intent = Intent()
        // setting data through bus
        CurrentAdsController.ads = downloadFragment.adverts
        intent.putExtra("position", binding.viewPagerAdDetailsMain.currentItem)
        intent.putExtra("adUrl", downloadFragment.nextAdvertsUrl)
        intent.putExtra("totalItems", downloadFragment.totalNoOfAds)
        intent.putExtra(FAVORITE_STATE_CHANGED, favoriteStateChanged)
        setResult(Activity.RESULT_OK, intent)
    }

    private fun trackingPageSwipe(position: Int) {
        // Called from onPageScrolled, so it fires on every scroll frame, not once per swipe.
        carsTracker.trackingPageSwipe(position, currentPosition)
    }

    override fun adIsOnFocus(adId: String?, adFeatures: List<String>?, positionInViewpager: Int) {}

    override fun getAds(position: Int): ArrayList<Ad> {
        // Delegates to the fragment at that position and returns an empty list if it has not been
        // created.
        return pagerAdapter.getFragmentFromPosition(position)?.getAds(position) ?: ArrayList()
    }

    override fun startTimer() {
        // nothing to do in this activity
    }

    override fun stopTimer() {
        // nothing to do in this activity
    }

    fun newDataFetched() {
        // The old size is the index of the page just after the last old ad. That page is filled
        // with the newly arrived ad and entered before the adapter gets the new list.
        val lastPagerPosition = adverts.size
        adverts = ArrayList()
        adverts.addAll(downloadFragment.adverts)

        val lastPagerFragment = pagerAdapter.getFragmentFromPosition(lastPagerPosition)
        if (lastPagerFragment != null) {
            // With 10 old ads and 20 after the download, the page at 10 gets adverts[10]. If the
            // download added nothing, the size stays 10 and adverts[9] is used to stay in bounds.
            lastPagerFragment.setAdData(adverts[if (lastPagerPosition == adverts.size) lastPagerPosition - 1 else lastPagerPosition], null)
            logRealTimeAdViewingEntering(lastPagerPosition)
        }
        pagerAdapter.totalNoOfAds = downloadFragment.totalNoOfAds
        pagerAdapter.setAdverts(adverts)
        // Updating the activity's total as well keeps the fetch condition in onPageSelected in
        // step with the download fragment.
        totalNoOfAds = downloadFragment.totalNoOfAds
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before either branch, so back always returns the fetched ads.
        setFetchedAdsInResult()
        if (saveInstanceStateDone) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are ready when restored
        // fragments attach.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initializeActionBar()

        // On first launch, ads come from the intent or else from the bus. The bus is cleared after
        // reading, so it is consumed once.
        if (savedInstanceState == null) {
            if (intent.hasExtra(INTENT_ADVERTS_LIST_KEY)) {
                adverts = intent.getParcelableArrayListExtra(INTENT_ADVERTS_LIST_KEY)!!
            } else {
                val ads = CurrentAdsController.ads

                if (ads != null) {
                    adverts.addAll(ads)
                    CurrentAdsController.ads = null
                }
            }

            currentPosition = intent.getIntExtra(INTENT_POSITION_KEY, 0)
            // If no total is passed, the loaded list size is assumed, which disables fetching
            // until a download raises it.
            totalNoOfAds = intent.getIntExtra(INTENT_NUMBER_OF_ALL_ADS_KEY, adverts.size)

            downloadFragment = AdDownloadFragment.newInstance(intent.getStringExtra(
                INTENT_NEXT_ADVERT_PAGE_URL_KEY), totalNoOfAds
            )
            downloadFragment.setAdverts(adverts)

            // Added with a tag and no container, so it has no view. After recreation it is looked
            // up by that tag, and its list and total are used.
            supportFragmentManager.beginTransaction().add(downloadFragment, DOWNLOAD_FRAGMENT_TAG).commit()
        } else {
            downloadFragment = supportFragmentManager.findFragmentByTag(DOWNLOAD_FRAGMENT_TAG) as AdDownloadFragment
            adverts.addAll(downloadFragment.adverts)
            totalNoOfAds = downloadFragment.totalNoOfAds
        }

        pagerAdapter = AdDetailsMainPagerAdapter<BaseAdFragment>(supportFragmentManager, adverts)
        pagerAdapter.totalNoOfAds = totalNoOfAds

        binding.viewPagerAdDetailsMain.adapter = pagerAdapter
        // The position is set before the listener is added, so it triggers no selection callback.
        // The posted call below supplies one after the pager has run its pending work.
        binding.viewPagerAdDetailsMain.currentItem = currentPosition
        binding.viewPagerAdDetailsMain.addOnPageChangeListener(pagerListener)

        // send notification for the first Ad details, as it has no scroll
        if (savedInstanceState == null) {
            binding.viewPagerAdDetailsMain.post {
                pagerListener.onPageSelected(currentPosition)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the adapter's list when the activity goes away.
        pagerAdapter.setAdverts(ArrayList())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button returns the same result as back and then finishes.
            android.R.id.home -> {
                setFetchedAdsInResult()
                finish()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read by onBackPressed to choose between finish() and super.onBackPressed.
        saveInstanceStateDone = true
    }

    fun requestNewDataFetch() {
        downloadFragment.downloadNextAdverts()
    }

    fun setFragmentLoadError() {
        // Shows the error on the page after the last loaded ad, the same index newDataFetched
        // fills.
        pagerAdapter.getFragmentFromPosition(adverts.size)?.setDownloadErrorVisible(true)
    }

    companion object {
        /**
         * Callers match this code in onActivityResult to read the position, adUrl, totalItems and
         * FAVORITE_STATE_CHANGED extras.
         */
        const val AD_ACTIVITY_REQUEST_CODE = 42219

        private const val INTENT_ADVERTS_LIST_KEY = "adverts"
        const val INTENT_POSITION_KEY = "position"
        private const val INTENT_NEXT_ADVERT_PAGE_URL_KEY = "nextAdvertPageUrl"
        private const val INTENT_NUMBER_OF_ALL_ADS_KEY = "numberOfAllAds"
        private const val INTENT_FAVORITES_MODE_KEY = "favoritesMode"
        private const val INTENT_OPENED_FROM_CATEGORIES_KEY = "openedFromCategories"
        private const val LISTING_TYPE = "listingType"

        const val FAVORITE_STATE_CHANGED = "favoriteStateChanged"

        private const val DOWNLOAD_FRAGMENT_TAG = "downloadFragment"

        const val BACKWARDS = "back"
        const val FORWARD = "forward"

        @JvmStatic
        fun startAdActivityForResult(activity: Activity, position: Int, nextPageUrl: String,
                                     favoritesMode: Boolean, openedFromCategories: Boolean, ads: List<Ad>,
                                     listingType: String) {

            // Sends the ads in the intent, and the total sent equals their count.
            val intent = Intent(activity, AdDetailsMainActivity::class.java).also {
                it.putExtra(INTENT_ADVERTS_LIST_KEY, ArrayList(ads))

                it.putExtra(INTENT_POSITION_KEY, position)
                it.putExtra(INTENT_NEXT_ADVERT_PAGE_URL_KEY, nextPageUrl)
                it.putExtra(INTENT_NUMBER_OF_ALL_ADS_KEY, ads.size)
                it.putExtra(INTENT_FAVORITES_MODE_KEY, favoritesMode)
                it.putExtra(INTENT_OPENED_FROM_CATEGORIES_KEY, openedFromCategories)
                it.putExtra(LISTING_TYPE, listingType)
            }
            activity.startActivityForResult(intent, AD_ACTIVITY_REQUEST_CODE)
        }

        @JvmStatic
        fun startAdActivityForResult(fragment: Fragment, position: Int, nextPageUrl: String, noOfAds: Int,
                                     favoritesMode: Boolean, openedFromCategories: Boolean, listingType: String) {

            // Sends no list, so onCreate takes the ads from CurrentAdsController. The caller must
            // set it before starting, or the pager starts empty.
            val intent = Intent(fragment.activity, AdDetailsMainActivity::class.java).also {
                it.putExtra(INTENT_POSITION_KEY, position)
                it.putExtra(INTENT_NEXT_ADVERT_PAGE_URL_KEY, nextPageUrl)
                it.putExtra(INTENT_NUMBER_OF_ALL_ADS_KEY, noOfAds)
                it.putExtra(INTENT_FAVORITES_MODE_KEY, favoritesMode)
                it.putExtra(INTENT_OPENED_FROM_CATEGORIES_KEY, openedFromCategories)
                it.putExtra(LISTING_TYPE, listingType)
            }
            fragment.startActivityForResult(intent, AD_ACTIVITY_REQUEST_CODE)
        }

        fun startActivity(from: Activity, ad: Ad) {
            // Opens a single ad at position 0 with an empty next-page URL.
            startAdActivityForResult(from, 0, "", false, false, listOf(ad), "")
        }
    }
}
