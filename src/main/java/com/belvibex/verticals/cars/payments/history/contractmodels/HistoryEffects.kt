/*
 * Defines one-off signals extending BaseEffect.Effect: show and hide pairs for the first load and
 * for loading more, plus a loading-more error.
 */
package com.belvibex.verticals.cars.payments.history.contractmodels

import androidx.annotation.StringRes
import com.evtavia.udf.BaseEffect

internal sealed class HistoryEffects : BaseEffect.Effect() {
    object ShowLoading : HistoryEffects()
    object HideLoading : HistoryEffects()

    object ShowLoadingMoreData : HistoryEffects()
    object HideLoadingMoreData : HistoryEffects()

    /**
     * errorMessage is a string resource id, not literal text.
     */
    data class ShowLoadingMoreDataError(
        @StringRes
        val errorMessage: Int,
    ) : HistoryEffects()
}
