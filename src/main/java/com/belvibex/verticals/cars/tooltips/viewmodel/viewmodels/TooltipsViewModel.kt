/*
 * Forwards the two tooltip calls from the screen to the executors in its base class and supplies
 * the live data they write into. One call asks whether the saved-searches tooltip should be shown;
 * the other records that it was shown.
 */
package com.belvibex.verticals.cars.tooltips.viewmodel.viewmodels

import android.app.Application

import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.belvibex.verticals.cars.tooltips.viewmodel.usecases.BurnFeatureSavedSearchesTooltipUseCase
import com.belvibex.verticals.cars.tooltips.viewmodel.usecases.IsSavedSearchesTooltipToShowUseCase
import com.belvibex.verticals.cars.tooltips.viewmodel.viewdata.TooltipsViewData
import com.belvibex.verticals.cars.tooltips.viewmodel.viewmodels.executors.TooltipsViewModelExecutors

import javax.inject.Inject

class TooltipsViewModel @Inject constructor(
    application: Application,
    isSavedSearchesTooltipToShowUseCase: IsSavedSearchesTooltipToShowUseCase,
    burnFeatureSavedSearchesTooltipUseCase: BurnFeatureSavedSearchesTooltipUseCase
) : TooltipsViewModelExecutors(
    application = application,
    isSavedSearchesTooltipToShowUseCase = isSavedSearchesTooltipToShowUseCase,
    burnFeatureSavedSearchesTooltipUseCase = burnFeatureSavedSearchesTooltipUseCase
) {
    /**
     * The base class declares this property abstract and reads it only inside its subscribe
     * callbacks. Those callbacks run after construction, so this initializer has run by then.
     */
    override val liveData = OneShotLiveData<TooltipsViewData>()

    fun isSavedSearchesTooltipToShow() {
        isSavedSearchesTooltipToShowExecutor()
    }

    fun savedSearchesTooltipShowed() {
        savedSearchesTooltipShowedExecutor()
    }
}
