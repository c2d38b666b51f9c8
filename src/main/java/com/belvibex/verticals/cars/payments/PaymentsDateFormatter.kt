package com.belvibex.verticals.cars.payments

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Turns the backend's dates (ISO "yyyy-MM-dd", optionally followed by a time) into the
 * "dd.MM.yyyy" text shown on the payments screens. An empty or unreadable date gives "".
 */
class PaymentsDateFormatter @Inject constructor() {

    fun parseNextPaymentDate(date: String): String = format(date)

    fun formatDate(date: String): String = format(date)

    private fun format(date: String): String {
        if (date.length < ISO_DATE_LENGTH) return ""
        return try {
            val parser = SimpleDateFormat(ISO_DATE, Locale.US).apply { isLenient = false }
            SimpleDateFormat(DISPLAY_DATE, Locale.US).format(parser.parse(date.substring(0, ISO_DATE_LENGTH))!!)
        } catch (e: ParseException) {
            ""
        }
    }

    private companion object {
        const val ISO_DATE = "yyyy-MM-dd"
        const val ISO_DATE_LENGTH = 10
        const val DISPLAY_DATE = "dd.MM.yyyy"
    }
}
