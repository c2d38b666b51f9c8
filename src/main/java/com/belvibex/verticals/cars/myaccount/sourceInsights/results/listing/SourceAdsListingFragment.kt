/*
 * Shows a paged list of ads for the search fields passed in the fragment's arguments. The view
 * model's adsState drives three handlers: loading, success and error. While the list is empty they
 * switch the whole async layout; after that they change only the adapter footer. The scroll
 * listener's onLoadMore raises mCurrentPage and requests the next page, and showAds appends only
 * the ads beyond those already held. mCurrentPage survives recreation through the state saver, and
 * a broadcast receiver, registered between onResume and onPause, flips an ad's observed flag when
 * that flag changes elsewhere.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.extensions.clickListener
import com.common.extensions.dpToPx
import com.common.extensions.setPaddings
import com.common.extensions.topInset
import com.common.extensions.unregisterReceiverSafe
import com.cyvolin.annotations.BindObserver
import com.cyvolin.annotations.OnError
import com.cyvolin.annotations.OnLoading
import com.cyvolin.annotations.OnSuccess
import com.cyvolin.annotations.ViewModel
import com.cyvolin.annotations.ViewModelFactory
import com.cyvolin.runtime.scimitar
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.error
import com.cyvolin.runtime.state.loading
import com.cyvolin.runtime.state.success
import com.cyvolin.runtime.state.StateObserver
import com.evernote.android.state.State
import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.itemdecoration.VerticalSpaceDivider as SpaceItemDecoration
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.utils.util.Logger2 as Logger
import com.belvibex.verticals.cars.ad.detail.view.activities.AdViewModelActivity
import com.belvibex.verticals.cars.databinding.SourceAdsListingBinding
import com.belvibex.verticals.cars.listing.ads.common.view.AdActionsCallback
import com.belvibex.verticals.cars.listing.ads.common.view.adapter.AdsListAdapter
import com.belvibex.verticals.cars.listing.ads.common.view.holder.AdHolder
import com.belvibex.verticals.cars.listing.ads.common.view.holder.ContextAdBinder
import com.state.helper.StateHelper
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.source_ads_listing.*
import javax.inject.Inject

class SourceAdsListingFragment : Fragment() {

    /**
     * Given to AdsListAdapter in setupList; showAds and the receiver change it and then notify
     * adapter of the changed rows.
     */
    private val ads = ArrayList<Ad>()
    private var adapter: AdsListAdapter<Ad>? = null

    /**
     * Last success payload, whose totalPages onLoadMore reads; while it is null, onLoadMore does
     * not page.
     */
    private var adsData: AdsData? = null
    /**
     * Set when a request starts, in showLoading or onLoadMore, and cleared by success or error, so
     * onLoadMore does not request another page while one is pending.
     */
    private var isLoading = false

    /**
     * Page that the next requestPage asks for; it starts at 1, only onLoadMore raises it, and the
     * state saver keeps it across recreation.
     */
    @State
    var mCurrentPage: Int = 1

    @Inject
    internal lateinit var tracker: CarsTracker

    @Inject
    @ViewModelFactory
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @ViewModel
    lateinit var mAdsViewModel: SourceAdsListingViewModel


    @BindObserver(id = "getAds")
    lateinit var mObserver: StateObserver<AdsData>

    private lateinit var mDb: SourceAdsListingBinding

    /**
     * Search fields set by newInstance; a missing argument, or one that is not a HashMap, yields
     * an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    private val mFields: HashMap<String, String> by lazy {
        arguments?.getSerializable("search_fields") as? HashMap<String, String> ?: HashMap<String, String>()
    }

    // Flips the observed flag of an ad whose observed state changed elsewhere
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.belvibex.verticals.base.ad_observed_changed") {
                val adChangedId = intent.getStringExtra("changed_ad_id")
                // indexOfFirst gives -1 when no held ad has the id, and the broadcast is then
                // ignored.
                val index = ads.indexOfFirst { it.id == adChangedId }
                if (index != -1) {
                    // The flag is toggled rather than read from the intent, so each broadcast
                    // flips it once.
                    this@SourceAdsListingFragment.ads[index].isObserved =
                            !this@SourceAdsListingFragment.ads[index].isObserved
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    @OnLoading(id = "getAds")
    fun showLoading() {
        isLoading = true

        // With ads already shown, the footer spinner set in onLoadMore shows progress instead.
        if (ads.isEmpty()) {
            asyncLayout.setState(loading())
        }
    }

    @OnSuccess(id = "getAds")
    fun showAds(adsData: AdsData) {
        isLoading = false
        this@SourceAdsListingFragment.adsData = adsData
        val newAds = adsData.ads

        if (ads.isEmpty()) {
            asyncLayout.setState(success(newAds))
        }

        // adsData.ads is treated as every ad loaded so far, so only the tail beyond the held count
        // is new: with 20 held and 40 received, totalResult is 20 and the last 20 are appended.
        val totalResult = newAds.size - ads.size
        ads.addAll(newAds.takeLast(totalResult))
        adapter?.apply {
            setFooterVisible(false)
            setFooterLoading(false)
            // The footer is hidden, so the appended ads are the last totalResult rows.
            notifyItemRangeInserted(itemCount - totalResult, totalResult)
        }

    }

    @OnError(id = "getAds")
    fun showError(stateError: StateError) {
        isLoading = false

        // With nothing on screen, the error state replaces the list, and its click listener
        // retries requestPage; otherwise the rows stay and the footer shows the error.
        if (ads.isEmpty()) {
            asyncLayout.setState(error(stateError))
        } else {
            adapter?.apply {
                setFooterVisible(true)
                setFooterError(true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(map: HashMap<String, String>): SourceAdsListingFragment {
            val fragment = SourceAdsListingFragment()
            val args = Bundle()
            args.putSerializable("search_fields", map)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills tracker and viewModelFactory before onViewCreated, where scimitar() needs the
        // factory to build the view model.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mDb = SourceAdsListingBinding.inflate(inflater, container, false)
        return mDb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observe call below, because it assigns mAdsViewModel and mObserver.
        scimitar()
        if (savedInstanceState != null) {
            // Restores mCurrentPage before any request reads it.
            StateHelper.restore(this, savedInstanceState)
        }
        setupList()
        asyncLayout.setErrorClickListener(clickListener { requestPage() })

        mAdsViewModel.adsState.observe(this, mObserver)


        // After recreation no request is made here and the list fills from adsState, unless the
        // view model is a new one (the process was killed): it holds no ads, so they load again
        // from the first page.
        if (savedInstanceState == null) {
            requestPage()
        } else if (mAdsViewModel.adsState.value == null) {
            mCurrentPage = 1
            requestPage()
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.run {
            val intentFilter = IntentFilter().apply {
                addAction("com.belvibex.verticals.base.ad_observed_changed")
            }
            // Registered on the activity only while resumed, so broadcasts sent while paused do
            // not reach the receiver and those flags are not flipped.
            registerReceiver(receiver, intentFilter)
        }

    }

    override fun onPause() {
        super.onPause()
        activity?.run {
            unregisterReceiverSafe(receiver)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateHelper.save(this, outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestPage() {
        mAdsViewModel.getAds(searchFields = mFields, page = mCurrentPage)
    }

    private fun setupList() {
        val activity = activity
        if (activity != null) {
            // Only a SinglePaneActivity gets the top inset plus 16dp of padding and overlay
            // content.
            if (activity is SinglePaneActivity<*>) {
                list
                        .run {
                            setPaddings(topInset() + dpToPx(16))
                        }
                activity.setOverlayContent(true)
            }

            val resources = resources
            // The configuration's orientation value is handed to the adapter as its list type.
            val listType = resources.configuration.orientation
            val adapter = AdsListAdapter(ads, listType)
            adapter.setBinder(ContextAdBinder(context?.applicationContext))

            adapter.setMode(2)
            adapter.setOnItemClickListener(object : AdHolder.OnItemClickListener {
                override fun onItemClick(i: Int) {
                    openAd(i)
                }
            })

            adapter.setActionsCallback(AdActionsCallback(context!!))

            this.adapter = adapter

            list.run {
                val manager = LinearLayoutManager(context)
                // The same manager fills both constructor parameters of ListScrollListener.
                addOnScrollListener(ListScrollListener(manager, manager))
                addItemDecoration(SpaceItemDecoration(dpToPx(4)))
                layoutManager = manager
                this.adapter = adapter
            }
        }
    }

    private fun openAd(index: Int) {
        val ad = ads[index]
        // Opens the detail screen with a one-item list holding only the tapped ad.
        AdViewModelActivity.startFromActivity(activity, 0, "", false, false, arrayListOf(ad), "")
    }

    private inner class ListScrollListener(
            val manager: LinearLayoutManager,
            layoutManager: LinearLayoutManager
    ) :
            com.belvibex.verticals.cars.listing.ads.common.view.EndlessScrollListener(layoutManager) {

        /**
         * The page and totalItemsCount arguments are not used; mCurrentPage alone decides which
         * page comes next.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            val maxPages = adsData?.totalPages ?: 0
            // Returns in these cases: a request is pending, adsData is null or reports one page or
            // fewer, or mCurrentPage has reached maxPages. With maxPages 3, page 2 goes on to
            // request page 3, and page 3 returns.
            if (isLoading || (mCurrentPage < maxPages || mCurrentPage <= 1) != true || maxPages <= 1
            ) {
                return
            }

            mCurrentPage++
            isLoading = true

            Logger.log("SourceAdsListingFragment", "Get ads for page: $mCurrentPage of $maxPages")
            // Posted to the list, so the footer change and the request run after the current
            // scroll callback returns.
            list.post {
                adapter?.setFooterVisible(true)
                adapter?.setFooterLoading(true)
                requestPage()
            }

        }
    }
}
