/*
 * Runs the saved-searches tooltip use cases as Rx streams, using the base view model's schedulers
 * and disposable container. The query path passes each value the use case emits, together with the
 * subclass's liveData, to TooltipsControlFlow. The "showed" path runs the burn use case only for
 * its side effect. Subclasses must provide liveData.
 */
package com.belvibex.verticals.cars.tooltips.viewmodel.viewmodels.executors

import android.app.Application

import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.belvibex.verticals.cars.tooltips.viewmodel.controlflow.TooltipsControlFlow
import com.belvibex.verticals.cars.tooltips.viewmodel.usecases.BurnFeatureSavedSearchesTooltipUseCase
import com.belvibex.verticals.cars.tooltips.viewmodel.usecases.IsSavedSearchesTooltipToShowUseCase
import com.belvibex.verticals.cars.tooltips.viewmodel.viewdata.TooltipsViewData

import io.reactivex.rxkotlin.addTo

abstract class TooltipsViewModelExecutors(
    application: Application,
    private val isSavedSearchesTooltipToShowUseCase: IsSavedSearchesTooltipToShowUseCase,
    private val burnFeatureSavedSearchesTooltipUseCase: BurnFeatureSavedSearchesTooltipUseCase
) : MvvmViewModel(application) {
    abstract val liveData: OneShotLiveData<TooltipsViewData>

    fun isSavedSearchesTooltipToShowExecutor() {
        isSavedSearchesTooltipToShowUseCase
            .execute()
            .compose(applySchedulers())
            .subscribe { showTooltip ->
                TooltipsControlFlow.notifyViewWithSavedSearchTooltipToShow(
                    toShow = showTooltip,
                    liveData = liveData
                )
            }
            .addTo(compositeDisposable)
    }


    fun savedSearchesTooltipShowedExecutor() {
        burnFeatureSavedSearchesTooltipUseCase
            .execute()
            .compose(applySchedulers<Unit>())
            .subscribe()
            .addTo(compositeDisposable)
    }
}
