/*
 * Rebuilds a message list so that each calendar day starts with a header row. Existing headers are
 * dropped first, then every remaining item's date is reduced to a day key, and a header is
 * inserted whenever that key differs from the previous item's. The header's text comes from
 * FormatHeaderDateUseCase.
 */
package com.belvibex.messaging.impl.conversation.usecase

import com.belvibex.messaging.conversation.usecase.InsertMessageDateHeadersUseCase
import com.belvibex.messaging.impl.message.usecase.FormatHeaderDateUseCase
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.date
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class InsertMessageDateHeadersUseCaseImpl @Inject constructor(
    private val formatHeaderDateUseCase: FormatHeaderDateUseCase,
) : InsertMessageDateHeadersUseCase {

    /**
     * Headers already in the list are dropped and rebuilt, so calling this twice adds no second
     * header.
     */
    override fun invoke(messages: List<MessageListItem>): List<MessageListItem> {
        val result = mutableListOf<MessageListItem>()
        var lastDay: Int? = null
        messages.filterNot { it is MessageListItem.Header }.forEach { item ->
            val day = dayOf(item.date)
            // Only neighbouring items are compared, so the input must already be in date order; an
            // item whose day comes back after another day gets a second header for it.
            if (day != lastDay) {
                result += MessageListItem.Header(item.date, formatHeaderDateUseCase(item.date))
                lastDay = day
            }
            result += item
        }
        return result
    }

    private fun dayOf(date: Date): Int =
        Calendar.getInstance().apply { time = date }.let {
            // Packs year and day of year into one number. For example, 5 March 2024 (day 65)
            // becomes 2024 * 1000 + 65 = 2024065. A day of year never exceeds 366, so two
            // different days never share a key.
            it.get(Calendar.YEAR) * DAYS_PER_YEAR_KEY + it.get(Calendar.DAY_OF_YEAR)
        }

    companion object {
        private const val DAYS_PER_YEAR_KEY = 1000
    }
}
