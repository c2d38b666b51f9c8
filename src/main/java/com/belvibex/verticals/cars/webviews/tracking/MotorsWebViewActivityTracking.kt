/*
 * Measures how long the posting form page takes to load and reports it as a page_loading_complete
 * event. onPageStarted must run before onPageFinished, because the start time is the only shared
 * state between them. The start is never cleared, so a later finish measures from the last start.
 */
package com.belvibex.verticals.cars.webviews.tracking

import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import java.util.Calendar
import javax.inject.Inject

class MotorsWebViewActivityTracking @Inject constructor(
    private val eventTracker: EventTracker
) {

    private var startTimer: Long = 0
    private val calendar = Calendar.getInstance()

    private fun getTime(): String {
        // No recorded start (still zero) reports "0" instead of a bogus duration.
        if (startTimer <= 0) return "0"
        // The calendar holds the elapsed milliseconds and gives back the same value. A start at
        // 1000 and a finish at 1350 give "350".
        calendar.timeInMillis = System.currentTimeMillis().minus(startTimer)
        return calendar.timeInMillis.toString()
    }

    fun onPageFinished() {
        eventTracker.track(
            "page_loading_complete",
            EventType.EVENT,
            mapOf(
                "touch_point_page" to "posting_form",
                "time_to_load" to getTime()
            )
        )
    }

    fun onPageStarted() {
        startTimer = System.currentTimeMillis()
        calendar.timeInMillis = startTimer
    }
}
