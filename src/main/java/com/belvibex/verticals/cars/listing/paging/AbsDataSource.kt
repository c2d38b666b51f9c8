/*
 * Int-keyed paged data source that loads only forward and reports its progress through LiveData.
 * Each loadInitial or loadAfter call stores a closure that repeats that exact call as retry and
 * posts LOADING to networkState. loadBefore is empty, so backward loads never happen.
 * retryAllFailed runs the stored retry once, on a separate thread pool.
 */
package com.belvibex.verticals.cars.listing.paging

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@StabilityInferred(parameters = 0)
abstract class AbsDataSource<T : Any> : PageKeyedDataSource<Int, T>() {

    /**
     * A cached pool creates threads on demand and reuses idle ones, so a retry never waits on the
     * thread that called it.
     */
    private val retryExecutor: Executor = Executors.newCachedThreadPool()
    var retry : (() -> Unit)? = {}
    val networkState = MutableLiveData<NetworkState>()
    val listingData = MutableLiveData<ListingData>()

    // Read-only views of the live data
    fun getListingData(): LiveData<ListingData> = listingData

    fun getNetworkState(): LiveData<NetworkState> = networkState

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        retry = {
            this.loadAfter(params, callback)
        }
        // postValue is used because the paging library may call load methods off the main thread.
        networkState.postValue(NetworkState.LOADING)
    }

    override fun loadInitial(params: LoadInitialParams<Int>,
                             callback: LoadInitialCallback<Int, T>) {
    retry = {
        this.loadInitial(params, callback)
    }
        networkState.postValue(NetworkState.LOADING)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
    }

    fun retryAllFailed() {
        val prevRetry = retry
        // retry is cleared before the closure runs, so a second call cannot start the same load
        // again; the rerun load stores a new retry itself.
        retry = null
        prevRetry?.let {
            retryExecutor.execute {
                prevRetry()
            }
        }
    }
}
