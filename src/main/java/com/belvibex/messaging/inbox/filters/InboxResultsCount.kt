/*
 * Pairs an integer result amount with a text label for inbox filters.
 */
package com.belvibex.messaging.inbox.filters

data class InboxResultsCount(
    val amount: Int,
    val label: String
)
