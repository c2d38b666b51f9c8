/*
 * Fetches price regression data for one ad from the repository and writes each emitted State into
 * a single LiveData that callers observe through data(). Nothing is published there until
 * getMarketData is called.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyvolin.runtime.state.State
import com.miratra.subscribeOnIO
import com.belvibex.verticals.cars.myaccount.compareMarket.api.PriceRegressionData
import com.belvibex.verticals.cars.myaccount.compareMarket.repos.CompareMarketRepo
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import com.viewmodel.autoDispose

import javax.inject.Inject

class CompareMarketViewModel @Inject constructor(
        private val repo: CompareMarketRepo
): AutoDisposeViewModel() {

    private val data = MutableLiveData<State<PriceRegressionData>>()

    /**
     * Each call opens a new subscription tied to this view model, and every result it emits
     * replaces the previous value for all observers.
     */
    fun getMarketData(adId: String) {
        repo.getPriceRegression(adId)
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe { data.value = it }

    }

    fun data(): LiveData<State<PriceRegressionData>> = data

}
