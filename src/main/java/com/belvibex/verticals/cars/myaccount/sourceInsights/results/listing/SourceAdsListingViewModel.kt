package com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.error
import com.cyvolin.runtime.state.loading
import com.cyvolin.runtime.state.success
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The ads of a source-insights search, a page at a time. Each success carries every ad loaded so
 * far, as the listing appends only the ads past the ones it holds.
 */
class SourceAdsListingViewModel @Inject constructor(
    private val carsRx2Services: CarsRx2Services
) : ViewModel() {

    private val state = MutableLiveData<State<AdsData>>()
    private val loaded = ArrayList<Ad>()
    private val disposables = CompositeDisposable()
    private var pageSize = 1

    val adsState: LiveData<State<AdsData>> = state

    fun getAds(searchFields: Map<String, String>, page: Int) {
        state.value = loading()
        val params = HashMap<String, String>()
        searchFields.forEach { (key, value) -> params["search[$key]"] = value }
        params["page"] = page.toString()
        disposables.add(carsRx2Services.getAds(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val ads = result.ads.orEmpty()
                // The first page starts the list again and sets the page size the total is split by.
                if (result.page <= 1) {
                    loaded.clear()
                    if (ads.isNotEmpty()) pageSize = ads.size
                }
                loaded.addAll(ads)
                val total = result.totalAds ?: loaded.size
                state.value = success(AdsData(ArrayList(loaded), (total + pageSize - 1) / pageSize))
            }, { state.value = error(StateError(it)) }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
