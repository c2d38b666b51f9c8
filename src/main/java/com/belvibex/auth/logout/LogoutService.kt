/*
 * A contract for a suspendable logout notification whose success or failure comes back wrapped in
 * a Result.
 */
package com.belvibex.auth.logout

import com.belvibex.infrastructure.auth.LogoutResponse

interface LogoutService {
    suspend fun notifyLogout(): Result<LogoutResponse>
}
