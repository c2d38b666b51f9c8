/*
 * Declares the Amplify Auth operations the services need, each as an onSuccess/onError callback
 * pair. Services therefore depend on an interface rather than the static Amplify.Auth, and they
 * wrap each call in amplifyCall to suspend on it.
 */
package com.belvibex.infrastructure.auth

import android.app.Activity
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult

/** The legacy identity SDK (Amplify Auth) calls the sign-in code uses. */
interface AmplifyProxy {
    /**
     * Returns null instead of reporting an error; AmplifyProxyImpl gets this by catching any
     * failure.
     */
    fun getCurrentUser(): AuthUser?

    fun signInWithSocialWebUI(
        provider: AuthProvider,
        activity: Activity,
        options: AuthWebUISignInOptions,
        onSuccess: (AuthSignInResult) -> Unit,
        onError: (AuthException) -> Unit,
    )

    /**
     * SignInServiceImpl passes the e-mail as username and then checks isSignInComplete on the
     * result.
     */
    fun signIn(
        username: String,
        password: String,
        onSuccess: (AuthSignInResult) -> Unit,
        onError: (AuthException) -> Unit,
    )

    /**
     * options carries the user attributes for the new account, which SignUpServiceImpl fills with
     * the e-mail and consent attributes.
     */
    fun signUp(
        username: String,
        password: String,
        options: AuthSignUpOptions,
        onSuccess: (AuthSignUpResult) -> Unit,
        onError: (AuthException) -> Unit,
    )

    /**
     * code is the value the user entered; SignUpServiceImpl treats a result without
     * isSignUpComplete as a failure.
     */
    fun confirmSignUp(
        username: String,
        code: String,
        onSuccess: (AuthSignUpResult) -> Unit,
        onError: (AuthException) -> Unit,
    )

    /**
     * Called with the e-mail recorded by the last successful sign-up.
     */
    fun resendSignUpCode(username: String, onSuccess: (AuthSignUpResult) -> Unit, onError: (AuthException) -> Unit)

    /**
     * saveSessionTokens casts the session to AWSCognitoAuthSession to read the user pool tokens.
     */
    fun fetchAuthSession(onSuccess: (AuthSession) -> Unit, onError: (AuthException) -> Unit)

    /**
     * onSuccess takes no value; SignOutServiceImpl adapts it to amplifyCall by passing Unit.
     */
    fun signOut(onSuccess: () -> Unit, onError: (AuthException) -> Unit)
}
