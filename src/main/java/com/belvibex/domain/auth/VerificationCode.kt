/*
 * Wraps a six-digit code; construction throws IllegalArgumentException for any other value.
 */
package com.belvibex.domain.auth

data class VerificationCode(val value: String) {
    init {
        require(value.length == 6) { "Code must have 6 digits" }
        // isDigit also accepts non-ASCII Unicode digits.
        require(value.all { it.isDigit() }) { "Code can only contain digits" }
    }
}
