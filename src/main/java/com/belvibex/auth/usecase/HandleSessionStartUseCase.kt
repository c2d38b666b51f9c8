package com.belvibex.auth.usecase

import com.belvibex.domain.Result
import com.norravia.authentication.OlxAuthCredentials

/**
 * Starts the local session for the login SDK's credentials: isLogin is true when the user has just
 * signed in, false when an existing session is picked up at start.
 */
interface HandleSessionStartUseCase {
    suspend operator fun invoke(credentials: OlxAuthCredentials, isLogin: Boolean): Result<Boolean>
}
