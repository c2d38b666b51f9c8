/*
 * Turns inbox filter interactions into tracking events and sends each one to the injected
 * EventTracker along with common parameters. Each track method builds one InboxAllFiltersTracking
 * case and passes it through the private track helper. Where an event needs a touch point, the
 * method first maps the category, contact reason or read status to its value. No state is kept
 * between calls.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import androidx.annotation.VisibleForTesting
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersReadStatus
import com.belvibex.tracking.implementation.EventTracker
import java.util.Locale
import javax.inject.Inject

class InboxAllFiltersTracker @Inject constructor(
    @get:VisibleForTesting val tracker: EventTracker
) {

    /**
     * Every event goes out with commonParams, and because that property is a getter, each event
     * gets its own newly built instance.
     */
    private fun track(event: InboxAllFiltersTracking) = tracker.track(event, commonParams)

    @get:VisibleForTesting
    val commonParams: InboxAllFiltersCommonParams
        get() = InboxAllFiltersCommonParams()

    @VisibleForTesting
    fun getTouchPointForCategory(category: InboxFiltersCategory) = when (category) {
        InboxFiltersCategory.Buying -> InboxFiltersDisplayTouchPointButton.BUYING
        InboxFiltersCategory.Selling -> InboxFiltersDisplayTouchPointButton.SELLING
        InboxFiltersCategory.Archived -> InboxFiltersDisplayTouchPointButton.ARCHIVE
        InboxFiltersCategory.Favorites -> InboxFiltersDisplayTouchPointButton.FAVOURITES
    }

    @VisibleForTesting
    fun getTouchPointForContactReason(contactReason: ContactReasonUIData?): String =
        contactReason?.id?.lowercase(Locale.ROOT) ?: ""

    @VisibleForTesting
    fun getTouchPointForReadStatus(readStatus: InboxFiltersReadStatus) = when (readStatus) {
        InboxFiltersReadStatus.Read -> InboxFiltersDisplayTouchPointButton.READ
        InboxFiltersReadStatus.Unread -> InboxFiltersDisplayTouchPointButton.UNREAD
    }

    fun trackFilterMyMessagesApply() = track(InboxAllFiltersTracking.FilterMyMessagesApply)

    fun trackFilterMyMessagesDisplay(category: InboxFiltersCategory) = track(
        InboxAllFiltersTracking.FilterMyMessagesDisplay(
            getTouchPointForCategory(category)
        )
    )

    fun trackFilterMyMessagesReasons(contactReason: ContactReasonUIData) = track(
        InboxAllFiltersTracking.FilterMyMessagesReasons(getTouchPointForContactReason(contactReason))
    )

    /**
     * This overload has the same name as the reasons method, but it sends a
     * FilterMyMessagesDisplay event carrying READ or UNREAD.
     */
    fun trackFilterMyMessagesReasons(readStatus: InboxFiltersReadStatus) = track(
        InboxAllFiltersTracking.FilterMyMessagesDisplay(getTouchPointForReadStatus(readStatus))
    )

    fun trackMyMessagesInboxAdvancedFilters() = track(
        InboxAllFiltersTracking.MyMessagesInboxAdvancedFilters
    )

    fun trackMyMessagesInboxAdvancedFiltersClear() = track(
        InboxAllFiltersTracking.MyMessagesInboxAdvancedFiltersClear
    )

    fun trackMyMessagesInboxAdvancedFiltersClose() = track(
        InboxAllFiltersTracking.MyMessagesInboxAdvancedFiltersClose
    )
}
