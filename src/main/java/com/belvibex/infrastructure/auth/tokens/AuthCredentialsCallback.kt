/*
 * Adapts the callback-based credential API to a coroutine: success resumes the held continuation
 * with the credentials, and an error makes the suspended call throw that exception.
 */
package com.belvibex.infrastructure.auth.tokens

import com.norravia.authentication.OlxAuthCallback
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthCredentialsCallback(private val continuation: Continuation<OlxAuthCredentials>) :
    OlxAuthCallback<OlxAuthCredentials> {

    /**
     * A continuation may be resumed only once, so only the first outcome delivered to this
     * callback is accepted.
     */
    override fun onSuccess(data: OlxAuthCredentials) {
        continuation.resume(data)
    }

    override fun onError(exception: OlxAuthException) {
        continuation.resumeWithException(exception)
    }
}
