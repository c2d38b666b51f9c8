/*
 * Immutable inbox filter state. Each select overload returns a copy with one filter toggled, and
 * clear drops every selection but keeps the contact reason list. Being Serializable, it can go
 * through Java serialization as a whole.
 */
package com.belvibex.messaging.ui.inbox.filters

import com.belvibex.messaging.contactreason.ContactReasonUIData
import java.io.Serializable

data class InboxFiltersUiModel(
    val category: InboxFiltersCategory? = null,
    val contactReasons: List<InboxContactReasonFilterItem> = listOf(),
    val readStatus: InboxFiltersReadStatus? = null
) : Serializable {
    fun hasFilters() =
        category != null || readStatus != null || contactReasons.any { it.isSelected }

    /**
     * Like hasFilters, but a selected category alone gives false.
     */
    fun hasNonCategoryFilters() = readStatus != null || contactReasons.any { it.isSelected }

    // Selecting the already selected category clears it
    fun select(category: InboxFiltersCategory) =
        copy(category = if (category == this.category) null else category)

    fun select(contactReasonFilterItem: InboxContactReasonFilterItem): InboxFiltersUiModel {
        return select(contactReasonFilterItem.contactReason)
    }

    /**
     * Matches items by id and flips isSelected, so selecting twice unselects. An unknown id
     * changes nothing, and items sharing an id all flip.
     */
    fun select(contactReasonUIData: ContactReasonUIData): InboxFiltersUiModel {
        return copy(
            contactReasons = contactReasons.map {
                if (it.contactReason.id == contactReasonUIData.id) {
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it
                }
            }
        )
    }

    /**
     * Same toggle as for the category: picking the current read status resets it to null.
     */
    fun select(readStatus: InboxFiltersReadStatus) =
        copy(readStatus = if (this.readStatus == readStatus) null else readStatus)

    /**
     * Items stay in the list but are unselected, so hasFilters returns false afterwards.
     */
    fun clear(): InboxFiltersUiModel {
        return copy(
            category = null,
            contactReasons = contactReasons.map { it.copy(isSelected = false) },
            readStatus = null
        )
    }
}
