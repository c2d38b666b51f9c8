/*
 * Describes a text chat message for display, with its sender, its text and any attachments.
 */
package com.belvibex.messaging.message

import android.view.Gravity
import java.util.Date

/**
 * Gravity defaults to END, and attachments default to an empty list.
 */
data class TextMessageUiData(
    override val id: String,
    override val date: Date,
    override val displayDate: String,
    override val gravity: Int = Gravity.END,
    val senderId: String,
    val text: String,
    val attachments: List<MessageUiData.Attachment> = emptyList()
) : MessageUiData(id, date, displayDate, gravity)
