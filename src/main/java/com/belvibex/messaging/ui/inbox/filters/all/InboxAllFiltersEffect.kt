/*
 * One-off effects of the all-filters screen: close it, or apply a new filters model.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel

internal sealed interface InboxAllFiltersEffect {
    object Close : InboxAllFiltersEffect
    data class Apply(
        val newFilters: InboxFiltersUiModel,
    ) : InboxAllFiltersEffect
}
