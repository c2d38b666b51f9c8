/*
 * Shows the search results listing fragment under a toolbar with two fake tab buttons, save search
 * and filters, and runs the onboarding tooltips in order. Boolean extras set by start allow the
 * saved-search and ad-favourite tooltips on first creation only. The fragment's listener uses each
 * flag once, then attaches observers to TooltipsViewModel and SearchResultsViewModel, whose events
 * show the saved-search and filter tooltips. Taps on those tooltips are reported back to the
 * matching view model.
 */
package com.belvibex.verticals.cars.listing.ads.search.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.cars.databinding.SearchResultsBinding
import com.belvibex.verticals.cars.listing.ads.common.view.listeners.ListingFragmentListeners
import com.belvibex.verticals.cars.listing.ads.search.view.fragments.SearchResultsListingFragment
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata.SearchResultsViewData
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewmodels.SearchResultsViewModel
import com.belvibex.verticals.cars.mvvmx.view.activities.MvvmxActivity
import com.belvibex.verticals.cars.tooltips.utils.TapTargetTooltips
import com.belvibex.verticals.cars.tooltips.viewmodel.viewdata.TooltipsViewData
import com.belvibex.verticals.cars.tooltips.viewmodel.viewmodels.TooltipsViewModel
import javax.inject.Inject
import pl.otomoto.R

class SearchResultsActivity : MvvmxActivity() {

    override val layoutId: Int = R.layout.activity_search_results

    @Inject
    lateinit var paramFieldsController: ParamFieldsController

