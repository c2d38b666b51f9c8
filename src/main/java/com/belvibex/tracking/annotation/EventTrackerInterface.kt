package com.belvibex.tracking.annotation

/** Sends one tracking event; implementations add their mandatory params to each. */
interface EventTrackerInterface {
    fun getMandatoryParams(name: String, type: EventType): Map<String, String>

    fun track(name: String, type: EventType, params: Map<String, String>)
}
