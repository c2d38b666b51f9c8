/*
 * Declares storage that saves, reads and clears one bundle of three typed tokens.
 */
package com.belvibex.domain.auth

import com.belvibex.domain.Result

interface TokenStorage {
    /**
     * Separate wrapper types keep the three token strings from being swapped.
     */
    data class IdToken(val value: String)

    data class AccessToken(val value: String)

    data class RefreshToken(val value: String)

    data class AuthTokens(
        val idToken: IdToken,
        val accessToken: AccessToken,
        val refreshToken: RefreshToken
    )

    fun save(tokens: AuthTokens): Result<Boolean>

    fun get(): Result<AuthTokens>

    fun clear()
}
