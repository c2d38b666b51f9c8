/*
 * Immutable row model for a multi-select inbox filter, keyed by id.
 */
package com.belvibex.messaging.ui.inbox.filters.views

data class InboxFilterMultiSelectItem(
    val id: String,
    val label: String,
    val isSelected: Boolean
)
