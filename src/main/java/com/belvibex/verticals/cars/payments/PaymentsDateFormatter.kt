package com.belvibex.verticals.cars.payments

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Turns the backend's dates into the text shown on the payments screens. A date comes either as
 * ISO "yyyy-MM-dd" (optionally followed by a time) or as epoch seconds. An empty or unreadable
 * date gives "".
 */
class PaymentsDateFormatter @Inject constructor() {

    fun parseNextPaymentDate(date: String): String = format(date, DISPLAY_DATE)

    fun formatDate(date: String): String = format(date, DISPLAY_DATE)

    fun formatShortDate(date: String): String = format(date, SHORT_DATE)

    private fun format(date: String, pattern: String): String {
        val parsed = parse(date) ?: return ""
        return SimpleDateFormat(pattern, Locale.US).format(parsed)
    }

    private fun parse(date: String): Date? {
        if (date.isNotEmpty() && date.all { it.isDigit() }) {
            return Date(date.toLong() * 1000)
        }
        if (date.length < ISO_DATE_LENGTH) return null
        return try {
            SimpleDateFormat(ISO_DATE, Locale.US).apply { isLenient = false }.parse(date.substring(0, ISO_DATE_LENGTH))
        } catch (e: ParseException) {
            null
        }
    }

    private companion object {
        const val ISO_DATE = "yyyy-MM-dd"
        const val ISO_DATE_LENGTH = 10
        const val DISPLAY_DATE = "dd.MM.yyyy"
        const val SHORT_DATE = "dd.MM"
    }
}
