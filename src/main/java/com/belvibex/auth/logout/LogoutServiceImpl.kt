/*
 * Calls AuthApi.logout and returns its response as a Result. Any Exception is logged and returned
 * as a failure instead of being thrown to the caller.
 */
package com.belvibex.auth.logout

import com.belvibex.infrastructure.LoggerInterface

import javax.inject.Inject
import javax.inject.Provider

import com.belvibex.infrastructure.auth.AuthApi
import com.belvibex.infrastructure.auth.LogoutResponse

class LogoutServiceImpl @Inject constructor(
    private val authApi: Provider<AuthApi>,
    private val logger: LoggerInterface,
) : LogoutService {

    override suspend fun notifyLogout() : Result<LogoutResponse> {
        return try {
            // AuthApi is taken from the Provider on each call, not at construction time.
            Result.success(authApi.get().logout())
        } catch (e: Exception) {
            logger.logException(e)
            Result.failure(e)
        }
    }
}
