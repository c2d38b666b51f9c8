/*
 * Suspend selector that reads the current filters model out of an inbox state.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel

internal val filtersStateSelector: suspend (InboxState) -> InboxFiltersUiModel = { it.filtersState }
