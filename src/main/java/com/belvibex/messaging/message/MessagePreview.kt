/*
 * Holds a preview's body text, its date and the preformatted date string.
 */
package com.belvibex.messaging.message

import java.util.Date

data class MessagePreview(
    val body: CharSequence,
    val date: Date,
    val displayDate: String
)
