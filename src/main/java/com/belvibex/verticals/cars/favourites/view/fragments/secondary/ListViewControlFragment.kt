/*
 * Base fragment that shows a paged list of observed searches in a ListView it builds itself;
 * subclasses supply the adapter and perform the actual loads. Subclasses run loadData or
 * startNextPageLoad and report back through dataLoaded or dataLoadedWithError. Those calls update
 * the rows, the adapter footer and which ViewControl view is shown. Scrolling near the end
 * triggers the next page, and scroll speed pauses or resumes Picasso requests tagged with the
 * activity. The list contents and paging fields are stored in the activity-scoped
 * StateFavouritesViewModel when instance state is saved, and are restored from it in onCreate.
 */
package com.belvibex.verticals.cars.favourites.view.fragments.secondary

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.belvibex.verticals.base.data.observed.ObservedSearch
import com.belvibex.verticals.base.interfaces.RetryListener
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.favourites.view.adapters.secondary.LoadableListAdapter
import com.belvibex.verticals.cars.favourites.viewmodel.state.SavedSearchesListState
import com.belvibex.verticals.cars.favourites.viewmodel.stateviewmodels.StateFavouritesViewModel
import com.belvibex.verticals.cars.mvvmx.view.ViewControl
import com.belvibex.verticals.cars.mvvmx.view.fragments.ViewControlFragment
import com.squareup.picasso.Picasso

@Deprecated("")
abstract class ListViewControlFragment : ViewControlFragment(), AbsListView.OnScrollListener, RetryListener {

    /**
     * Time of the last change to the first visible item, used to estimate the scroll rate; it is
     * zero until the first change.
     */
    private var previousEventTime: Long = 0
    private var currentFirstVisibleItem: Int = 0

    // List helpers
    var data: ArrayList<ObservedSearch> = ArrayList()

    /**
     * Total row count from the last successful load; it is compared with data.size to decide
     * whether more pages exist.
     */
    var totalRows: Int = 0
    /**
     * URL of the next page, passed to startNextPageLoad on scroll and on retry.
     */
    private var nextDataUrl: String? = null
    /**
     * ListView scroll state, captured in onSaveInstanceState and reapplied only when the list is
     * rebuilt with saved state.
     */
    private var listViewState: Parcelable? = null

    // Adapter
    var adapter: LoadableListAdapter<ObservedSearch>? = null
    private val adapterType: LoadableListAdapter.LoadingFooterType = LoadableListAdapter.LoadingFooterType.None

    var isInitialDataLoaded: Boolean = false

    /**
     * Estimates first-item changes per second from the gap since the previous change and resumes
     * Picasso requests when scrolling is slow. A 250 ms gap gives 4, which is below 6, so loading
     * resumes; a 100 ms gap gives 10 and nothing happens. The first call, with previousEventTime
     * at zero, yields a tiny rate and so always resumes.
     */
    private fun checkScrollSpeedAndStartLoading() {
        val currentTimeMillis = System.currentTimeMillis()
        val frequency = 1.0 / (currentTimeMillis - previousEventTime) * 1000
        previousEventTime = currentTimeMillis
        if (frequency < 6) {
            Picasso.get().resumeTag(requireActivity())
        }
    }

    private val mainList: ListView?
        get() = mainContentView as ListView

    /**
     * With saved state, the adapter restores its own state and the saved scroll position is
     * applied after the adapter is attached. Without saved state, the footer starts as None. In
     * both cases this fragment becomes the adapter's retry listener.
     */
    private fun initListView(savedInstanceState: Bundle?, listViewState: Parcelable?) {
        val adapter = createAdapter(data)
        if (savedInstanceState != null) {
            adapter.restoreAdapterState(savedInstanceState)
            mainList?.adapter = adapter
            if (listViewState != null) {
                mainList?.onRestoreInstanceState(listViewState)
            }
        } else {
            adapter.setFooterType(adapterType)
            mainList?.adapter = adapter
        }
        adapter.retryListener = this
        this.adapter = adapter
    }

    abstract fun createAdapter(data: ArrayList<ObservedSearch>): LoadableListAdapter<ObservedSearch>

