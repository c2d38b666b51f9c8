package com.belvibex.domain.auth

import com.belvibex.domain.Result

/** Signs the user in on the backend once the identity provider has a session. */
interface SignInService {
    enum class Provider { GOOGLE, FACEBOOK }

    /** Keeps the older user store in step with the account that signed in. */
    interface UserManagerAdapter {
        fun onSignedIn(email: String?, loggedWith: String)
    }

    suspend fun signIn(provider: Provider): Result<Boolean>

    suspend fun signInWithCredentials(credentials: Credentials): Result<Boolean>
}
