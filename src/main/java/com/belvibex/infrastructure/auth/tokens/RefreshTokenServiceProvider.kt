package com.belvibex.infrastructure.auth.tokens

/**
 * Gives the token service that fits the sign-in in use at the time of the call.
 */
interface RefreshTokenServiceProvider {
    fun get(): TokenService
}
