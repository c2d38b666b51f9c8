/*
 * Turns a show or don't-show decision for the saved-search tooltip into a TooltipsViewData event
 * and sets it as the value of the given one-shot live data.
 */
package com.belvibex.verticals.cars.tooltips.viewmodel.controlflow

import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.belvibex.verticals.cars.tooltips.viewmodel.viewdata.TooltipsViewData

object TooltipsControlFlow {

    fun notifyViewWithSavedSearchTooltipToShow(toShow: Boolean, liveData: OneShotLiveData<TooltipsViewData>) {
        val event = if (toShow) TooltipsViewData.Event.ShowSavedSearchTooltip
        else TooltipsViewData.Event.DoNotShowSavedSearchTooltip
        liveData.value = TooltipsViewData(event)
    }
}
