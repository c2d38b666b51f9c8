/*
 * Holds the state the contact reason sheet renders: a results count that loads asynchronously, the
 * multi-select rows, and the full reason list.
 */
package com.belvibex.messaging.ui.inbox.filters.contactreason

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.views.InboxFilterMultiSelectItem
import com.belvibex.messaging.utils.udf.AsyncValue

data class InboxFiltersContactReasonState(
    val resultsCount: AsyncValue<InboxResultsCount>,
    val items: List<InboxFilterMultiSelectItem>,
    val allContactReasons: List<ContactReasonUIData>,
    val category: InboxFiltersCategory?,
)
