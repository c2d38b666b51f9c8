/*
 * Drives a paging view model against a local marketplace backend, loaded from a JSON fixture and
 * reached over Retrofit, and checks that search results arrive page by page along with the total
 * count. The view model is configured and `load()` is called before its LiveData are observed, and
 * `idleUntil` waits for each asynchronous page.
 */
package com.belvibex.verticals.cars.listing.paging

import androidx.paging.PagedList
import backend.MarketplaceBackend
import backend.idleUntil
import com.belvibex.infrastructure.net.buildRetrofitClient
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagingViewModelTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * `backend.start()` must run before the client is built, because the address it returns
     * becomes the Retrofit base URL.
     */
    private val services = buildRetrofitClient(OkHttpClient(), backend.start().toString()).create(CarsRx2Services::class.java)

    @After
    fun stop() = backend.shutdown()


    @Test
    fun resultsArrivePageByPageWithTheTotal() {
        // The limit matches `pageSize`, so each request asks for exactly one page of three ads.
        val criteria = mapOf("search[category_id]" to "29", "limit" to "3")
        val vm = PagingViewModel<Ad>().apply {
            configuration = Configuration(pageSize = 3, prefetchDistance = 1)
            dataSourceProvider = { SearchDataSource(services, SearchDataSource.SearchCriteria(criteria, null)) }
            load()
        }
        var items: PagedList<Ad>? = null
        var listing: ListingData? = null
        vm.itemsLv().observeForever { items = it }
        var state: NetworkState? = null
        vm.listingDataLv().observeForever { listing = it }
        vm.networkStateLv().observeForever { state = it }

        idleUntil { items?.size == 3 && listing != null && state == NetworkState.LOADED }
        // The total is 7 while only 3 items are loaded, so it has to come from the listing data
        // and not from the page count.
        assertEquals(7, listing?.totalAds)
        assertEquals(NetworkState.LOADED, state)

        // With `prefetchDistance` 1, touching index 2 (the last loaded item of 0..2) is close
        // enough to the end to fetch the next page.
        items!!.loadAround(2)
        idleUntil { items?.size == 6 }
        // Six distinct ids show that the second page is new ads and not a repeat of the first.
        assertEquals(6, items!!.map { it.id }.toSet().size)
        assertEquals(listOf("29"), items!!.map { it.categoryId }.distinct())
    }
}
