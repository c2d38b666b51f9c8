/*
 * Data binding setters for the message and date layout attributes: each copies one field of a
 * MessageListItem subtype into the matching property of its row view.
 */
package com.belvibex.messaging.ui.conversation.views

import androidx.databinding.BindingAdapter
import com.belvibex.messaging.message.MessageListItem

@BindingAdapter("message")
fun MessageTextView.setMessage(item: MessageListItem.Text) {
    message = item.message
}

@BindingAdapter("message")
fun MessageOfferView.setMessage(item: MessageListItem.Offer) {
    message = item.message
}

@BindingAdapter("message")
internal fun MessageOfferReplyView.setMessage(item: MessageListItem.OfferReply) {
    message = item.message
}

@BindingAdapter("message")
fun MessageTradeInView.setMessage(item: MessageListItem.TradeIn) {
    message = item.message
}

@BindingAdapter("message")
fun MessageContactReasonView.setMessage(item: MessageListItem.ContactReasonSelection) {
    // The contact-reason bubble takes the UI data object, not the message field the other adapters
    // use.
    contactReasonsData = item.contactReasonMessageUiData
}

@BindingAdapter("date")
internal fun MessageHeaderView.setDate(item: MessageListItem.Header?) {
    // A null item sets date to null; MessageHeaderBindingImpl passes null while its item variable
    // is unset.
    date = item?.displayDate
}
