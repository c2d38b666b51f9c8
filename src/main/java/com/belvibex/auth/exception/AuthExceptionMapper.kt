/*
 * Wraps each OlxAuthException in AuthManagerException.OlxAuth so callers handle a single sealed
 * error type.
 */
package com.belvibex.auth.exception

import com.norravia.authentication.OlxAuthException

import javax.inject.Inject

class AuthExceptionMapper @Inject constructor() {
    fun map(olxAuthException: OlxAuthException): AuthManagerException {
        return AuthManagerException.OlxAuth(olxAuthException)
    }
}
