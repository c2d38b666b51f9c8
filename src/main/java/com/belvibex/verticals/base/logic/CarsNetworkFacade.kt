package com.belvibex.verticals.base.logic

import android.os.Handler
import android.os.Looper
import com.belvibex.infrastructure.locations.service.api.CitiesResponse
import com.belvibex.verticals.base.data.AdsTotal
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.category.SuggestedCategory
import com.belvibex.verticals.base.data.listing.AdListWithNoResult
import com.belvibex.verticals.base.data.net.responses.BaseResponse
import com.belvibex.verticals.base.data.net.responses.CountersLegacyResponse
import com.belvibex.verticals.base.data.net.responses.CountersResponse
import com.belvibex.verticals.base.data.net.responses.DeactivateAdResponse
import com.belvibex.verticals.base.data.net.responses.ObservedAdsResponse
import com.belvibex.verticals.base.data.net.responses.QuoteResponse
import com.belvibex.verticals.base.logic.contracts.CarsServices
import com.belvibex.verticals.base.rx.RxBus
import com.belvibex.verticals.base.rx.events.FavouritesCountUpdateEvent
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

/**
 * The legacy REST calls. Calls that take a [Callback] run in the background and answer on the main
 * thread (null on failure); the others are synchronous, so callers run them off the main thread.
 */
class CarsNetworkFacade @Inject constructor(private val carsServices: CarsServices) {

    /**
     * Delivers the result of a call made in the background.
     */
    fun interface Callback<T> {
        fun onResult(result: T?)
    }

    /**
     * True when the server took the statistics.
     */
    fun sendStats(stats: Map<String, String>): Boolean =
        carsServices.sendStats(stats).execute().isSuccessful

    /**
     * The body of the file at the given address; the caller closes the stream.
     */
    @Throws(IOException::class)
    fun getByteStream(url: String): InputStream {
        val response = carsServices.download(url).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IOException("Download failed with HTTP ${response.code()}: $url")
        }
        return body.byteStream()
    }

    @Throws(IOException::class)
    fun downloadFile(url: String): InputStream = getByteStream(url)

    /**
     * The counters with the signed-in user's details.
     */
    @get:Throws(IOException::class)
    val countersLegacy: CountersLegacyResponse
        get() = carsServices.getCountersLegacy().execute().bodyOrThrow()

    fun getCounters(callback: Callback<CountersResponse>) = carsServices.getCounters().deliverTo(callback)

    /**
     * The ids of the ads the user observes, with the observed ads and searches counts.
     */
    @get:Throws(IOException::class)
    val observedAds: ObservedAdsResponse
        get() = carsServices.getObservedAds().execute().bodyOrThrow()

    /**
     * How many ads the search parameters find.
     */
    fun getAdsTotal(params: Map<String, String>, callback: Callback<AdsTotal>) =
        carsServices.getAdsTotal(params).deliverTo(callback)

    /**
     * Whether the user observes the search with these parameters; false when the call fails.
     */
    fun checkIfSearchIsObserved(params: Map<String, String>, callback: Callback<Boolean>) =
        carsServices.getSearchTotals(params).deliverTo { callback.onResult(it?.is_observed ?: false) }

    /**
     * The next page of ads at the address the previous page gave.
     */
    fun getNextAds(nextPageUrl: String, callback: Callback<AdListWithNoResult>) =
        carsServices.getNextAds(nextPageUrl).deliverTo(callback)

    /**
     * One ad, by its id or, when the id is empty, by its address.
     */
    fun getAd(adId: String?, adUrl: String?, callback: Callback<Ad>) =
        (if (!adId.isNullOrEmpty()) carsServices.getAd(adId) else carsServices.getAdFromUrl(adUrl.orEmpty())).deliverTo(callback)

    /**
     * The price quote for the quote form's parameters; null when the call fails.
     */
    fun getQuote(params: Map<String, String>, callback: Callback<QuoteResponse>) =
        carsServices.getQuote(params).deliverTo(callback)

    /**
     * Ends the ad with this reason.
     */
    @Throws(IOException::class)
    fun deactivateAd(reasonId: Int, adId: String): DeactivateAdResponse =
        carsServices.deactivateAd(adId, reasonId).execute().bodyOrThrow()

    /**
     * Saves the search with these parameters for the user; when the server took it, the screens
     * listening on [rxBus] read the favourites counters again.
     */
    @Throws(IOException::class)
    fun addObservedSearch(rxBus: RxBus, params: Map<String, String>): BaseResponse =
        carsServices.addObservedSearch(params).execute().bodyOrThrow()
            .also { if (it.isSucceeded) rxBus.post(FavouritesCountUpdateEvent()) }

    /**
     * Removes the saved search with this id.
     */
    @Throws(IOException::class)
    fun removeObservedSearch(rxBus: RxBus, id: String) {
        carsServices.removeObservedSearch(id).execute().bodyOrThrow()
        rxBus.post(FavouritesCountUpdateEvent())
    }

    /**
     * Removes the saved search with these parameters.
     */
    @Throws(IOException::class)
    fun removeObservedSearch(rxBus: RxBus, params: Map<String, String>) {
        carsServices.removeObservedSearchByParams(params).execute().bodyOrThrow()
        rxBus.post(FavouritesCountUpdateEvent())
    }

    /**
     * Turns the alert of the saved search with this id on or off.
     */
    @Throws(IOException::class)
    fun changeSearchAlarm(id: String, notify: Boolean) {
        carsServices.changeSearchAlarm(id, if (notify) 1 else 0).execute().bodyOrThrow()
    }

    /**
     * The promoted ads for the home page and the search parameters.
     */
    @Throws(IOException::class)
    fun getPromotedAdsForHomepage(params: Map<String, String>): AdListWithNoResult =
        carsServices.getPromotedAdsForHomepage(params).execute().bodyOrThrow()

    /**
     * The cities of the region, with the region.
     */
    @Throws(IOException::class)
    fun getCities(regionId: String): CitiesResponse =
        carsServices.getCities(regionId).execute().bodyOrThrow()

    /**
     * The categories the backend suggests for a search text (from the ads total of that text).
     */
    @Throws(IOException::class)
    fun getCategorySuggestions(q: String): List<SuggestedCategory> =
        carsServices.getAdsTotal(mapOf("q" to q)).execute().bodyOrThrow().noResult?.categorySuggestions.orEmpty()

    private fun <T> Call<T>.deliverTo(callback: Callback<T>) {
        // Retrofit answers on its own threads where it does not detect Android's main thread, so
        // the answer is posted to the main thread here.
        val mainThread = Handler(Looper.getMainLooper())
        enqueue(object : retrofit2.Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val result = if (response.isSuccessful) response.body() else null
                mainThread.post { callback.onResult(result) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                mainThread.post { callback.onResult(null) }
            }
        })
    }

    private fun <T> Response<T>.bodyOrThrow(): T {
        val body = body()
        if (!isSuccessful || body == null) {
            throw IOException("HTTP ${code()}")
        }
        return body
    }
}