    /**
     * True when a refresh is forced or the list is empty, but never while a load is running.
     */
    private fun isLoadInitialDataAvailable(forceRefresh: Boolean): Boolean =
        (forceRefresh || data.size == 0) && !viewControl.state.isLoading

    /**
     * Needs no pending error, more rows on the server than are held, and a visible window within
     * LOAD_MARGIN of the end. For example, first 10 plus visible 8 gives 18, which is at least 20
     * minus 3, so a page loads.
     */
    private fun isLoadNextPageAvailable(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int): Boolean =
        !hasLoadingError &&
            adapter != null &&
            totalRows > data.size &&
            firstVisibleItem + visibleItemCount >= totalItemCount - LOAD_MARGIN &&
            !viewControl.state.isLoading

    /**
     * Rebinds each visible child through the adapter so that a footer type change shows without a
     * full notifyDataSetChanged.
     */
    private fun refreshLoadingFooter() {
        val firstPos = mainList?.firstVisiblePosition ?: 0
        val lastPos = mainList?.lastVisiblePosition ?: -1
        for (position in firstPos..lastPos) {
            val view = mainList?.getChildAt(position - firstPos)
            mainList?.adapter?.getView(position, view, mainList)
        }
    }

    /**
     * Builds the ListView used as the main content; mainList later casts mainContentView back to
     * this view, and this fragment receives its scroll events.
     */
    override fun createDataContainer(inflater: LayoutInflater, parent: ViewGroup): View {
        val listView = ListView(activity).apply {
            this.id = R.id.observed_searches_list
            this.setOnScrollListener(this@ListViewControlFragment)
            context?.let {
                this.setBackgroundColor(ContextCompat.getColor(it, R.color.grey_window_background))
            }
        }
        return listView
    }

    /**
     * Clears the loading flag and the error and shows content before applying rows. An initial
     * load replaces data, while later pages append to it. The footer shows Loading only while
     * nextUrl is set and totalRows exceeds the held rows, for example 50 total with 20 held. A
     * null response on a later page changes no rows; on an initial load it shows the empty view.
     */
    fun dataLoaded(
        responseData: Collection<ObservedSearch>?,
        nextUrl: String?,
        totalRows: Int,
        initial: Boolean
    ) {
        if (initial) {
            isInitialDataLoaded = true
        }
        hasLoadingError = false
        viewControl.state.setLoading(false)
        viewControl.showView(ViewControl.View.VIEW_CONTENT)
        if (responseData != null) {
            if (initial) {
                data.clear()
            }
            this.data.addAll(responseData)
            this.totalRows = totalRows
            this.nextDataUrl = nextUrl
            if (nextUrl == null || totalRows <= this.data.size) {
                adapter?.setFooterType(LoadableListAdapter.LoadingFooterType.None)
            } else {
                adapter?.setFooterType(LoadableListAdapter.LoadingFooterType.Loading)
            }
            adapter?.notifyDataSetChanged()
            // The empty view is chosen from the server total, not from data.size.
            if (totalRows < 1) {
                viewControl.showView(ViewControl.View.VIEW_EMPTY)
            }
        } else if (initial) {
            this.totalRows = 0
            viewControl.showView(ViewControl.View.VIEW_EMPTY)
        }
    }

    /**
     * An initial failure replaces the screen with the error view. A later page failure keeps the
     * rows and switches the footer to a connection problem row. Setting hasLoadingError stops
     * onScroll from starting page loads until a later success clears it.
     */
    fun dataLoadedWithError(initial: Boolean) {
        viewControl.state.setLoading(false)
        if (initial) {
            viewControl.showView(ViewControl.View.VIEW_ERROR)
        } else {
            adapter?.setFooterType(LoadableListAdapter.LoadingFooterType.ConnectionProblem)
            refreshLoadingFooter()
        }
        hasLoadingError = true
    }

