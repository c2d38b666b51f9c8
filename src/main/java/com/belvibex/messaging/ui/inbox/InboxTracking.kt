/*
 * Defines a closed set of inbox analytics events as subclasses of one sealed class, so a `when`
 * over an InboxTracking value can list every case without an else branch. Events with no data are
 * singleton objects, and the rest are data classes. Their fields hold conversation identifiers
 * (ad, buyer, seller, category) and, for many events, the control that triggered them.
 */
package com.belvibex.messaging.ui.inbox

sealed class InboxTracking {
    object MessageInbox : InboxTracking()

    /**
     * The delete modal's confirm and dismiss events carry the four identifiers but no touch point.
     * As data classes, two events with equal fields compare equal.
     */
    data class MessageDeleteUserModalConfirm(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String
    ) : InboxTracking()

    data class MessageDeleteUserModalDismiss(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String
    ) : InboxTracking()

    /**
     * The archive, unarchive, delete, star and unstar events take
     * InboxActionTrackingTouchPointButton. This is a separate type from the
     * InboxTrackingTouchPointButton used by the tooltip and filter events, so the compiler keeps
     * the two sets of values apart.
     */
    data class MessageArchiveClick(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String,
        val touchPointButton: InboxActionTrackingTouchPointButton
    ) : InboxTracking()

    data class MessageUnarchiveClick(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String,
        val touchPointButton: InboxActionTrackingTouchPointButton
    ) : InboxTracking()

    data class MessageDeleteClick(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String,
        val touchPointButton: InboxActionTrackingTouchPointButton
    ) : InboxTracking()

    data class MessageStarred(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String,
        val touchPointButton: InboxActionTrackingTouchPointButton
    ) : InboxTracking()

    data class MessageUnstarred(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String,
        val touchPointButton: InboxActionTrackingTouchPointButton
    ) : InboxTracking()

    /**
     * String() is an empty string, so callers may leave out the page.
     */
    data class MessageInboxWelcome(
        val touchPointPage: String = String()
    ) : InboxTracking()

    object MessageInboxNoResults : InboxTracking()

    data class NewChatReleaseOnboardingTooltipCtaClick(
        val touchPointButton: InboxTrackingTouchPointButton
    ) : InboxTracking()

    data class NewChatReleaseOnboardingTooltipImpression(
        val touchPointButton: InboxTrackingTouchPointButton
    ) : InboxTracking()

    /**
     * This touch point is typed as a message category rather than a button.
     */
    data class FilterMyMessagesCategories(val touchPointButton: MessageInboxCategory) : InboxTracking()

    /**
     * When no argument is passed, this event is recorded as cleared from the NO_RESULTS touch
     * point.
     */
    data class FilterMyMessagesClear(
        val touchPointButton: InboxTrackingTouchPointButton = InboxTrackingTouchPointButton.NO_RESULTS
    ) : InboxTracking()

    data class FilterMyMessagesDismiss(val touchPointButton: InboxTrackingTouchPointButton) : InboxTracking()

    object FilterMyMessagesNoResults : InboxTracking()

    data class FilterMyMessagesClick(val touchPointButton: InboxTrackingTouchPointButton) : InboxTracking()

    object Search : InboxTracking()

    object PostingFormClick : InboxTracking()

    data class MessageInboxBulkSelect(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String
    ) : InboxTracking()

    /**
     * Bulk-select dismissal uses its own touch-point type, unlike the select and unselect events,
     * which carry one conversation's identifiers instead.
     */
    data class MessageInboxBulkSelectDismiss(
        val touchPointButton: InboxMultiselectDismissTrackingTouchPointButton
    ) : InboxTracking()

    data class MessageInboxBulkSelectMore(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String
    ) : InboxTracking()

    data class MessageInboxBulkUnselectMore(
        val adId: String,
        val buyerId: String,
        val sellerId: String,
        val categoryId: String
    ) : InboxTracking()

    object MyMessagesInboxAdvancedFiltersClick : InboxTracking()
}
