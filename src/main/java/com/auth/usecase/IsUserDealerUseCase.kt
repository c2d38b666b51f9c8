package com.auth.usecase

import com.belvibex.auth.AuthManager
import com.belvibex.auth.viewer.Viewer
import javax.inject.Inject

/** True when the signed-in user is a professional (dealer) account. */
class IsUserDealerUseCase @Inject constructor(
    private val authManager: AuthManager
) {
    operator fun invoke(): Boolean =
        authManager.getViewer()?.businessStatus == Viewer.BusinessStatus.PROFESSIONAL
}
