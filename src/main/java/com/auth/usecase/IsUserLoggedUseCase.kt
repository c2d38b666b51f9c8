package com.auth.usecase

import com.norravia.authentication.OlxAuth
import javax.inject.Inject

/**
 * True while a user is signed in: the sign-in SDK holds the session's credentials. Both sign-in
 * paths store them there (HciamViewModel's legacy one never fills AuthManager's viewer), and
 * AuthManagerImpl.getViewer takes the same check for a live session.
 */
class IsUserLoggedUseCase @Inject constructor(
    private val olxAuth: OlxAuth
) {
    operator fun invoke(): Boolean = olxAuth.hasValidCredentials()
}
