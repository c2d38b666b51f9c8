/*
 * Holds the filter selection of the all-filters screen and its results count.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.utils.udf.DataResult

public data class InboxAllFiltersState(
  val filters: InboxFiltersUiModel,
  val resultsCount: DataResult<InboxResultsCount> = DataResult.Loading(),
)
