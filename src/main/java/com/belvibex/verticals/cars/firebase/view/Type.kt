package com.belvibex.verticals.cars.firebase.view

/**
 * The "type" of a legacy push message, as the backend names it.
 */
enum class Type(val value: String) {
    CALL_TRACKING("call_tracking"),
    URL("url");

    companion object {
        /** Null for a type this app does not know. */
        @JvmStatic
        fun fromString(type: String?): Type? = values().firstOrNull { it.value == type }
    }
}
