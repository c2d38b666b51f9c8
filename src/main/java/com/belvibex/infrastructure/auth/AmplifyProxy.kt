package com.belvibex.infrastructure.auth

import android.app.Activity
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthSignInResult

/** The legacy identity SDK (Amplify Auth) calls the sign-in code uses. */
interface AmplifyProxy {
    fun getCurrentUser(): AuthUser?

    fun signInWithSocialWebUI(
        provider: AuthProvider,
        activity: Activity,
        options: AuthWebUISignInOptions,
        onSuccess: (AuthSignInResult) -> Unit,
        onError: (AuthException) -> Unit,
    )
}
