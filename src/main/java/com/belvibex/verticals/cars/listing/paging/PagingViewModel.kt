/*
 * Builds a paged list whose pages come from a data source made anew on each invalidation, and
 * exposes the current source's network state and listing data beside it. load must run after
 * dataSourceProvider is set and before the LiveData getters are read, since it replaces the three
 * LiveData fields that observers attach to.
 */
package com.belvibex.verticals.cars.listing.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import javax.inject.Inject

class PagingViewModel<T : Any> @Inject constructor() : AutoDisposeViewModel() {
    private var networkStateLv: LiveData<NetworkState> = MutableLiveData()
    private var listingDataLv: LiveData<ListingData> = MutableLiveData()
    private var itemsLiveData: LiveData<PagedList<T>> = MutableLiveData()
    private var mDataSource: AbsDataSource<T>? = null
    private var mFactory: DataSource.Factory<Int, T>? = null

    var dataSourceProvider: (() -> AbsDataSource<T>)? = null
    var configuration: Configuration? = null

    /**
     * Without a configuration, pages of 13 items are fetched and the next one starts 7 items
     * before the end; placeholders are off, so the list holds only loaded items.
     */
    private fun getPagedListConfig(): PagedList.Config {
        return PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(configuration?.pageSize ?: 13)
                .setPrefetchDistance(configuration?.prefetchDistance ?: 7)
                .build()
    }

    fun load() {
        val provider = dataSourceProvider ?: throw IllegalStateException("Data source provider cannot be null")
        val sourceLv = MutableLiveData<AbsDataSource<T>>()

        mFactory = object : DataSource.Factory<Int, T>() {
            // Called again after each invalidation; postValue is used since the paging library may
            // call this off the main thread, and switchMap then moves both state streams to the
            // new source.
            override fun create(): DataSource<Int, T> {
                val source = provider.invoke()
                mDataSource = source
                sourceLv.postValue(source)

                return source
            }
        }

        networkStateLv = sourceLv.switchMap { it.networkState }
        listingDataLv = sourceLv.switchMap { it.listingData }
        itemsLiveData = LivePagedListBuilder(mFactory!!, getPagedListConfig()).build()
    }

    fun reload() {
        // Invalidating makes the builder call create for a fresh source, which starts again from
        // the first page.
        itemsLiveData.value?.dataSource?.invalidate()
    }

    fun retry() {
        mDataSource?.retryAllFailed()
    }

    fun itemsLv(): LiveData<PagedList<T>> = itemsLiveData

    fun listingDataLv(): LiveData<ListingData> = listingDataLv

    fun networkStateLv(): LiveData<NetworkState> = networkStateLv
}
