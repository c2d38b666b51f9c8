/*
 * Models the rows of a message list as a closed set of variants: one date header plus six message
 * kinds, each wrapping its own UI data. Two extension properties read a shared date and alignment
 * from whichever variant a row is.
 */
package com.belvibex.messaging.message

import java.util.Date

sealed class MessageListItem {
    /**
     * The date feeds the shared date property, while displayDate holds the already formatted text.
     */
    data class Header(
        val date: Date,
        val displayDate: String
    ) : MessageListItem()

    data class LeadQualification(
        val message: LeadQualificationMessageUiData
    ) : MessageListItem()

    data class ContactReasonSelection(
        val contactReasonMessageUiData: ContactReasonMessageUiData
    ) : MessageListItem()

    data class Text(
        val message: TextMessageUiData
    ) : MessageListItem()

    data class Offer(
        val message: OfferMessageUiData
    ) : MessageListItem()

    data class OfferReply(
        val message: OfferReplyMessageUiData
    ) : MessageListItem()

    data class TradeIn(
        val message: TradeInMessageUiData
    ) : MessageListItem()
}

/**
 * The when covers every sealed variant, so a new variant will not compile until it is handled here
 * and in gravity.
 */
val MessageListItem.date: Date
    get() = when (this) {
        is MessageListItem.TradeIn -> message.date
        is MessageListItem.Header -> date
        is MessageListItem.LeadQualification -> message.date
        is MessageListItem.ContactReasonSelection -> contactReasonMessageUiData.date
        is MessageListItem.Offer -> message.date
        is MessageListItem.OfferReply -> message.date
        is MessageListItem.Text -> message.date
    }

/**
 * Headers return null because they carry no alignment, and each message variant forwards its
 * wrapped data's gravity.
 */
val MessageListItem.gravity: Int?
    get() = when (this) {
        is MessageListItem.TradeIn -> message.gravity
        is MessageListItem.Header -> null
        is MessageListItem.LeadQualification -> message.gravity
        is MessageListItem.ContactReasonSelection -> contactReasonMessageUiData.gravity
        is MessageListItem.Offer -> message.gravity
        is MessageListItem.OfferReply -> message.gravity
        is MessageListItem.Text -> message.gravity
    }