    /**
     * Marks loading before calling loadData so that onScroll and isLoadInitialDataAvailable do not
     * start a second request.
     */
    fun loadInitialData(showProgress: Boolean) {
        if (showProgress) {
            viewControl.showView(ViewControl.View.VIEW_LOADING)
        }
        viewControl.state.setLoading(true)
        loadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewControl.showView(ViewControl.View.VIEW_EMPTY)
        initListView(savedInstanceState, listViewState)

        // Branches are checked in order. A fresh start with nothing loaded begins loading with
        // progress. A restore during a load calls loadData again, showing the loading view if the
        // first page never arrived and the content otherwise. Otherwise the error, empty or
        // content view is picked from the restored fields.
        when {
            savedInstanceState == null && isLoadInitialDataAvailable(false) -> {
                loadInitialData(true)
            }
            viewControl.state.isLoading && !isInitialDataLoaded -> {
                viewControl.showView(ViewControl.View.VIEW_LOADING)
                loadData()
            }
            viewControl.state.isLoading -> {
                viewControl.showView(ViewControl.View.VIEW_CONTENT)
                loadData()
            }
            hasLoadingError -> {
                viewControl.showView(ViewControl.View.VIEW_ERROR)
            }
            data.size < 1 -> {
                viewControl.showView(ViewControl.View.VIEW_EMPTY)
            }
            else -> {
                viewControl.showView(ViewControl.View.VIEW_CONTENT)
            }
        }
    }

    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so the list state stored in it outlives this
        // fragment instance; it is restored only when savedInstanceState shows a recreation.
        viewModel = ViewModelProvider(activity!!, viewModelFactory).get(StateFavouritesViewModel::class.java)
        if (savedInstanceState != null) {
            restoreState((viewModel as StateFavouritesViewModel).getSavedSearchesListState())
        }
    }

    /**
     * Retry from the footer: switches the footer back to Loading, rebinds the visible rows as
     * refreshLoadingFooter does, then requests the same next page again.
     */
    override fun onRetry() {
        adapter?.setFooterType(LoadableListAdapter.LoadingFooterType.Loading)
        val firstPos = mainList?.firstVisiblePosition ?: 0
        val lastPos = mainList?.lastVisiblePosition ?: -1
        for (position in firstPos..lastPos) {
            val view = mainList?.getChildAt(position - firstPos)
            mainList?.adapter?.getView(position, view, mainList)
        }
        startNextPageLoad(nextDataUrl)
    }

    /**
     * Retry from the full-screen error view restarts the first page with progress shown.
     */
    override fun onRetryPressed() {
        loadInitialData(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Captures the scroll position before saveState runs, so the view model receives the
        // current value.
        listViewState = mainList?.onSaveInstanceState()
        adapter?.saveAdapterState(outState)
        (viewModel as StateFavouritesViewModel).setSavedSearchesListState(saveState())
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // The scroll-rate check runs only when the first visible item changes; the next-page check
        // runs on every callback.
        if (currentFirstVisibleItem != firstVisibleItem) {
            currentFirstVisibleItem = firstVisibleItem
            checkScrollSpeedAndStartLoading()
        }
        if (isLoadNextPageAvailable(firstVisibleItem, visibleItemCount, totalItemCount)) {
            startNextPageLoad(nextDataUrl)
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        val picasso = Picasso.get()
        // Flinging pauses image requests tagged with the activity; idle and touch scrolling resume
        // them.
        when (scrollState) {
            AbsListView.OnScrollListener.SCROLL_STATE_IDLE,
            AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> picasso.resumeTag(requireActivity())
            else -> picasso.pauseTag(requireActivity())
        }
    }

    abstract fun startNextPageLoad(nextUrl: String?)

    /**
     * Copies the fields back from the view model state. When called from onCreate, it runs before
     * the list is built, so initListView and onActivityCreated see the restored values.
     */
    fun restoreState(savedSearchesListState: SavedSearchesListState) {
        this.data = savedSearchesListState.data
        this.totalRows = savedSearchesListState.totalRows
        this.nextDataUrl = savedSearchesListState.nextDataUrl
        this.listViewState = savedSearchesListState.listViewState
        this.isInitialDataLoaded = savedSearchesListState.isInitialDataLoaded
    }

    fun saveState(): SavedSearchesListState = SavedSearchesListState().apply {
        this.data = this@ListViewControlFragment.data
        this.totalRows = this@ListViewControlFragment.totalRows
        this.nextDataUrl = this@ListViewControlFragment.nextDataUrl
        this.listViewState = this@ListViewControlFragment.listViewState
        this.isInitialDataLoaded = this@ListViewControlFragment.isInitialDataLoaded
    }

    companion object {
        private const val LOAD_MARGIN = 3
    }
}
