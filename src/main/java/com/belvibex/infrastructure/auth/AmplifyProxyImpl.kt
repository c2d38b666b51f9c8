/*
 * Implements AmplifyProxy by forwarding each call to the static Amplify.Auth category. The Kotlin
 * callbacks are wrapped in lambdas that match Amplify's callback types. getCurrentUser is the one
 * exception: it reads a property and turns any failure into null. Results and errors otherwise
 * pass through unchanged, so callers using amplifyCall see Amplify's own AuthException types.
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
import com.amplifyframework.core.Amplify
import javax.inject.Inject

/** Forwards to Amplify.Auth; a signed-out user, or an unconfigured Auth, has no current user. */
class AmplifyProxyImpl @Inject constructor() : AmplifyProxy {

    /**
     * runCatching catches any exception from reading currentUser, so a signed-out user and an
     * unconfigured Auth category both give null and cannot be told apart.
     */
    override fun getCurrentUser(): AuthUser? = runCatching { Amplify.Auth.currentUser }.getOrNull()

    override fun signInWithSocialWebUI(
        provider: AuthProvider,
        activity: Activity,
        options: AuthWebUISignInOptions,
        onSuccess: (AuthSignInResult) -> Unit,
        onError: (AuthException) -> Unit,
    ) {
        // The lambdas adapt the Kotlin function types to Amplify's callback interfaces; the
        // activity is what the hosted web sign-in is launched from.
        Amplify.Auth.signInWithSocialWebUI(provider, activity, options, { onSuccess(it) }, { onError(it) })
    }

    override fun signIn(
        username: String,
        password: String,
        onSuccess: (AuthSignInResult) -> Unit,
        onError: (AuthException) -> Unit,
    ) {
        // Completeness of the result is not checked here; the caller inspects isSignInComplete.
        Amplify.Auth.signIn(username, password, { onSuccess(it) }, { onError(it) })
    }

    override fun signUp(
        username: String,
        password: String,
        options: AuthSignUpOptions,
        onSuccess: (AuthSignUpResult) -> Unit,
        onError: (AuthException) -> Unit,
    ) {
        // The result is passed on as is; SignUpServiceImpl ignores it and relies only on success
        // or failure.
        Amplify.Auth.signUp(username, password, options, { onSuccess(it) }, { onError(it) })
    }

    override fun confirmSignUp(
        username: String,
        code: String,
        onSuccess: (AuthSignUpResult) -> Unit,
        onError: (AuthException) -> Unit,
    ) {
        // The result is handed back unchanged; whether sign-up is complete is decided by the
        // caller.
        Amplify.Auth.confirmSignUp(username, code, { onSuccess(it) }, { onError(it) })
    }

    override fun resendSignUpCode(username: String, onSuccess: (AuthSignUpResult) -> Unit, onError: (AuthException) -> Unit) {
        // Results and errors are forwarded without change.
        Amplify.Auth.resendSignUpCode(username, { onSuccess(it) }, { onError(it) })
    }

    override fun fetchAuthSession(onSuccess: (AuthSession) -> Unit, onError: (AuthException) -> Unit) {
        // The session is passed on untyped; the cast to a Cognito session happens in
        // saveSessionTokens.
        Amplify.Auth.fetchAuthSession({ onSuccess(it) }, { onError(it) })
    }

    override fun signOut(onSuccess: () -> Unit, onError: (AuthException) -> Unit) {
        // The success lambda takes no argument, matching the value-less onSuccess of the
        // interface.
        Amplify.Auth.signOut({ onSuccess() }, { onError(it) })
    }
}
