/*
 * Adapts AuthManager to the domain AuthManagerFromSession interface. Clearing the session and the
 * login check go straight to AuthManager, and the current viewer is turned into a domain User
 * through SessionUserMapper.
 */
package com.belvibex.auth.legacy

import com.belvibex.auth.AuthManager
import com.belvibex.auth.isLoggedIn
import com.belvibex.domain.account.AuthManagerFromSession
import com.belvibex.domain.account.User

import javax.inject.Inject

class AuthManagerFromSessionImpl @Inject constructor(
    private val authManager: AuthManager,
    private val sessionUserMapper: SessionUserMapper,
) : AuthManagerFromSession {
    override fun clearSession() {
        authManager.clearSession()
    }

    /**
     * Returns null when getViewer gives no viewer, because the mapper passes null straight
     * through.
     */
    override fun getUser(): User? {
        return sessionUserMapper.map(authManager.getViewer())
    }

    override fun isLoggedIn(): Boolean {
        return authManager.isLoggedIn()
    }
}
