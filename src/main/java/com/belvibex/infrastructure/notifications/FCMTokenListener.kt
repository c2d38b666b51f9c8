package com.belvibex.infrastructure.notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Hands each new push token to the backend, off the caller's thread.
 */
class FCMTokenListener(private val firebaseService: FirebaseService) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun onNewToken(token: String) {
        scope.launch { firebaseService.sendTokenToBackend(token) }
    }
}
