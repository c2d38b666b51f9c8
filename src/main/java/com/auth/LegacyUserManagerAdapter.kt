/*
 * Implements SignInService's adapter by copying the signed-in e-mail and sign-in method onto
 * UserManager's loggedInUserManager.
 */
package com.auth

import com.belvibex.domain.auth.SignInService
import com.belvibex.verticals.base.logic.UserManager
import javax.inject.Inject

/** Writes the signed-in account into the older UserManager preferences. */
class LegacyUserManagerAdapter @Inject constructor(
    private val userManager: UserManager
) : SignInService.UserManagerAdapter {

    override fun onSignedIn(email: String?, loggedWith: String) {
        // A null e-mail is passed through as null.
        userManager.loggedInUserManager.email = email
        userManager.loggedInUserManager.loggedWith = loggedWith
    }
}
