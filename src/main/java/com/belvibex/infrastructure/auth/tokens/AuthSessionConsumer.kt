package com.belvibex.infrastructure.auth.tokens

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.core.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the auth session delivered by Amplify's callback API.
 */
internal class AuthSessionConsumer<T>(
    private val cont: CancellableContinuation<AuthSession>
) : Consumer<AuthSession> {

    /**
     * If the waiting coroutine was already cancelled, the session is discarded.
     */
    override fun accept(result: AuthSession) {
        cont.resume(result)
    }
}
