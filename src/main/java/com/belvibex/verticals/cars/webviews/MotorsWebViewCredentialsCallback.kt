/*
 * Adapts the callback-based auth API to a suspended coroutine. Success resumes it with the
 * credentials; an error is logged and resumes it with null. Only one of the two callbacks may fire
 * for each continuation.
 */
package com.belvibex.verticals.cars.webviews

import com.belvibex.infrastructure.Logger
import com.norravia.authentication.OlxAuthCallback
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MotorsWebViewCredentialsCallback(
    private val continuation: Continuation<OlxAuthCredentials?>
): OlxAuthCallback<OlxAuthCredentials> {

    override fun onError(exception: OlxAuthException) {
        Logger.logException(exception)
        continuation.resume(null)
    }

    override fun onSuccess(data: OlxAuthCredentials) {
        continuation.resume(data)
    }
}
