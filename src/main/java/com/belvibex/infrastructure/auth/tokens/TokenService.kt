package com.belvibex.infrastructure.auth.tokens

import com.belvibex.domain.Result
import com.belvibex.domain.auth.TokenStorage

/**
 * Gets fresh tokens from the identity provider and stores them.
 */
interface TokenService {
    suspend fun refresh(): Result<TokenStorage.AuthTokens>
}
