package com.auth.usecase

import com.belvibex.auth.AuthManager
import com.belvibex.auth.isLoggedIn
import javax.inject.Inject

/** True while a user is signed in (the session manager knows a viewer). */
class IsUserLoggedUseCase @Inject constructor(
    private val authManager: AuthManager
) {
    operator fun invoke(): Boolean = authManager.isLoggedIn()
}
