package com.belvibex.messaging.ui.inbox.filters.legacy

import androidx.collection.ArraySet
import com.belvibex.messaging.contactreason.ContactReasonUIData
import java.io.Serializable

/**
 * Being Serializable, serializing this state needs every field value to be serializable too,
 * including each contact reason.
 */
data class FiltersState(
    val displayByState: DisplayByState = DisplayByState.All,
    val contactReasons: List<ContactReasonUIData> = listOf(),
    val selectedContactReasons: Set<ContactReasonUIData> = ArraySet(),
) : Serializable {

    // True when a display filter other than "All" or any contact reason is selected.
    fun hasFilters(): Boolean =
        displayByState != DisplayByState.All || selectedContactReasons.isNotEmpty()
}
