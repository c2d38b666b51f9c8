package com.belvibex.messaging.impl.message.usecase

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Formats the date of a conversation's last message for the list: the time for today, the day and
 * month within this year, the full date otherwise.
 */
class FormatLastMessageDateUseCase @Inject constructor() {

    operator fun invoke(date: Date, now: Date = Date()): String {
        val then = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance().apply { time = now }
        val pattern = when {
            then.get(Calendar.YEAR) != today.get(Calendar.YEAR) -> "dd.MM.yyyy"
            then.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR) -> "d MMM"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
