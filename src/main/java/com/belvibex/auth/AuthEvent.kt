/*
 * Closed set of authentication events: login, logout, session clear, refresh outcome, and an
 * initial event carrying the OlxAuthStatus.
 */
package com.belvibex.auth

import com.norravia.authentication.OlxAuthStatus

sealed interface AuthEvent {
    data object UserLoggedIn : AuthEvent
    data object UserLoggedOut : AuthEvent
    data object SessionCleared : AuthEvent
    data object RefreshSuccessful : AuthEvent
    data object RefreshFailed : AuthEvent
    data class AuthInit(val authStatus: OlxAuthStatus) : AuthEvent
}
