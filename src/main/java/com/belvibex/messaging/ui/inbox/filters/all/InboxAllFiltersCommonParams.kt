package com.belvibex.messaging.ui.inbox.filters.all

/**
 * Common parameters of the all-filters screen
 * @param touchPointPage - the page the screen is shown on
 */
data class InboxAllFiltersCommonParams(
    val touchPointPage: String = "advanced_filter",
)
