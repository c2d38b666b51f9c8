/*
 * Builds year choice lists for form widgets from a calendar read once, when the object is built,
 * so later calls keep that year and month. getCurrentYearValues returns years in descending order,
 * and isYearBetweenNewUsedYears checks a value against the first and last entries of that list.
 */
package com.belviria.presentation.rules

import com.belviria.domain.SingleValue
import belvibex.ds.form.WidgetEntry
import java.util.Calendar

class NewUsedValuesRule(
    calendar: Calendar = Calendar.getInstance()
) {

    private val currentYear = calendar.get(Calendar.YEAR)

    /**
     * Current month, from 0 to 11.
     */
    private val currentMonth = calendar.get(Calendar.MONTH)

    /**
     * Returns the current year and the year before, plus the next year from October on.
     */
    fun getCurrentYearValues(): List<WidgetEntry> {
        val yearLimit = if (isOct()) {
            2
        } else {
            1
        }
        return mutableListOf<Int>().apply {
            // In March 2024 yearLimit is 1, so i runs 0 and -1, giving 2024 and 2023. In October
            // it is 2, giving 2025, 2024 and 2023.
            for (i in yearLimit - 1 downTo -1) {
                add(currentYear + i)
            }
        }.map {
            WidgetEntry(it.toString(), it.toString())
        }
    }

    fun getYearValues(): List<WidgetEntry> {
        return ArrayList<WidgetEntry>().apply {
            for (i in currentYear downTo MIN_SUPPORTED_YEAR) {
                add(WidgetEntry(i.toString(), i.toString()))
            }
        }
    }

    fun isYearBetweenNewUsedYears(value: SingleValue): Boolean {
        // A label that doesn't parse becomes 0, which is below every valid year, so the check
        // returns false.
        val year = value.value.label.toIntOrNull() ?: 0
        val validYears = getCurrentYearValues().map {
            it.label.toIntOrNull() ?: 0
        }
        // The list is descending, so first() is the newest year and last() the oldest. Both bounds
        // are inclusive.
        return year <= validYears.first() && validYears.last() <= year
    }

    /**
     * Calendar.MONTH counts from 0, so 9 is October.
     */
    private fun isOct(): Boolean = currentMonth >= 9

    companion object {
        private const val MIN_SUPPORTED_YEAR = 1901
    }
}
