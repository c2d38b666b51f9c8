/*
 * Starts the sign-out flow through HciamEntryPoint when invoked like a function.
 */
package com.auth.handler

import android.content.Context
import com.belvibex.auth.HciamEntryPoint
import javax.inject.Inject

/** Opens the sign-out flow. */
class OpenSignOutHandler @Inject constructor(
    private val hciamEntryPoint: HciamEntryPoint
) {
    /**
     * Any Context will do, unlike the sign-in handler's Activity.
     */
    operator fun invoke(context: Context) {
        hciamEntryPoint.enterLogout(context)
    }
}
