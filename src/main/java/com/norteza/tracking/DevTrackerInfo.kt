/*
 * Holds one recorded event with its name, time, and parameters returned sorted by key.
 */
package com.norteza.tracking

import java.util.HashMap

data class DevTrackerInfo(
    val eventName: String,
    private val extra: Map<String, String> = HashMap(),
    val dateTime: String,
    val dateTimeLong: Long
) {
    fun getParams(): Map<String, String> = extra.toSortedMap()
}
