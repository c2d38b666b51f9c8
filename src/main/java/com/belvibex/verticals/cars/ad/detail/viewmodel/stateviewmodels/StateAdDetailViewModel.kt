package com.belvibex.verticals.cars.ad.detail.viewmodel.stateviewmodels

import android.app.Application
import com.belvibex.verticals.cars.ad.detail.viewmodel.state.AdDetailState
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import javax.inject.Inject

/**
 * Holds the ad pager's state while the activity is recreated.
 */
class StateAdDetailViewModel @Inject constructor(
    application: Application,
) : MvvmViewModel(application) {

    var adDetailState = AdDetailState()
}
