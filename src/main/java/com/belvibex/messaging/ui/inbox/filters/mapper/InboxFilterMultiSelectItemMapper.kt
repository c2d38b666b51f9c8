/*
 * Converts contact reasons into multi-select rows keyed by reason id and back again. It toggles or
 * clears rows by returning new lists, and formats the results count shown on Apply.
 */
package com.belvibex.messaging.ui.inbox.filters.mapper

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.ui.inbox.filters.views.InboxFilterMultiSelectItem
import com.belvibex.messaging.utils.udf.AsyncValue
import javax.inject.Inject

/**
 * Maps contact reasons to the rows of the multi-select sheet and back; a row's id is the reason id.
 */
class InboxFilterMultiSelectItemMapper @Inject constructor() {

    /**
     * Rows keep the order of contactReasons; a row is selected when any selected reason has the
     * same id.
     */
    fun toMultiSelectItems(
        contactReasons: List<ContactReasonUIData>,
        selectedContactReasons: List<ContactReasonUIData>,
    ): List<InboxFilterMultiSelectItem> =
        contactReasons.map { reason ->
            InboxFilterMultiSelectItem(reason.id, reason.label, selectedContactReasons.any { it.id == reason.id })
        }

    /**
     * Keeps the order of items; a selected row whose id matches no reason in allContactReasons is
     * dropped.
     */
    fun toSelectedContactReasons(
        items: List<InboxFilterMultiSelectItem>,
        allContactReasons: List<ContactReasonUIData>,
    ): List<ContactReasonUIData> =
        items.filter { it.isSelected }.mapNotNull { toContactReason(it, allContactReasons) }

    /**
     * Returns the first reason with the row's id, or null when there is none.
     */
    fun toContactReason(
        item: InboxFilterMultiSelectItem,
        allContactReasons: List<ContactReasonUIData>,
    ): ContactReasonUIData? = allContactReasons.firstOrNull { it.id == item.id }

    /**
     * Flips isSelected on every row with the clicked item's id and copies nothing else, so other
     * rows keep their state.
     */
    fun selectItem(
        items: List<InboxFilterMultiSelectItem>,
        item: InboxFilterMultiSelectItem,
    ): List<InboxFilterMultiSelectItem> =
        items.map { if (it.id == item.id) it.copy(isSelected = !it.isSelected) else it }

    /**
     * Unselects every row, keeping the order and the count of rows.
     */
    fun clear(items: List<InboxFilterMultiSelectItem>): List<InboxFilterMultiSelectItem> =
        items.map { it.copy(isSelected = false) }

    /**
     * A count at the limit reads as "limit+"; a failed count reads as empty.
     */
    fun toResultsCount(result: AsyncValue<Int>, countLimit: Int): InboxResultsCount {
        // Any result other than Success, such as loading or failure, gives count 0 and an empty
        // label.
        val count = (result as? AsyncValue.Success)?.data ?: return InboxResultsCount(0, "")
        // With countLimit 100, a count of 100 or 150 reads "100+" and 42 reads "42".
        return InboxResultsCount(count, if (count >= countLimit) "$countLimit+" else count.toString())
    }
}
