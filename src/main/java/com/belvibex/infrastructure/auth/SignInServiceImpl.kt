package com.belvibex.infrastructure.auth

import com.belvibex.domain.Result
import com.belvibex.domain.auth.AuthenticationException
import com.belvibex.domain.auth.Credentials
import com.belvibex.domain.auth.ErrorCode
import com.belvibex.domain.auth.SignInService
import com.belvibex.domain.auth.TokenStorage
import javax.inject.Inject

/**
 * Finishes a Cognito sign-in: the session's tokens are stored for the site's API and the older
 * user store learns who signed in.
 */
class SignInServiceImpl @Inject constructor(
    private val amplifyProxy: AmplifyProxy,
    private val tokenStorage: TokenStorage,
    private val userManagerAdapter: SignInService.UserManagerAdapter,
) : SignInService {

    /** The browser sign-in has already ended; this picks up the session it left. */
    override suspend fun signIn(provider: SignInService.Provider): Result<Boolean> = try {
        amplifyProxy.getCurrentUser() ?: throw AuthenticationException(ErrorCode.UNKNOWN)
        amplifyProxy.saveSessionTokens(tokenStorage)
        userManagerAdapter.onSignedIn(null, provider.name.lowercase())
        Result.Success(true)
    } catch (exception: Exception) {
        Result.Error(exception)
    }

    override suspend fun signInWithCredentials(credentials: Credentials): Result<Boolean> = try {
        val result = amplifyCall { onSuccess, onError ->
            amplifyProxy.signIn(credentials.email.value, credentials.password.value, onSuccess, onError)
        }
        if (!result.isSignInComplete) throw AuthenticationException(ErrorCode.UNKNOWN)
        amplifyProxy.saveSessionTokens(tokenStorage)
        userManagerAdapter.onSignedIn(credentials.email.value, LOGGED_WITH_PASSWORD)
        Result.Success(true)
    } catch (exception: Exception) {
        Result.Error(exception)
    }

    private companion object {
        const val LOGGED_WITH_PASSWORD = "password"
    }
}
