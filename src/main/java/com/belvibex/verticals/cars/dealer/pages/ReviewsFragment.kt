/*
 * Shows one seller's average rating and review list on a dealer page, with a submenu for filtering
 * the reviews. The seller id comes from newInstance, or from the arguments when onCreate runs for
 * a recreated fragment. onViewCreated builds both views, starts the rating, review and filter
 * requests, and observes the review results. The filter list reaches the menu through an observer
 * in onCreateOptionsMenu, which stores it and rebuilds the menu. Scroll offsets go to
 * DealerPageActivity only between onPageSelected and onPageUnselected.
 */
package com.belvibex.verticals.cars.dealer.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import com.belvibex.domain.seller.ratings.entities.SellerReviewsFilters
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.evlezo.ratings.SellerAverageRatingView
import com.evlezo.ratings.SellerRatingAveragePresenter
import com.evlezo.ratings.reviews.SellerListOfReviewsView
import com.evlezo.ratings.reviews.SellerReviewsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReviewsFragment : BaseFragment() {

    companion object {

        private const val TAG = "ReviewsFragment"
        /**
         * Page size sent with every findSellerReviews call, always with 0 as the third argument.
         */
        const val ADS_PER_PAGE = 100
        /**
         * The group is made single-choice checkable, so checking one filter unchecks the others.
         */
        const val MENU_GROUP_ID = 9834
        private const val NUMERIC_USER_ID = "numericUserId"

        @JvmStatic
        fun newInstance(numericUserId: Int): ReviewsFragment {
            val reviewsFragment = ReviewsFragment()
            reviewsFragment.setNumericId(numericUserId)
            reviewsFragment.arguments = Bundle().apply { putInt(NUMERIC_USER_ID, numericUserId) }
            return reviewsFragment
        }
    }

    private lateinit var sellerRatingAveragePresenter: SellerRatingAveragePresenter
    private lateinit var sellerAverageRatingView: SellerAverageRatingView
    private lateinit var sellerListOfReviewsView: SellerListOfReviewsView
    /**
     * Stays 0 until setNumericId is called or onCreate reads it back from the arguments; every
     * request and tracking event uses it.
     */
    private var numericUserId: Int = 0

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var viewModel: SellerReviewsViewModel
    @Inject
    lateinit var sellerRatingsRepository: SellerRatingsRepository
    @Inject
    lateinit var carsTracker: CarsTracker
    /**
     * Set by onPageSelected and cleared by onPageUnselected; notifyParent forwards offsets only
     * while it is true.
     */
    private var isSelected: Boolean = false
    private lateinit var scrollView: NestedScrollView
    private var dealerPageHeaderHeight: Int = 0
    private var dealerPageHeaderHeightWithStands: Int = 0
    /**
     * Largest offset onScrollChanged has seen; it never decreases.
     */
    private var totalAmountScrolled: Int = 0
    /**
     * Offset last pushed in through the onScroll override; onPageSelected compares it with
     * DealerPageActivity.TAB_LIMIT.
     */
    private var totalScrollY: Int = 0
    private var optionsMenu: Menu? = null
    /**
     * Filters from the last view model result; the submenu is built from it, and a picked title is
     * mapped back to a filter value through it.
     */
    private val currentReviewsFilters = ArrayList<SellerReviewsFilters>()

    fun setNumericId(numericUserId: Int) {
        this.numericUserId = numericUserId
    }

    /**
     * The header dimensions are read in onViewCreated, so this returns 0 before then.
     */
    private fun calculateScrollViewPaddingTop(): Int {
        return if (hasStands()) {
            dealerPageHeaderHeightWithStands
        } else {
            dealerPageHeaderHeight
        }
    }

    private fun initScrollView(view: View) {
        scrollView = view.findViewById(R.id.scrollView)
        updateScrollViewPadding()
        // With clipping off, content still draws in the top padding area once scrolled, rather
        // than being cut at the padding edge.
        scrollView.clipToPadding = false
        if (activity != null && (activity is DealerPageActivity)) {
            scrollView.setOnScrollChangeListener(onScroll())
        } else {
            scrollView.setOnScrollChangeListener(onScroll())
        }
    }

    /**
     * Applies an offset pushed from outside: moves the view, records the offset, and reports it
     * upward.
     */
    override fun onScroll(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        Log.d(TAG, "Scroll y: $scrollY")
        scrollView.scrollTo(0, scrollY)
        totalScrollY = scrollY
        notifyParent(scrollY)
        onScrollChanged(totalScrollY)
    }

    /**
     * Only the selected page reports, so a page that is not selected cannot move the activity's
     * scroll state.
     */
    private fun notifyParent(y: Int) {
        if (activity != null && (activity is DealerPageActivity) && isSelected) {
            (activity as DealerPageActivity).onScroll(y)
        }
    }

    private fun onScroll(): NestedScrollView.OnScrollChangeListener {
        return NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ -> onScrollChanged(scrollY) }
    }

    private fun onScrollChanged(scrollY: Int) {
        notifyParent(scrollY)
        // Example: scrolling to 300 and then back to 120 leaves the value at 300.
        if (scrollY >= totalAmountScrolled) {
            totalAmountScrolled = scrollY
        }
    }

    /**
     * Sent for every options item selected, before the title is matched to a filter.
     */
    private fun trackOpenSellerReviewsFiltersMenu() {
        val metadataForNinja = HashMap<String, Any>()
        metadataForNinja["seller_id"] = numericUserId
        metadataForNinja["event_type"] = NinjaTracker.EventType.CLICK
        metadataForNinja["touch_point_page"] = "seller_reviews"

        carsTracker.trackWithNinja("reviews_start", metadataForNinja)
    }

    private fun trackSelectSellerReviewsFilter(filter: String) {
        val metadataForNinja = HashMap<String, Any>()
        metadataForNinja["seller_id"] = numericUserId
        metadataForNinja["event_type"] = NinjaTracker.EventType.CLICK
        metadataForNinja["touch_point_page"] = "seller_reviews"
        metadataForNinja["touch_point_button"] = filter

        carsTracker.trackWithNinja("reviews_valid", metadataForNinja)
    }

    private fun updateScrollViewPadding() {
        scrollView.setPadding(0, calculateScrollViewPaddingTop(), 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the @Inject fields are set before anything later reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A fragment the system recreates gets its seller back from the arguments.
        arguments?.let { numericUserId = it.getInt(NUMERIC_USER_ID, numericUserId) }
        // Without this call onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_dealer_reviews, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // The filters entry is taken by position, so it must be the second item of
        // menu_dealer_reviews; if it has no submenu, no filters are added.
        val reviewFiltersMenuItem = menu.getItem(1)
        val reviewFiltersSubMenu = reviewFiltersMenuItem.subMenu
        // Drops any entries the inflated menu defines, so the submenu holds only the filters added
        // below.
        reviewFiltersSubMenu?.clear()
        viewModel.findSellerReviewsFiltersLv().observe(viewLifecycleOwner, {resource ->
            if (resource is Result.Success && resource.data != currentReviewsFilters) {
                currentReviewsFilters.clear()
                currentReviewsFilters.addAll(resource.data)
                activity?.invalidateOptionsMenu()
            }
        })
        // This loop reads whatever the list holds now; a result arriving later with other filters
        // updates the list and rebuilds the menu, which fills this submenu.
        for ((i, r) in currentReviewsFilters.withIndex()) {
            // Item id and order are both the list index; the title is the filter label.
            reviewFiltersSubMenu?.add(MENU_GROUP_ID, i, i, r.label)
        }

        reviewFiltersSubMenu?.setGroupCheckable(MENU_GROUP_ID, true, true)
        // Each rebuild marks the first filter as checked.
        if (reviewFiltersSubMenu != null && reviewFiltersSubMenu.size() > 0) {
            reviewFiltersSubMenu.getItem(0)?.isChecked = true
        }
        optionsMenu = menu
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dealer_reviews, container, false)
    }

    /**
     * The selected item is matched to a filter by comparing its title with each label; a title
     * that matches no label only produces the open-menu event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        trackOpenSellerReviewsFiltersMenu()
        for ((i, r) in currentReviewsFilters.withIndex()) {
            if (r.label == item.title.toString()) {
                trackSelectSellerReviewsFilter(r.value)
                item.isChecked = true
                sellerListOfReviewsView.showLoading()

                // The result arrives through the findSellerReviewsLv observer set up in
                // onViewCreated.
                viewModel.findSellerReviews(numericUserId.toString(), ADS_PER_PAGE, 0, r.value)
            }
        }
        // Returning true consumes every selected item, whether or not it matched a filter.
        return true
    }

    /**
     * The page counts as at the top when it has more content below and its offset is 0 or less, or
     * when it cannot scroll down at all. Example: reviews shorter than the screen give
     * canScrollVertically(1) false, so atTop is true.
     */
    override fun onPageSelected() {
        var atTop = false
        isSelected = true
        if (scrollView.scrollY == 0) {
            Log.d(TAG, "No scroll amount, notify parent 0")
            notifyParent(0)
        }
        if (scrollView.canScrollVertically(1)) {
            // at top
            if (scrollView.scrollY <= 0) {
                atTop = true
            }
        } else {
            atTop = true
        }
        if (totalScrollY < DealerPageActivity.TAB_LIMIT && atTop) {
            // Posting defers the reset until the view has handled the work already queued, such as
            // a pending layout.
            scrollView.post { scrollView.scrollTo(0, 0) }
        }
    }

    override fun onPageUnselected() {
        isSelected = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getDimension returns pixels as a float, and toInt truncates it, so 56.7 becomes 56.
        dealerPageHeaderHeight = resources.getDimension(R.dimen.dealer_page_header_height).toInt()
        dealerPageHeaderHeightWithStands = resources.getDimension(R.dimen.dealer_page_header_height_with_stands).toInt()

        val container = view.findViewById<LinearLayout>(R.id.container_reviews)

        // sellerAverageRatingView
        sellerAverageRatingView = SellerAverageRatingView.create(LayoutInflater.from(context), container)
        // Added first, so the average rating sits above the review list in the container.
        container.addView(sellerAverageRatingView.rawView.root)
        sellerRatingAveragePresenter = SellerRatingAveragePresenter(
            sellerAverageRatingView,
            sellerRatingsRepository
        )
        sellerRatingAveragePresenter.loadRatingsAverageRecommendation("$numericUserId")

        // sellerListOfReviewsView
        sellerListOfReviewsView = SellerListOfReviewsView.create(LayoutInflater.from(context), container)
        container.addView(sellerListOfReviewsView.rawView.root)
        sellerListOfReviewsView.showLoading()
        // The first request uses an empty filter value.
        viewModel.findSellerReviews(numericUserId.toString(), ADS_PER_PAGE, 0, "")

        viewModel.findSellerReviewsLv().observe(viewLifecycleOwner, { resource ->
                if (resource is Result.Success) {
                    sellerListOfReviewsView.hideLoading()
                    sellerListOfReviewsView.hideError()
                    sellerListOfReviewsView.showListOfReviews(requireContext(), resource.data.reviews, resource.data.totalLabel)
                } else {
                    sellerListOfReviewsView.hideLoading()
                    // The retry action repeats the request with the empty filter value.
                    sellerListOfReviewsView.showError { viewModel.findSellerReviews(numericUserId.toString(), ADS_PER_PAGE, 0, "") }
                }
            })

        // The result is received by the observer that onCreateOptionsMenu registers.
        viewModel.findSellerReviewsFilters()

        // Comes after the header heights are read, because the padding set here is computed from
        // them.
        initScrollView(view)
    }
}
