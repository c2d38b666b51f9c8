/*
 * Chooses the day-header label by comparing the message's calendar day with now and with the day
 * before now. Both calendars come from Calendar.getInstance, so they use the default time zone and
 * locale.
 */
package com.belvibex.messaging.impl.message.usecase

import com.Translator
import com.belvibex.messaging.impl.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The text of the day header above a day's messages: "Today", "Yesterday" or the date.
 */
class FormatHeaderDateUseCase @Inject constructor(
    private val translator: Translator,
) {
    /**
     * now is a parameter so a caller can fix the reference moment; by default it is the current
     * time.
     */
    operator fun invoke(date: Date, now: Date = Date()): String {
        val day = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance().apply { time = now }
        return when {
            isSameDay(day, today) -> translator.getString(R.string.messaging_date_header_today)
            // This changes today in place after the Today check has already used it. Because add
            // rolls over the year, on 1 January the yesterday check matches 31 December.
            isSameDay(day, today.apply { add(Calendar.DAY_OF_YEAR, -1) }) ->
                translator.getString(R.string.messaging_date_header_yesterday)
            else -> SimpleDateFormat(HEADER_FORMAT, Locale.getDefault()).format(date)
        }
    }

    /**
     * Year and day of year must both match; comparing only the day of year would also match the
     * same date in another year.
     */
    private fun isSameDay(first: Calendar, second: Calendar) =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

    companion object {
        // For example, 5 March 2024 becomes "5 March 2024", with the month name in the device's
        // locale.
        private const val HEADER_FORMAT = "d MMMM yyyy"
    }
}
