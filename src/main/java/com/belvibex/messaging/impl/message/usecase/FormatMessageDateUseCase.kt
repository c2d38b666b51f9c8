package com.belvibex.messaging.impl.message.usecase

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Reads the server's ISO 8601 message timestamps and formats them as the time shown on a message.
 */
class FormatMessageDateUseCase @Inject constructor() {

    fun fromRemote(date: String): Date? =
        try {
            SimpleDateFormat(REMOTE_FORMAT, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }

    fun toDisplay(date: String): String? =
        fromRemote(date)?.let { SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault()).format(it) }

    companion object {
        private const val REMOTE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
        private const val DISPLAY_FORMAT = "HH:mm"
    }
}
