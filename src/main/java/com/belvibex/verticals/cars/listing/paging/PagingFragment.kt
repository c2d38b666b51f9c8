package com.belvibex.verticals.cars.listing.paging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.featureflag.providers.LaquesisProvider
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.databinding.ListingFragmentBinding
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.belvibex.verticals.cars.listing.ads.common.view.holders.ViewHolderFactory
import com.belvibex.verticals.cars.listing.paging.views.FooterView
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.evernote.android.state.StateSaver
import com.miratra.getLastVisibleItem
import com.views.ViewUtils
import com.views.viewBinding
import javax.inject.Inject

/**
 * Wraps a plain lambda in an Observer, so updates arrive only while the owner's lifecycle is
 * active.
 */
fun <T> LiveData<T>.observe(lifecycleOwner: LifecycleOwner, block: (T) -> Unit): Unit = observe(lifecycleOwner, Observer { block(it) })

/**
 * List screen over a [PagingViewModel]: subclasses give the data source, the holders and the
 * empty view; this class wires the list, its footers, swipe-to-refresh and the paging state
 * (next page URL, total count, observed search) that the state saver keeps.
 */
abstract class PagingFragment : Fragment() {
    @Inject
    lateinit var paramFieldsController: ParamFieldsController

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var carsTracker: CarsTracker

    @Inject
    lateinit var laquesisProvider: LaquesisProvider

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    var isObserved: Boolean = false
    var lastVisibleItem: Int = 0
    var lastVisiblePosition: Int = 0
    var nextPageUrl: String? = null
    var searchUrl: String? = null
    var totalItems: Int = 0

    val binding: ListingFragmentBinding by viewBinding(PagingFragmentBinding)

    private lateinit var pagingViewModel: PagingViewModel<Any>
    private var adapter: PagingAdapter<Any>? = null
    private var networkState: NetworkState? = null
    private val dataLoadedListeners = ArrayList<(List<Ad>) -> Unit>()
    /**
     * A new source's data arrived before its list, while the list shown was an old source's (or the
     * paging library's empty first one): the listeners wait for it. */
    private var dataLoadedBeforeList = false
    private var onItemBindListener: (Ad) -> Unit = PagingFragmentOnItemBindListener
    /** Set once this fragment has built its list, so a view made again for it keeps the pages loaded. */
    private var listLoaded = false

    abstract val holderFactory: ViewHolderFactory<*, *>

    abstract val diffCallback: DiffUtil.ItemCallback<*>

    abstract fun getConfiguration(): Configuration

    /**
     * Called for every new source: on the first load and after each [reloadData].
     */
    abstract fun getDataSource(): AbsDataSource<*>

    abstract fun getEmptyView(parent: ViewGroup): View

    open fun onItemClicked(item: Ad, position: Int) {}

    open fun onSeeOtherDealsClicked(item: Ad) {}

    val recyclerView: RecyclerView?
        get() = view?.let { binding.recyclerView }

    val isShowingData: Boolean
        get() = adapter?.hasData() == true

    /**
     * The listener gets the loaded ads each time a page arrives.
     */
    fun addDataLoadedListener(listener: (List<Ad>) -> Unit) {
        dataLoadedListeners.add(listener)
    }

    fun setOnItemBindListener(listener: (Ad) -> Unit) {
        onItemBindListener = listener
    }

    open fun reloadData() {
        pagingViewModel.reload()
    }

