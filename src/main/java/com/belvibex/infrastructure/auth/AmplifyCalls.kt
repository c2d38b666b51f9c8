/*
 * Bridges Amplify's callback API into coroutines. amplifyCall suspends until one of a pair of
 * callbacks fires, and saveSessionTokens uses it to fetch the current auth session and copy its
 * user pool tokens into TokenStorage.
 */
package com.belvibex.infrastructure.auth

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.belvibex.domain.auth.TokenStorage
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** Suspends until one Amplify callback fires; an AuthException is thrown to the caller. */
internal suspend fun <T> amplifyCall(call: (onSuccess: (T) -> Unit, onError: (AuthException) -> Unit) -> Unit): T =
    suspendCoroutine { continuation ->
        call({ continuation.resume(it) }, { continuation.resumeWithException(it) })
    }

/** Stores the user pool tokens of the current Cognito session. */
internal suspend fun AmplifyProxy.saveSessionTokens(tokenStorage: TokenStorage) {
    // Goes through the proxy, so an onError from fetchAuthSession surfaces here as a thrown
    // AuthException.
    val session = amplifyCall<com.amplifyframework.auth.AuthSession> { onSuccess, onError -> fetchAuthSession(onSuccess, onError) }
    // A session that is not a Cognito session, or that has no user pool tokens, is treated as
    // signed out, and nothing is saved.
    val tokens = (session as? AWSCognitoAuthSession)?.userPoolTokens?.value
        ?: throw AuthException.SignedOutException()
    // A missing refresh token is stored as an empty string rather than failing the save.
    tokenStorage.save(
        TokenStorage.AuthTokens(
            TokenStorage.IdToken(tokens.idToken),
            TokenStorage.AccessToken(tokens.accessToken),
            TokenStorage.RefreshToken(tokens.refreshToken.orEmpty())
        )
    )
}
