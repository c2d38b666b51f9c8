package com.belvibex.infrastructure.auth

import android.app.Activity
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.core.Amplify
import javax.inject.Inject

/** Forwards to Amplify.Auth; a signed-out user, or an unconfigured Auth, has no current user. */
class AmplifyProxyImpl @Inject constructor() : AmplifyProxy {

    override fun getCurrentUser(): AuthUser? = runCatching { Amplify.Auth.currentUser }.getOrNull()

    override fun signInWithSocialWebUI(
        provider: AuthProvider,
        activity: Activity,
        options: AuthWebUISignInOptions,
        onSuccess: (AuthSignInResult) -> Unit,
        onError: (AuthException) -> Unit,
    ) {
        Amplify.Auth.signInWithSocialWebUI(provider, activity, options, { onSuccess(it) }, { onError(it) })
    }
}
