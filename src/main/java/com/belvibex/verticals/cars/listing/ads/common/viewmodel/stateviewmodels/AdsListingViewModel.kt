/*
 * Holds two mutable state objects for the ads listing, one for the list and one for the filter;
 * each starts from its default constructor and callers may replace it.
 */
package com.belvibex.verticals.cars.listing.ads.common.viewmodel.stateviewmodels

import android.app.Application
import com.belvibex.verticals.cars.listing.ads.common.viewmodel.states.AdsFilterState
import com.belvibex.verticals.cars.listing.ads.common.viewmodel.states.AdsListState
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel

class AdsListingViewModel(application: Application)
    : MvvmViewModel(application) {
    var listState = AdsListState()
    var filterState = AdsFilterState()
}
