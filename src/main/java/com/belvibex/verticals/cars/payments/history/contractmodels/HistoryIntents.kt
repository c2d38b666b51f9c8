/*
 * Defines the actions sent in as BaseIntent.Intent: starting up, loading more, fetching items, and
 * toggling one item's collapsed state.
 */
package com.belvibex.verticals.cars.payments.history.contractmodels

import com.belvibex.verticals.cars.payments.history.models.HistoryDetailsUIModel
import com.evtavia.udf.BaseIntent

internal sealed class HistoryIntents : BaseIntent.Intent() {
    object Init : HistoryIntents()
    object LoadMoreData : HistoryIntents()
    object GetHistoryItems : HistoryIntents()
    /**
     * Carries the whole item model rather than an index or id.
     */
    data class UpdateCollapsedItemState(val selectedHistoryItem: HistoryDetailsUIModel) : HistoryIntents()
}
