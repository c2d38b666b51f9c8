/*
 * Models sign-in state as either unauthenticated or authenticated with its credentials.
 */
package com.norravia.authentication

sealed interface OlxAuthStatus {
    data object Unauthenticated: OlxAuthStatus
    data class Authenticated(val credentials: OlxAuthCredentials): OlxAuthStatus
}
