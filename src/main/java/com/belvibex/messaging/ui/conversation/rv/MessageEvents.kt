/*
 * Click events from message rows: an image tap with its index into photos, or an attachment tap.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.message.MessageUiData

sealed class MessageEvents {
    data class ImageClick(val pos: Int, val photos: List<String>) : MessageEvents()
    data class DocumentClick(val attachment: MessageUiData.Attachment) : MessageEvents()
}
