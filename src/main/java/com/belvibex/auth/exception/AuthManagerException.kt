/*
 * Defines a sealed exception type whose one case wraps an OlxAuthException.
 */
package com.belvibex.auth.exception

import com.norravia.authentication.OlxAuthException

sealed class AuthManagerException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /**
     * A null message from the wrapped exception becomes an empty string, and the original is kept
     * as the cause.
     */
    data class OlxAuth(val olxAuthException: OlxAuthException) :
        AuthManagerException(olxAuthException.message.orEmpty(), olxAuthException)
}
