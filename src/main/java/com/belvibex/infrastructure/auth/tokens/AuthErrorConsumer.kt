package com.belvibex.infrastructure.auth.tokens

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.core.Consumer
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the error delivered by Amplify's callback API.
 */
internal class AuthErrorConsumer<T>(
    private val cont: CancellableContinuation<AuthSession>
) : Consumer<AuthException> {
    /**
     * The AuthException is thrown at the caller's suspension point; it is discarded if the
     * coroutine was already cancelled.
     */
    override fun accept(error: AuthException) {
        cont.resumeWithException(error)
    }
}
