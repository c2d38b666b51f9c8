/*
 * Logs the signed-in user out as one suspending call.
 */
package com.belvibex.domain.auth

interface SignOutService {
    suspend fun logout()
}