    fun stateLiveData(): LiveData<NetworkState> = pagingViewModel.networkStateLv()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateSaver.restoreInstanceState(this, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        pagingViewModel = ViewModelProvider(this).get(PagingViewModel::class.java) as PagingViewModel<Any>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.listing_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val configuration = getConfiguration()
        @Suppress("UNCHECKED_CAST")
        val pagingAdapter = PagingAdapter(
                holderFactory as ViewHolderFactory<Any, out BaseViewHolder<Any>>,
                diffCallback as DiffUtil.ItemCallback<Any>
        ).apply {
            // Only ads open on click; lists of other items handle clicks in their own holders.
            clickListener = { item, position -> (item as? Ad)?.let { onItemClicked(it, position) } }
            onSeeOtherDealsClickListener = { ad, _ -> onSeeOtherDealsClicked(ad) }
            // One of the featured dealer's ads opens its page.
            featuredDealerClickListener = { adId -> SingleAdActivity.startSingleAdActivityForId(requireContext(), adId, false) }
            onItemBind = { item -> (item as? Ad)?.let { onItemBindListener(it) } }
            loadingFooterViewProvider = { parent -> FooterView(parent.context).apply { isLoading = true } }
            errorFooterViewProvider = { parent ->
                FooterView(parent.context).apply {
                    hasError = true
                    errorClickListener = { pagingViewModel.retry() }
                }
            }
        }
        adapter = pagingAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = pagingAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastVisibleItem = recyclerView.getLastVisibleItem()
            }
        })
        binding.swipeRefresh.isEnabled = configuration.showSwipeToRefresh
        binding.swipeRefresh.setOnRefreshListener { reloadData() }

        pagingViewModel.configuration = configuration
        @Suppress("UNCHECKED_CAST")
        pagingViewModel.dataSourceProvider = { getDataSource() as AbsDataSource<Any> }
        // A view made again for this fragment (back from the back stack) shows the list already
        // loaded; a new fragment (after a configuration change) builds its own.
        if (!listLoaded) pagingViewModel.load()
        listLoaded = true
        // A list can arrive after the state that ended its load, so the state is drawn again once
        // the list is shown; one committed after the view is gone waits for the next view.
        pagingViewModel.itemsLv().observe(viewLifecycleOwner) { list ->
            pagingAdapter.submitList(list) {
                networkState?.let { renderState(it) }
                if (dataLoadedBeforeList && this@PagingFragment.view != null && (list.dataSource as? AbsDataSource<*>)?.isInvalid == false) notifyDataLoaded()
            }
        }
        pagingViewModel.networkStateLv().observe(viewLifecycleOwner) { state ->
            networkState = state
            pagingAdapter.setNetworkState(state)
            renderState(state)
        }
        pagingViewModel.listingDataLv().observe(viewLifecycleOwner) { data ->
            nextPageUrl = data.nextPageUrl
            searchUrl = data.searchUrl
            totalItems = data.totalAds
            data.isObservedSearch?.let { isObserved = it }
            if ((pagingAdapter.currentList?.dataSource as? AbsDataSource<*>)?.isInvalid != false) dataLoadedBeforeList = true else notifyDataLoaded()
        }
    }

    private fun notifyDataLoaded() {
        dataLoadedBeforeList = false
        val items = adapter?.currentList?.snapshot()?.filterIsInstance<Ad>() ?: emptyList()
        dataLoadedListeners.forEach { it(items) }
    }

    /**
     * The progress shows only for the first page; the empty view when a load ends with no items in the list
     * shown, the new source's: its list can be committed after LOADED (the submitList callback draws it again).
     */
    private fun renderState(state: NetworkState) {
        if (view == null) return
        val hasData = adapter?.hasData() == true
        if (state != NetworkState.LOADING) binding.swipeRefresh.isRefreshing = false
        binding.progressBar.visibility = if (state == NetworkState.LOADING && !hasData) View.VISIBLE else View.GONE
        val listShown = (adapter?.currentList?.dataSource as? AbsDataSource<*>)?.isInvalid == false
        val empty = state == NetworkState.EMPTY_RESPONSE || (state == NetworkState.LOADED && !hasData && listShown)
        binding.emptyViewContainer.removeAllViews()
        if (empty) binding.emptyViewContainer.addView(getEmptyView(binding.emptyViewContainer))
        // The empty view starts where the list's first row would, below what the list's top padding keeps clear.
        binding.emptyViewContainer.setPadding(0, binding.recyclerView.paddingTop, 0, 0)
        binding.emptyViewContainer.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        recyclerView?.let { lastVisiblePosition = ViewUtils.findFirstVisibleItemPosition(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }
}
