package com.belvibex.infrastructure.auth

import com.belvibex.domain.account.Session
import com.belvibex.domain.auth.SignOutService
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.Logger
import javax.inject.Inject

/**
 * Ends the Cognito session and the local one: tokens and the stored user are removed even when
 * the identity provider cannot be reached.
 */
class SignOutServiceImpl @Inject constructor(
    private val amplifyProxy: AmplifyProxy,
    private val tokenStorage: TokenStorage,
    private val session: Session,
) : SignOutService {

    override suspend fun logout() {
        try {
            amplifyCall<Unit> { onSuccess, onError -> amplifyProxy.signOut({ onSuccess(Unit) }, onError) }
        } catch (exception: Exception) {
            Logger.logException(exception)
        }
        tokenStorage.clear()
        session.finish()
    }
}
