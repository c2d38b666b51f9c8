package com.login.wall

import com.auth.usecase.IsUserLoggedUseCase
import javax.inject.Inject

/** The sign-in wall in front of favourites, saved searches and followed dealers. */
class LoginWallFacade @Inject constructor(
    private val isUserLoggedUseCase: IsUserLoggedUseCase
) {
    /** True when the action may run now; false when the user must sign in first. */
    fun shouldExecuteFavoriteAction(): Boolean = isUserLoggedUseCase()
}
