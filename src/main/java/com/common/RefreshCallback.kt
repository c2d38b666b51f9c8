/*
 * Bridges an AuthManagerCallback to a suspended coroutine. On success it resumes the continuation
 * with the Viewer, which may be null, and on failure it resumes it by throwing the
 * AuthManagerException.
 */
package com.common

import com.belvibex.auth.AuthManagerCallback
import com.belvibex.auth.exception.AuthManagerException
import com.belvibex.auth.viewer.Viewer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RefreshCallback(private val continuation: Continuation<Viewer?>) : AuthManagerCallback<Viewer?> {
    override fun onError(exception: AuthManagerException) {
        continuation.resumeWithException(exception)
    }

    override fun onSuccess(data: Viewer?) {
        continuation.resume(data)
    }
}
