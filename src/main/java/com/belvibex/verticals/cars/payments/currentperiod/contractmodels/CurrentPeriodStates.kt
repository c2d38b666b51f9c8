/*
 * Current-period screen states: Idle and Init carry nothing, ShowCurrentPeriod holds the UI model,
 * and ShowError and Empty hold their text as string resource ids.
 */
package com.belvibex.verticals.cars.payments.currentperiod.contractmodels

import androidx.annotation.StringRes
import com.belvibex.verticals.cars.payments.currentperiod.models.CurrentPeriodUIModel

sealed class CurrentPeriodStates {
    object Idle : CurrentPeriodStates()
    object Init : CurrentPeriodStates()
    data class ShowCurrentPeriod(val currentPeriod: CurrentPeriodUIModel) : CurrentPeriodStates()
    /**
     * Pairs an error message with the label for a retry button.
     */
    data class ShowError(
        @StringRes val errorMessage: Int,
        @StringRes val retryButtonText: Int,
    ) : CurrentPeriodStates()

    data class Empty(@StringRes val messageId: Int) : CurrentPeriodStates()
}
