/*
 * Defines the screen's states as a sealed class, so a when over them can be exhaustive: idle, an
 * error with message and button label, empty, or loaded items.
 */
package com.belvibex.verticals.cars.payments.history.contractmodels

import androidx.annotation.StringRes
import com.belvibex.verticals.cars.payments.history.models.HistoryDetailsUIModel

internal sealed class HistoryStates {
    object Idle : HistoryStates()
    data class ShowError(
        @StringRes
        val message: Int,
        @StringRes
        val buttonLabel: Int,
    ) : HistoryStates()
    data class Empty(
        @StringRes
        val message: Int,
    ) : HistoryStates()

    /**
     * Keeps the paging counters next to the loaded list; nothing here checks them against each
     * other.
     */
    data class ShowHistoryItems(
        val nextPage: Int,
        val itemsPerPage: Int,
        val totalItems: Int,
        val historyDetailsUIModelList: List<HistoryDetailsUIModel>,
    ) : HistoryStates()
}
