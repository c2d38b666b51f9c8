/*
 * Binds the fragment's view model and observer. The view model comes from ViewModelProviders using
 * the fragment's viewModelFactory, so injection must run first, and the observer passes each
 * successful InsightsParameters result to onParametersLoaded.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.search

import androidx.lifecycle.ViewModelProviders
import com.cyvolin.runtime.state.StateObserver
import com.belvibex.verticals.cars.myaccount.sourceInsights.data.InsightsParameters
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.viewmodel.SourceViewModel

class `SourceInsightsSearchFragment$$Scimitar` {
    constructor(bind: SourceInsightsSearchFragment) {
        run {
            bind.mSourceViewModel = ViewModelProviders.of(bind, bind.viewModelFactory).get(SourceViewModel::class.java)
        };
        run { bind.observer = object : StateObserver<InsightsParameters>() { override fun onSuccess(result: InsightsParameters) { bind.onParametersLoaded(result) } } };
    }
}
