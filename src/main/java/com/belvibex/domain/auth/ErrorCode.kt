/*
 * Why authentication failed: the user cancelled, or any other reason.
 */
package com.belvibex.domain.auth

enum class ErrorCode {
    USER_CANCELLED,
    UNKNOWN
}
