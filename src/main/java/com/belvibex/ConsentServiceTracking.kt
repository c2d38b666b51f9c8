package com.belvibex

/** Where ConsentService reports the consent SDK's results and the user's choices. */
interface ConsentServiceTracking {
    fun trackEvent(name: String)

    fun trackEvent(name: String, params: Map<String, String>)
}
