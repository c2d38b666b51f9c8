/*
 * Chooses one of three token services each time get() is called, and turns each SDK's callback
 * refresh into a suspending call that returns a Result. The authManager path lets the manager
 * store the tokens and then reads them back from tokenStorage. The olxAuth and amplifyAuth paths
 * receive the raw tokens and write them through save. Those two paths catch exceptions and return
 * them as Result.Error. The three services are created once per provider and hold no state of
 * their own.
 */
package com.common

import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.belvibex.auth.AuthManager
import com.belvibex.auth.AuthManagerCallback
import com.belvibex.auth.exception.AuthManagerException
import com.belvibex.auth.viewer.Viewer
import com.belvibex.domain.Result
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.auth.tokens.AuthCredentialsCallback
import com.belvibex.infrastructure.auth.tokens.AuthErrorConsumer
import com.belvibex.infrastructure.auth.tokens.AuthSessionConsumer
import com.belvibex.infrastructure.auth.tokens.RefreshTokenServiceProvider
import com.belvibex.infrastructure.auth.tokens.TokenService
import com.common.featureflag.FeatureFlag
import com.norravia.authentication.OlxAuth
import com.norravia.authentication.OlxAuthCredentials
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Picks how tokens are refreshed: through the unified AuthManager when the single auth API flag
 * is on, else through the legacy identity SDK for its signed-in users, else through the hosted
 * login SDK. Refreshed tokens end up in [tokenStorage].
 */
class RefreshTokenServiceProviderImpl(
    private val olxAuth: OlxAuth,
    private val authManagerProvider: Provider<AuthManager>,
    private val tokenStorage: TokenStorage,
    private val amplifyAuth: AuthCategory,
    private val featureFlag: FeatureFlag,
) : RefreshTokenServiceProvider {

    /**
     * The flag and the signed-in user are checked again on every call, so a change takes effect at
     * the next refresh without building a new provider.
     */
    override fun get(): TokenService = when {
        featureFlag.isOn(FeatureFlagKey.SINGLE_AUTH_API) -> authManagerTokenService
        // Without an Amplify configuration (AuthenticationManager.init) no one is signed in there.
        runCatching { amplifyAuth.currentUser }.getOrNull() != null -> amplifyTokenService
        else -> olxAuthTokenService
    }

    /**
     * Wraps the three strings as storage tokens and saves them; the caller gets back the tokens,
     * not the save result.
     */
    private fun save(idToken: String, accessToken: String, refreshToken: String): Result<TokenStorage.AuthTokens> {
        val tokens = TokenStorage.AuthTokens(
            TokenStorage.IdToken(idToken),
            TokenStorage.AccessToken(accessToken),
            TokenStorage.RefreshToken(refreshToken),
        )
        // Both branches are needed: a successful save is reported with the tokens themselves,
        // while a failed save's Result.Error is passed on unchanged.
        return when (val saved = tokenStorage.save(tokens)) {
            is Result.Success -> Result.Success(tokens)
            is Result.Error -> saved
        }
    }

    /** AuthManager stores the new tokens itself; they are read back from storage. */
    private val authManagerTokenService = object : TokenService {
        override suspend fun refresh(): Result<TokenStorage.AuthTokens> {
            // Success resumes with null and failure with the exception, so one nullable value
            // carries both outcomes; the Viewer data is dropped.
            val error = suspendCoroutine { continuation ->
                authManagerProvider.get().refresh(object : AuthManagerCallback<Viewer?> {
                    override fun onSuccess(data: Viewer?) = continuation.resume(null)
                    override fun onError(exception: AuthManagerException) = continuation.resume(exception)
                })
            }
            // After a successful refresh, the result is whatever tokenStorage.get() returns,
            // including its own error.
            return if (error == null) tokenStorage.get() else Result.Error(error)
        }
    }

    private val olxAuthTokenService = object : TokenService {
        override suspend fun refresh(): Result<TokenStorage.AuthTokens> = try {
            // Suspends until the AuthCredentialsCallback built around this continuation resumes
            // it.
            val credentials: OlxAuthCredentials = suspendCoroutine { continuation ->
                olxAuth.forceRefresh(AuthCredentialsCallback(continuation))
            }
            // A null refresh token is saved as an empty string, so its absence does not fail the
            // refresh.
            save(credentials.idToken, credentials.accessToken, credentials.refreshToken.orEmpty())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    private val amplifyTokenService = object : TokenService {
        override suspend fun refresh(): Result<TokenStorage.AuthTokens> = try {
            // The wait is cancellable, so cancelling the caller stops the wait for the session;
            // the two consumers receive the success and error outcomes.
            val session: AuthSession = suspendCancellableCoroutine { continuation ->
                amplifyAuth.fetchAuthSession(
                    AuthSessionConsumer<AuthSession>(continuation),
                    AuthErrorConsumer<AuthSession>(continuation),
                )
            }
            // Any session that is not of this type throws ClassCastException, which the catch
            // below returns as Result.Error.
            val tokens = (session as AWSCognitoAuthSession).userPoolTokens.value
            // A session without user pool tokens gives an error and nothing is saved.
            if (tokens == null) {
                Result.Error(IllegalStateException("No user pool tokens in the session"))
            } else {
                save(tokens.idToken, tokens.accessToken, tokens.refreshToken)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
