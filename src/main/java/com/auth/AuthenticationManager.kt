package com.auth

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.core.Amplify
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sets up the Cognito sign-in (Amplify Auth) when the app starts and, for a user still signed in
 * there, stores the session's tokens for the site's API.
 */
@Singleton
class AuthenticationManager @Inject constructor(
    private val tokenStorage: TokenStorage
) {

    fun init(context: Context) {
        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(context.applicationContext)
        } catch (exception: AmplifyException) {
            // Without a configuration the Cognito sign-in stays off; the app goes on without it.
            Logger.logException(exception)
            return
        }
        checkUserStatus()
    }

    private fun checkUserStatus() {
        Amplify.Auth.fetchAuthSession({ onSessionFetched(it) }, { onSessionFetchFailed(it) })
    }

    private fun onSessionFetched(session: AuthSession) {
        if (!session.isSignedIn) return
        val tokens = (session as? AWSCognitoAuthSession)?.userPoolTokens?.value ?: return
        tokenStorage.save(
            TokenStorage.AuthTokens(
                TokenStorage.IdToken(tokens.idToken),
                TokenStorage.AccessToken(tokens.accessToken),
                TokenStorage.RefreshToken(tokens.refreshToken.orEmpty())
            )
        )
    }

    private fun onSessionFetchFailed(exception: AuthException) {
        Logger.logException(exception)
    }
}