    /**
     * Created on first use from the same factory as the screen's main view model.
     */
    private val tooltipsViewModel: TooltipsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TooltipsViewModel::class.java)
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads; a missing key is read as false.
         */
        fun start(context: Context, showSavedSearchTooltip: Boolean, showAdFavouriteTooltip: Boolean) {
            val intent = Intent(context, SearchResultsActivity::class.java)
            intent.putExtra("showSavedSearchTooltip", showSavedSearchTooltip)
            intent.putExtra("showAdFavouriteTooltip", showAdFavouriteTooltip)
            context.startActivity(intent)
        }
    }

    /**
     * Every cast of viewModel to SearchResultsViewModel in this class relies on this override.
     */
    override fun provideViewModel(): ViewModel = createViewModel()

    /**
     * Looked up by tag on each access, so it returns the fragment that setupFragment added or the
     * fragment manager restored.
     */
    private val searchResultsFragment: SearchResultsListingFragment?
        get() = supportFragmentManager
                .findFragmentByTag("SEARCH_RESULTS")
                as SearchResultsListingFragment

    protected fun createViewModel(): SearchResultsViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(SearchResultsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupClickListeners()
        // Only on first creation is the fragment added; after recreation the fragment manager restores
        // it, and adding it again would stack a second one, so only its listener is set again.
        if (savedInstanceState == null) {
            val showSavedSearchTooltip = intent.getBooleanExtra("showSavedSearchTooltip", false)
            val showAdFavouriteTooltip = intent.getBooleanExtra("showAdFavouriteTooltip", false)
            setupFragment(showSavedSearchTooltip, showAdFavouriteTooltip)
        } else {
            // Passing false turns off both tooltips after recreation, so the intent's flags only
            // take effect on first creation.
            setupFragment(false, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            // Same fade animation as onBackPressed, so both ways out look alike.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun setupFragment(showSavedSearchTooltip: Boolean, showAdFavouriteTooltip: Boolean) {
        // The safe cast gives null when no fragment was restored, and a new instance is created
        // instead.
        val restoredFragment = supportFragmentManager.findFragmentByTag("SEARCH_RESULTS") as? SearchResultsListingFragment
        val fragment = restoredFragment ?: SearchResultsListingFragment.newInstance()
        // The listener captures these locals as one-shot flags: once a tooltip is shown its flag
        // turns false, so later list loads or favourite views do not show it again.
        var showSavedSearchTooltipPending = showSavedSearchTooltip
        var showAdFavouriteTooltipPending = showAdFavouriteTooltip
        fragment.setListener(object : ListingFragmentListeners.ListingFragmentListener {
            override fun onListLoaded(hasResults: Boolean) {
                if (!hasResults) {
                    // Shown only when the list is empty and the fragment is attached.
                    if (fragment.isAdded && showSavedSearchTooltipPending) {
                        showSavedSearchTooltip()
                        showSavedSearchTooltipPending = false
                    }
                }
                // The same observer with the same owner is registered on every load; LiveData
                // ignores the repeat. checkSavedSearchTooltip may then post ShowSavedSearchTooltip
                // to tooltipsObserver.
                observeTooltipsViewModel()
                tooltipsViewModel.checkSavedSearchTooltip()
            }

            override fun onAdFavouriteShown(view: View) {
                if (showAdFavouriteTooltipPending) {
                    showTooltipForAdFavourite(view)
                    showAdFavouriteTooltipPending = false
                } else {
                    // When the favourite tooltip is not shown, the filter tooltip check starts
                    // here. After it is shown, the check starts only on a later
                    // onAdFavouriteShown, because showTooltipForAdFavourite passes no listener.
                    onFavouriteTooltipDismissed()
                }
            }
        })
        // Skipped for a restored fragment, which the fragment manager already holds under the
        // SEARCH_RESULTS tag.
        if (restoredFragment == null) {
            supportFragmentManager
                    .a()
                    .b(R.id.container, fragment, "SEARCH_RESULTS")
                    .c()
        }
    }

    private fun setupToolbar() {
        val toolbar = (dataBinding as SearchResultsBinding).toolbar.carsToolbar
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setTitle(null as CharSequence?)
            ViewCompat.setElevation((dataBinding as SearchResultsBinding).toolbar.carsToolbar, 0.0f)
        }
    }

    /**
     * GONE also removes the tabs from layout, unlike INVISIBLE.
     */
    fun setFakeTabsVisible(visible: Boolean) {
        (dataBinding as SearchResultsBinding).activitySearchFakeTabs.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSaveSearchEnabled(enabled: Boolean) {
        (dataBinding as SearchResultsBinding).activitySearchFakeTabSaveSearch.isEnabled = enabled
    }

    /**
     * true shows the remove-search label and false shows the saved-search label.
     */
    fun setSaveSearchText(saved: Boolean) {
        (dataBinding as SearchResultsBinding).activitySearchFakeTabSaveSearch.setText(if (saved) R.string.listing_button_remove_search
        else R.string.listing_button_saved_search)
    }

    fun showTooltipForAdFavourite(view: View) {
        val title = getString(R.string.tooltip_ad_listing_favourite_ad_title)
        val text = getString(R.string.tooltip_ad_listing_favourite_ad_text)
        // The null listener means a tap on this tooltip triggers no callback.
        TapTargetTooltips.showTooltip(this, view, title, text, null)
    }

    /**
     * The observer is attached before checkFilterTooltip, so a ShowFilterTooltip event it posts
     * reaches searchResultsObserver.
     */
    fun onFavouriteTooltipDismissed() {
        observeSearchResults()
        (viewModel as SearchResultsViewModel).checkFilterTooltip()
    }

    private fun setupClickListeners() {
        (dataBinding as SearchResultsBinding).activitySearchFakeTabSaveSearch.setOnClickListener { disableFragmentTabs() }
        (dataBinding as SearchResultsBinding).activitySearchFakeTabFilters.setOnClickListener { refreshFragment() }
    }

    private fun acknowledgeFilterTooltip(){
        (viewModel as SearchResultsViewModel).onFilterTooltipTapped()
    }

    private fun disableFragmentTabs() {
        searchResultsFragment?.setTabsEnabled(false)
    }

    private fun refreshFragment() {
        searchResultsFragment?.refresh()
    }

    /**
     * Kept as a single field, so each observeSearchResults call registers the same instance. Null
     * data and other events are ignored.
     */
    private val searchResultsObserver : Observer<SearchResultsViewData> = object: Observer<SearchResultsViewData>{
        override fun onChanged(data: SearchResultsViewData?) {
            if (data?.event == SearchResultsViewData.Event.ShowFilterTooltip) {
                showFilterTooltip()
            }
        }
    }

    private fun observeSearchResults(){
        (viewModel as SearchResultsViewModel).viewData.observe(this, searchResultsObserver)
    }

    /**
     * Acts only on ShowSavedSearchTooltip; null data and other events do nothing.
     */
    private val tooltipsObserver: Observer<TooltipsViewData> = object : Observer<TooltipsViewData> {
        override fun onChanged(t: TooltipsViewData?) {
            when (t?.event) {
                TooltipsViewData.Event.ShowSavedSearchTooltip -> showSavedSearchTooltip()
                else -> { }
            }
        }
    }

    private fun observeTooltipsViewModel() {
        tooltipsViewModel.viewData.observe(this, tooltipsObserver)
    }

    private fun showFilterTooltip(){
        val filterLayout = (dataBinding as SearchResultsBinding).activitySearchFakeTabFilters
        // A tap on the tooltip is reported to SearchResultsViewModel through
        // acknowledgeFilterTooltip.
        TapTargetTooltips.showTooltip(this, filterLayout, getString(R.string.listing_tooltip_title_with_nl), getString(R.string.listing_tooltip_text_with_nl), object : TapTargetTooltips.TooltipListener {
            override fun onTap() {
                acknowledgeFilterTooltip()
            }
        })
    }

    /**
     * Reached from two paths, the first empty list load and a TooltipsViewModel event; a tap is
     * reported back to TooltipsViewModel.
     */
    fun showSavedSearchTooltip() {
        val saveSearchButton = (dataBinding as SearchResultsBinding).activitySearchFakeTabSaveSearch
        val title = getString(R.string.tooltip_ad_listing_saved_searches_title)
        val text = getString(R.string.tooltip_ad_listing_saved_searches_text)
        TapTargetTooltips.showTooltip(this, saveSearchButton, title, text, object : TapTargetTooltips.TooltipListener {
            override fun onTap() {
                tooltipsViewModel.onSavedSearchTooltipTapped()
            }
        })
    }

}
