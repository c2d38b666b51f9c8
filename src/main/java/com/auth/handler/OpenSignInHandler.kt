package com.auth.handler

import android.app.Activity
import com.auth.presentation.AuthNavController
import com.belvibex.auth.HciamEntryPoint
import javax.inject.Inject

/** Opens the sign-in flow for a signed-out user, telling it where the user came from. */
class OpenSignInHandler @Inject constructor(
    private val hciamEntryPoint: HciamEntryPoint
) {
    operator fun invoke(activity: Activity, path: AuthNavController.Paths) {
        hciamEntryPoint.enterLogin(activity, path.value)
    }
}
