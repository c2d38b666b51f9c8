/*
 * Maps server status strings to two outcomes: fromName accepts either alias for each outcome and
 * returns null for anything else, including null.
 */
package com.belvibex.verticals.base.data.net.responses

enum class ResponseStatus(val code: String) {
    Success(STATUS_SUCCESS),
    Error(STATUS_ERROR);

    companion object {
        fun fromName(name: String?) =
                when (name) {
                    STATUS_SUCCESS, STATUS_SUCCESS_2 -> Success
                    STATUS_ERROR, STATUS_ERROR2 -> Error
                    else -> null
                }
    }
}
