/*
 * Extension helpers for AuthManager: a suspending wrapper around the callback-based fetchViewer,
 * and a login check built on getViewer.
 */
@file:JvmName("AuthManagerKt")

package com.belvibex.auth

import com.belvibex.auth.exception.AuthManagerException
import com.belvibex.auth.viewer.Viewer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

private const val TRACKING_LOGGED_IN_VALUE = "logged_in"

private const val TRACKING_UNLOGGED_VALUE = "unlogged"

/**
 * Suspends until the callback fires; success resumes with the viewer, which may be null, and an
 * error is thrown to the caller as the AuthManagerException.
 */
suspend inline fun AuthManager.fetchViewer(): Viewer? = suspendCoroutine { continuation ->
    fetchViewer(object : AuthManagerCallback<Viewer?> {
        override fun onSuccess(data: Viewer?) {
            continuation.resume(data)
        }

        override fun onError(exception: AuthManagerException) {
            continuation.resumeWithException(exception)
        }
    })
}

inline fun AuthManager.isLoggedIn(): Boolean {
    return getViewer() != null
}
