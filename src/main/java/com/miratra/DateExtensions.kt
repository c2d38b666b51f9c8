package com.miratra

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Whole days from this date to now (negative for a date in the future).
 */
fun Date.diffInDaysFromCurrentTime(): Long =
    TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time)
