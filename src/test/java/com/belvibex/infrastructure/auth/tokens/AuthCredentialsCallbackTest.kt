/*
 * Checks that AuthCredentialsCallback turns the auth provider's callback into a coroutine result.
 * suspendCoroutine hands the callback its continuation, and the callback resumes it with
 * credentials on success or with the exception on failure. The provider is configured once per
 * test instance with fixed test settings.
 */
package com.belvibex.infrastructure.auth.tokens

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norravia.authentication.OlxAuthConfig
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthException
import com.norravia.authentication.wiring.OlxAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthCredentialsCallbackTest {

    private val auth = OlxAuthProvider.configure(
        ApplicationProvider.getApplicationContext<Application>(),
        OlxAuthConfig("client", "https", "login.example", "app://callback", "app://logout", "https://idp.example", false, true),
    )

    /**
     * Bridges forceRefresh into a suspend call. An error passed to the callback is rethrown here,
     * which the second test relies on.
     */
    private suspend fun refresh(): OlxAuthCredentials = suspendCoroutine { auth.forceRefresh(AuthCredentialsCallback(it)) }

    @Test
    fun aRefreshResumesWithTheSignedInCredentials() = runBlocking {
        val credentials = OlxAuthCredentials("id", "access", "refresh")
        // The login has to finish before the refresh. The test expects the refresh to return
        // exactly these staged credentials.
        OlxAuthProvider.stageLogin(credentials)
        suspendCoroutine { auth.login(ApplicationProvider.getApplicationContext(), emptyMap(), AuthCredentialsCallback(it)) }

        assertEquals(credentials, refresh())
    }

    @Test
    fun aRefreshWithoutASessionResumesWithTheError() = runBlocking {
        // No login has run in this instance, so the refresh is expected to throw a
        // credentials-invalid error.
        val error = runCatching { refresh() }.exceptionOrNull()

        assertTrue(error is OlxAuthException.CredentialsInvalidError)
    }
}
