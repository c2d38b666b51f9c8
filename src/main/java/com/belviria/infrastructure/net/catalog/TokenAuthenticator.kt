/*
 * Acts as OkHttp's authenticator: on an authentication challenge it refreshes the token on the IO
 * dispatcher, then retries the original request with the stored handler token as the Authorization
 * header.
 */
package com.belviria.infrastructure.net.catalog

import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.auth.tokens.TokenService
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Instrumented
internal class TokenAuthenticator(
    private val tokenService: TokenService,
    private val tokenStorage: TokenStorage
) : Authenticator {

    private suspend fun refreshToken(): String? = withContext(Dispatchers.IO) {
        val result = tokenService.refresh()
        if (result.isSuccess) {
            tokenStorage.get().handlerToken()
        } else {
            null
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // runBlocking connects OkHttp's synchronous callback to the suspend refresh; a null return
        // tells OkHttp not to retry.
        val accessTokenUpdated = runBlocking { refreshToken() } ?: return null
        return response.request
            .newBuilder()
            .header("Authorization", accessTokenUpdated)
            .build()
    }

}
